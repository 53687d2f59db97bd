/*
 * Holds seven int identifiers as non-final public static fields.
 */
package resource;

@SuppressWarnings("ALL")
public final class LayoutIds {

	private LayoutIds() {
	}

	public static int layoutId1 = 2131427365;

	/**
	 * layoutId2 to layoutId7 are consecutive, 2131427399 through 2131427404.
	 */
	public static int layoutId2 = 2131427399;

	public static int layoutId3 = 2131427400;

	public static int layoutId4 = 2131427401;

	public static int layoutId5 = 2131427402;

	public static int layoutId6 = 2131427403;

	public static int layoutId7 = 2131427404;

}
