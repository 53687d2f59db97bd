/*
 * Holds two consecutive int identifiers as mutable public static fields.
 */
package resource;

@SuppressWarnings("ALL")
public final class IntegerIds {

	private IntegerIds() {
	}

	public static int integerId1 = 2131296260;

	public static int integerId2 = 2131296261;

}
