/*
 * Holds twenty-two int identifiers as public static fields that any code can reassign.
 */
package resource;

@SuppressWarnings("ALL")
public final class DimenIds {

	/**
	 * Private constructor, so the class cannot be instantiated from outside it.
	 */
	private DimenIds() {
	}

	/**
	 * dimenId1 to dimenId7 hold the consecutive values 2131099748 through 2131099754.
	 */
	public static int dimenId1 = 2131099748;

	public static int dimenId2 = 2131099749;

	public static int dimenId3 = 2131099750;

	public static int dimenId4 = 2131099751;

	public static int dimenId5 = 2131099752;

	public static int dimenId6 = 2131099753;

	public static int dimenId7 = 2131099754;

	/**
	 * A second consecutive run starts here, 2131100602 through 2131100616 for dimenId8 to
	 * dimenId22, well apart from the first.
	 */
	public static int dimenId8 = 2131100602;

	public static int dimenId9 = 2131100603;

	public static int dimenId10 = 2131100604;

	public static int dimenId11 = 2131100605;

	public static int dimenId12 = 2131100606;

	public static int dimenId13 = 2131100607;

	public static int dimenId14 = 2131100608;

	public static int dimenId15 = 2131100609;

	public static int dimenId16 = 2131100610;

	public static int dimenId17 = 2131100611;

	public static int dimenId18 = 2131100612;

	public static int dimenId19 = 2131100613;

	public static int dimenId20 = 2131100614;

	public static int dimenId21 = 2131100615;

	public static int dimenId22 = 2131100616;

}
