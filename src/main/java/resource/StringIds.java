/*
 * Holds eight int identifiers as non-final public static fields.
 */
package resource;

@SuppressWarnings("ALL")
public final class StringIds {

	private StringIds() {
	}

	public static int stringId1 = 2131755272;

	public static int stringId2 = 2131755273;

	public static int stringId3 = 2131755274;

	public static int stringId4 = 2131755275;

	public static int stringId5 = 2131755276;

	/**
	 * A second consecutive run, 2131755387 through 2131755389, follows the first five values.
	 */
	public static int stringId6 = 2131755387;

	public static int stringId7 = 2131755388;

	public static int stringId8 = 2131755389;

}
