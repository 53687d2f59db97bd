/*
 * Holds four int identifiers as reassignable static fields; the private constructor blocks
 * instances.
 */
package resource;

@SuppressWarnings("ALL")
public final class ColorIds {

	private ColorIds() {
	}

	public static int colorId1 = 2131034217;

	public static int colorId2 = 2131034218;

	public static int colorId3 = 2131034230;

	public static int colorId4 = 2131034232;

}
