/*
 * Keeps integer ids of type 0x07 as public static fields. Each value is 0x7f070000 (2131165184)
 * plus the low four hex digits of its name, so every value lies between 2131165184 and 2131230719.
 * That range starts exactly 65536 above the 0x7f06 ids, because only the third byte changes. The
 * fields are static but not final, so they are read at run time rather than inlined and cannot
 * serve as switch case labels.
 */
package app.resources;

// Resource ids of type 0x07; each field is named after the id it holds.
public final class ResourceIdsType07 {
  /**
   * The class opens with pairs: a low id from 0x7f07001d onward followed by a high one from
   * 0x7f07012e onward. Here 0x1d is 29, giving 2131165184 + 29 = 2131165213.
   */
  public static int res_7f07001d = 2131165213;
  
  public static int res_7f07012e = 2131165486;
  
  public static int res_7f07001e = 2131165214;
  
  public static int res_7f07012f = 2131165487;
  
  public static int res_7f07001f = 2131165215;
  
  public static int res_7f070130 = 2131165488;
  
  public static int res_7f070020 = 2131165216;
  
  public static int res_7f070131 = 2131165489;
  
  public static int res_7f070021 = 2131165217;
  
  public static int res_7f070132 = 2131165490;
  
  /**
   * From here the low ids run alone up to 0x7f070037. No field holds 0x7f070025, so the sequence
   * is not contiguous.
   */
  public static int res_7f070022 = 2131165218;
  
  public static int res_7f070023 = 2131165219;
  
  public static int res_7f070024 = 2131165220;
  
  public static int res_7f070026 = 2131165222;
  
  public static int res_7f070027 = 2131165223;
  
  public static int res_7f070028 = 2131165224;
  
  public static int res_7f070029 = 2131165225;
  
  public static int res_7f07002a = 2131165226;
  
  public static int res_7f07002b = 2131165227;
  
  public static int res_7f07002c = 2131165228;
  
  public static int res_7f07002d = 2131165229;
  
  public static int res_7f07002e = 2131165230;
  
  public static int res_7f07002f = 2131165231;
  
  public static int res_7f070030 = 2131165232;
  
  public static int res_7f070031 = 2131165233;
  
  public static int res_7f070032 = 2131165234;
  
  public static int res_7f070033 = 2131165235;
  
  public static int res_7f070034 = 2131165236;
  
  public static int res_7f070035 = 2131165237;
  
  public static int res_7f070036 = 2131165238;
  
  public static int res_7f070037 = 2131165239;
  
  /**
   * 0x7f070001 (2131165185) is the smallest id in the class, and no field holds 0x7f070000.
   */
  public static int res_7f070001 = 2131165185;
  
  public static int res_7f070038 = 2131165240;
  
  public static int res_7f070002 = 2131165186;
  
  public static int res_7f070039 = 2131165241;
  
  public static int res_7f070003 = 2131165187;
  
  public static int res_7f07003a = 2131165242;
  
  public static int res_7f070004 = 2131165188;
  
  public static int res_7f07003b = 2131165243;
  
  public static int res_7f070006 = 2131165190;
  
  public static int res_7f07003c = 2131165244;
  
  public static int res_7f070007 = 2131165191;
  
  public static int res_7f07003d = 2131165245;
  
  public static int res_7f070008 = 2131165192;
  
  public static int res_7f07003e = 2131165246;
  
  public static int res_7f070009 = 2131165193;
  
  public static int res_7f07003f = 2131165247;
  
  public static int res_7f07000a = 2131165194;
  
  /**
   * The names jump from 0x7f07003f to 0x7f070042 (66, so 2131165250), which leaves 0x7f070040 and
   * 0x7f070041 without fields. A later jump skips 0x7f070047 through 0x7f070049.
   */
  public static int res_7f070042 = 2131165250;
  
  public static int res_7f07000c = 2131165196;
  
  public static int res_7f070043 = 2131165251;
  
  public static int res_7f07000d = 2131165197;
  
  public static int res_7f070044 = 2131165252;
  
  public static int res_7f07000e = 2131165198;
  
  public static int res_7f070045 = 2131165253;
  
  public static int res_7f07000f = 2131165199;
  
  public static int res_7f070046 = 2131165254;
  
  public static int res_7f070010 = 2131165200;
  
  public static int res_7f07004a = 2131165258;
  
  public static int res_7f070011 = 2131165201;
  
  public static int res_7f07004b = 2131165259;
  
  public static int res_7f070012 = 2131165202;
  
  public static int res_7f07004c = 2131165260;
  
  public static int res_7f070013 = 2131165203;
  
  public static int res_7f07004d = 2131165261;
  
  public static int res_7f070014 = 2131165204;
  
  public static int res_7f07004e = 2131165262;
  
  public static int res_7f070015 = 2131165205;
  
  public static int res_7f07004f = 2131165263;
  
  public static int res_7f070016 = 2131165206;
  
  /**
   * The high ids 0x7f070127 through 0x7f070132 form one unbroken run of twelve, split between the
   * pairs at the top and bottom of the class. 0x127 is 295, so this field holds 2131165479.
   */
  public static int res_7f070127 = 2131165479;
  
  public static int res_7f070017 = 2131165207;
  
  public static int res_7f070128 = 2131165480;
  
  public static int res_7f070018 = 2131165208;
  
  public static int res_7f070129 = 2131165481;
  
  public static int res_7f070019 = 2131165209;
  
  public static int res_7f07012a = 2131165482;
  
  public static int res_7f07001a = 2131165210;
  
  public static int res_7f07012b = 2131165483;
  
  public static int res_7f07001b = 2131165211;
  
  public static int res_7f07012c = 2131165484;
  
  public static int res_7f07001c = 2131165212;
  
  public static int res_7f07012d = 2131165485;
  
  /**
   * Private, so no instance can be made and all access goes through the static fields.
   */
  private ResourceIdsType07() {}
}
