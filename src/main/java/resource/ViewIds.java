/*
 * Holds seventy-four int identifiers as public static fields for lookup by name; the class has no
 * behaviour, no instances and no ordering rules that the code checks.
 */
package resource;

@SuppressWarnings("ALL")
public final class ViewIds {

	/**
	 * The private constructor keeps the class from being instantiated, so fields are only reached
	 * statically as ViewIds.viewIdN.
	 */
	private ViewIds() {
	}

	/**
	 * Each field is non-final: any code may overwrite it, a read is not a compile-time constant
	 * and so cannot be a switch case label, and a write from one thread is not guaranteed visible
	 * to another without synchronization.
	 */
	public static int viewId1 = 2131230727;

	public static int viewId2 = 2131230728;

	public static int viewId3 = 2131230729;

	public static int viewId4 = 2131230730;

	public static int viewId5 = 2131230731;

	public static int viewId6 = 2131230732;

	public static int viewId7 = 2131230733;

	public static int viewId8 = 2131230734;

	public static int viewId9 = 2131230735;

	public static int viewId10 = 2131230736;

	public static int viewId11 = 2131230737;

	public static int viewId12 = 2131230738;

	public static int viewId13 = 2131230739;

	public static int viewId14 = 2131230740;

	public static int viewId15 = 2131230741;

	public static int viewId16 = 2131230742;

	public static int viewId17 = 2131230743;

	public static int viewId18 = 2131230744;

	public static int viewId19 = 2131230745;

	public static int viewId20 = 2131230746;

	public static int viewId21 = 2131230747;

	public static int viewId22 = 2131230748;

	public static int viewId23 = 2131230749;

	public static int viewId24 = 2131230750;

	public static int viewId25 = 2131230751;

	public static int viewId26 = 2131230752;

	public static int viewId27 = 2131230753;

	public static int viewId28 = 2131230754;

	public static int viewId29 = 2131230755;

	public static int viewId30 = 2131230756;

	public static int viewId31 = 2131230757;

	public static int viewId32 = 2131230758;

	public static int viewId33 = 2131230759;

	/**
	 * The values from viewId1 to viewId33 are consecutive, 2131230727 through 2131230759; from
	 * viewId34 on they keep rising but skip values, so an index gives no way to compute a value.
	 */
	public static int viewId34 = 2131230767;

	public static int viewId35 = 2131230769;

	public static int viewId36 = 2131230770;

	public static int viewId37 = 2131230776;

	public static int viewId38 = 2131230777;

	public static int viewId39 = 2131230787;

	public static int viewId40 = 2131230791;

	public static int viewId41 = 2131230792;

	public static int viewId42 = 2131230816;

	public static int viewId43 = 2131230831;

	public static int viewId44 = 2131230844;

	public static int viewId45 = 2131230863;

	public static int viewId46 = 2131230872;

	public static int viewId47 = 2131230873;

	public static int viewId48 = 2131230886;

	public static int viewId49 = 2131230887;

	public static int viewId50 = 2131230907;

	public static int viewId51 = 2131230910;

	public static int viewId52 = 2131230911;

	/**
	 * viewId53 to viewId57 form a short consecutive run, 2131230933 through 2131230937.
	 */
	public static int viewId53 = 2131230933;

	public static int viewId54 = 2131230934;

	public static int viewId55 = 2131230935;

	public static int viewId56 = 2131230936;

	public static int viewId57 = 2131230937;

	public static int viewId58 = 2131230965;

	public static int viewId59 = 2131230967;

	public static int viewId60 = 2131230968;

	public static int viewId61 = 2131231005;

	public static int viewId62 = 2131231013;

	public static int viewId63 = 2131231014;

	public static int viewId64 = 2131231015;

	public static int viewId65 = 2131231016;

	public static int viewId66 = 2131231020;

	public static int viewId67 = 2131231022;

	public static int viewId68 = 2131231023;

	public static int viewId69 = 2131231024;

	public static int viewId70 = 2131231027;

	public static int viewId71 = 2131231028;

	public static int viewId72 = 2131231032;

	public static int viewId73 = 2131231033;

	/**
	 * viewId74 holds the largest value; all seventy-four values are distinct, but nothing in the
	 * class enforces that for fields added later.
	 */
	public static int viewId74 = 2131231053;

}
