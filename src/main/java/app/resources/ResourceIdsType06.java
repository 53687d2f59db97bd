/*
 * Holds integer ids as public static fields of a class that cannot be instantiated, so callers
 * read them as ResourceIdsType06.res_… without creating an object. Every value is the hexadecimal
 * number in its field's name, written in decimal. All of them share the high digits 0x7f06, which
 * keeps them between 2131099648 (0x7f060000) and 2131165183 (0x7f06ffff). The fields are static
 * but not final, so they are not compile-time constants. Readers load the current value at run
 * time, a changed value reaches callers without recompiling them, and the fields cannot be used as
 * switch case labels.
 */
package app.resources;

// Resource ids of type 0x06; each field is named after the id it holds.
public final class ResourceIdsType06 {
  /**
   * Worked example of the naming rule: 0x7f06001c is 0x7f060000 (2131099648) plus 0x1c (28), which
   * gives 2131099676. Changing a field's name or its value without changing the other breaks that
   * match.
   */
  public static int res_7f06001c = 2131099676;
  
  /**
   * Declaration order follows neither name nor value: low ids from 0x7f06001c upward are paired
   * with high ids from 0x7f0603ad upward. Find a field by searching for its name rather than by
   * its position.
   */
  public static int res_7f0603ad = 2131100589;
  
  public static int res_7f06001d = 2131099677;
  
  public static int res_7f0603ae = 2131100590;
  
  public static int res_7f06001e = 2131099678;
  
  public static int res_7f0603af = 2131100591;
  
  public static int res_7f06001f = 2131099679;
  
  public static int res_7f0603b0 = 2131100592;
  
  public static int res_7f060020 = 2131099680;
  
  public static int res_7f0603ba = 2131100602;
  
  public static int res_7f060021 = 2131099681;
  
  public static int res_7f0603bb = 2131100603;
  
  public static int res_7f060022 = 2131099682;
  
  public static int res_7f0603bc = 2131100604;
  
  public static int res_7f060023 = 2131099683;
  
  public static int res_7f0603bd = 2131100605;
  
  public static int res_7f060024 = 2131099684;
  
  public static int res_7f0603be = 2131100606;
  
  public static int res_7f060025 = 2131099685;
  
  public static int res_7f0603bf = 2131100607;
  
  public static int res_7f060026 = 2131099686;
  
  public static int res_7f0603c0 = 2131100608;
  
  public static int res_7f060027 = 2131099687;
  
  public static int res_7f0603c1 = 2131100609;
  
  public static int res_7f060028 = 2131099688;
  
  public static int res_7f0603c2 = 2131100610;
  
  public static int res_7f060029 = 2131099689;
  
  public static int res_7f0603c3 = 2131100611;
  
  public static int res_7f06002a = 2131099690;
  
  public static int res_7f0603c4 = 2131100612;
  
  public static int res_7f06002b = 2131099691;
  
  public static int res_7f0603c5 = 2131100613;
  
  public static int res_7f06002c = 2131099692;
  
  public static int res_7f0603c6 = 2131100614;
  
  public static int res_7f06002d = 2131099693;
  
  public static int res_7f0603c7 = 2131100615;
  
  public static int res_7f06002e = 2131099694;
  
  public static int res_7f0603c8 = 2131100616;
  
  public static int res_7f06002f = 2131099695;
  
  /**
   * The names jump from 0x7f06002f to 0x7f060033, so the ids here are not contiguous, and code
   * should not reach a neighbouring id by adding or subtracting one.
   */
  public static int res_7f060033 = 2131099699;
  
  public static int res_7f060034 = 2131099700;
  
  public static int res_7f060035 = 2131099701;
  
  public static int res_7f060036 = 2131099702;
  
  public static int res_7f060037 = 2131099703;
  
  public static int res_7f060038 = 2131099704;
  
  /**
   * 0x7f060000 (2131099648) is the lowest value in the class and the base to which each other
   * value's low four hex digits are added.
   */
  public static int res_7f060000 = 2131099648;
  
  public static int res_7f060039 = 2131099705;
  
  public static int res_7f060001 = 2131099649;
  
  public static int res_7f06003a = 2131099706;
  
  public static int res_7f060002 = 2131099650;
  
  public static int res_7f06003e = 2131099710;
  
  public static int res_7f060003 = 2131099651;
  
  public static int res_7f06003f = 2131099711;
  
  public static int res_7f060004 = 2131099652;
  
  public static int res_7f060040 = 2131099712;
  
  public static int res_7f060005 = 2131099653;
  
  public static int res_7f060041 = 2131099713;
  
  public static int res_7f060006 = 2131099654;
  
  public static int res_7f060042 = 2131099714;
  
  public static int res_7f060007 = 2131099655;
  
  public static int res_7f060043 = 2131099715;
  
  public static int res_7f060008 = 2131099656;
  
  public static int res_7f060044 = 2131099716;
  
  public static int res_7f060009 = 2131099657;
  
  public static int res_7f060045 = 2131099717;
  
  public static int res_7f06000a = 2131099658;
  
  public static int res_7f060046 = 2131099718;
  
  public static int res_7f06000b = 2131099659;
  
  public static int res_7f060047 = 2131099719;
  
  public static int res_7f06000c = 2131099660;
  
  public static int res_7f060048 = 2131099720;
  
  public static int res_7f06000d = 2131099661;
  
  public static int res_7f060049 = 2131099721;
  
  public static int res_7f06000e = 2131099662;
  
  public static int res_7f06004a = 2131099722;
  
  public static int res_7f06000f = 2131099663;
  
  public static int res_7f06004b = 2131099723;
  
  public static int res_7f060010 = 2131099664;
  
  public static int res_7f06004c = 2131099724;
  
  public static int res_7f060012 = 2131099666;
  
  public static int res_7f06004d = 2131099725;
  
  public static int res_7f060013 = 2131099667;
  
  public static int res_7f06004e = 2131099726;
  
  public static int res_7f060014 = 2131099668;
  
  public static int res_7f06004f = 2131099727;
  
  public static int res_7f060015 = 2131099669;
  
  public static int res_7f060050 = 2131099728;
  
  public static int res_7f060016 = 2131099670;
  
  /**
   * 0x86 is 134, so this field holds 2131099648 + 134 = 2131099782. It and 0x7f060087 are the only
   * ids between 0x7f060050 and 0x7f0603aa.
   */
  public static int res_7f060086 = 2131099782;
  
  public static int res_7f060017 = 2131099671;
  
  public static int res_7f060087 = 2131099783;
  
  public static int res_7f060018 = 2131099672;
  
  public static int res_7f0603aa = 2131100586;
  
  public static int res_7f060019 = 2131099673;
  
  public static int res_7f0603ab = 2131100587;
  
  public static int res_7f06001a = 2131099674;
  
  public static int res_7f0603ac = 2131100588;
  
  /**
   * The private constructor stops instances from being made, so the class is used only through its
   * static fields.
   */
  private ResourceIdsType06() {}
}
