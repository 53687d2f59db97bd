/*
 * Holds twelve int identifiers as public static, non-final fields; the private constructor
 * prevents instances.
 */
package resource;

@SuppressWarnings("ALL")
public final class DrawableIds {

	private DrawableIds() {
	}

	/**
	 * Values run consecutively with the field index, from 2131165479 for drawableId1 up to
	 * 2131165490 for drawableId12.
	 */
	public static int drawableId1 = 2131165479;

	public static int drawableId2 = 2131165480;

	public static int drawableId3 = 2131165481;

	public static int drawableId4 = 2131165482;

	public static int drawableId5 = 2131165483;

	public static int drawableId6 = 2131165484;

	public static int drawableId7 = 2131165485;

	public static int drawableId8 = 2131165486;

	public static int drawableId9 = 2131165487;

	public static int drawableId10 = 2131165488;

	public static int drawableId11 = 2131165489;

	public static int drawableId12 = 2131165490;

}
