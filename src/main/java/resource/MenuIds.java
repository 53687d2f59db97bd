/*
 * Holds two int identifiers as reassignable public static fields.
 */
package resource;

@SuppressWarnings("ALL")
public final class MenuIds {

	private MenuIds() {
	}

	public static int menuId1 = 2131689595;

	public static int menuId2 = 2131689736;

}
