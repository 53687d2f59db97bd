/*
 * Holds twenty-one int identifiers as public static fields, with no behaviour beyond storing them.
 */
package resource;

@SuppressWarnings("ALL")
public final class AttrIds {

	/**
	 * Private constructor stops instantiation; members are read statically.
	 */
	private AttrIds() {
	}

	/**
	 * Not final, so the value can be reassigned at runtime and is not a compile-time constant; a
	 * switch case label cannot use it.
	 */
	public static int attrId1 = 2130903082;

	public static int attrId2 = 2130903146;

	public static int attrId3 = 2130903176;

	public static int attrId4 = 2130903178;

	public static int attrId5 = 2130903179;

	public static int attrId6 = 2130903180;

	public static int attrId7 = 2130903181;

	public static int attrId8 = 2130903182;

	public static int attrId9 = 2130903183;

	public static int attrId10 = 2130903185;

	public static int attrId11 = 2130903186;

	public static int attrId12 = 2130903187;

	public static int attrId13 = 2130903205;

	public static int attrId14 = 2130903209;

	public static int attrId15 = 2130903210;

	public static int attrId16 = 2130903211;

	public static int attrId17 = 2130903215;

	public static int attrId18 = 2130903217;

	public static int attrId19 = 2130903218;

	public static int attrId20 = 2130903293;

	public static int attrId21 = 2130903346;

}
