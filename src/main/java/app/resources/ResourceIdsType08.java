/*
 * Lists integer ids of type 0x08 as public static fields of a class that cannot be instantiated.
 * Each value is 0x7f080000 (2131230720) plus the low four hex digits of its name, so every value
 * falls in 2131230720..2131296255, directly above the 0x7f07 range. The ids are sparse: one run is
 * unbroken, but many numbers in between have no field. No code should derive one id from another
 * by arithmetic.
 */
package app.resources;

// Resource ids of type 0x08; each field is named after the id it holds.
public final class ResourceIdsType08 {
  /**
   * Example: 0x60 is 96, and 2131230720 + 96 = 2131230816. Fields alternate between a lower id and
   * a higher one, so neither the names nor the values follow declaration order.
   */
  public static int res_7f080060 = 2131230816;
  
  public static int res_7f080112 = 2131230994;
  
  public static int res_7f080063 = 2131230819;
  
  public static int res_7f080113 = 2131230995;
  
  public static int res_7f080065 = 2131230821;
  
  public static int res_7f080114 = 2131230996;
  
  public static int res_7f080069 = 2131230825;
  
  public static int res_7f080115 = 2131230997;
  
  public static int res_7f08006a = 2131230826;
  
  public static int res_7f080116 = 2131230998;
  
  public static int res_7f08006d = 2131230829;
  
  /**
   * No field holds 0x7f080117: the high ids go from 0x7f080116 straight to 0x7f080118, which is
   * 2131230720 + 280 = 2131231000.
   */
  public static int res_7f080118 = 2131231000;
  
  public static int res_7f08006e = 2131230830;
  
  public static int res_7f080119 = 2131231001;
  
  public static int res_7f080070 = 2131230832;
  
  public static int res_7f08011a = 2131231002;
  
  public static int res_7f08007a = 2131230842;
  
  public static int res_7f08011b = 2131231003;
  
  public static int res_7f08007c = 2131230844;
  
  public static int res_7f080122 = 2131231010;
  
  public static int res_7f080082 = 2131230850;
  
  public static int res_7f080123 = 2131231011;
  
  public static int res_7f080083 = 2131230851;
  
  public static int res_7f080124 = 2131231012;
  
  public static int res_7f080095 = 2131230869;
  
  public static int res_7f080133 = 2131231027;
  
  public static int res_7f080096 = 2131230870;
  
  public static int res_7f080134 = 2131231028;
  
  public static int res_7f080098 = 2131230872;
  
  public static int res_7f080135 = 2131231029;
  
  public static int res_7f080099 = 2131230873;
  
  public static int res_7f080136 = 2131231030;
  
  public static int res_7f08009b = 2131230875;
  
  public static int res_7f080138 = 2131231032;
  
  public static int res_7f08009c = 2131230876;
  
  public static int res_7f080139 = 2131231033;
  
  public static int res_7f0800a6 = 2131230886;
  
  public static int res_7f08013a = 2131231034;
  
  public static int res_7f0800be = 2131230910;
  
  public static int res_7f08013d = 2131231037;
  
  public static int res_7f0800bf = 2131230911;
  
  public static int res_7f08014d = 2131231053;
  
  public static int res_7f0800c1 = 2131230913;
  
  public static int res_7f08014e = 2131231054;
  
  public static int res_7f0800c2 = 2131230914;
  
  public static int res_7f08015c = 2131231068;
  
  public static int res_7f0800cf = 2131230927;
  
  public static int res_7f08015d = 2131231069;
  
  public static int res_7f0800d0 = 2131230928;
  
  public static int res_7f080167 = 2131231079;
  
  public static int res_7f0800d4 = 2131230932;
  
  /**
   * 0x7f080168 (2131231080, the base plus 360) is the highest id here. The next field starts the
   * low run at 0x7f080028, the smallest id in the class.
   */
  public static int res_7f080168 = 2131231080;
  
  /**
   * From this field up to 0x7f08003b each name rises by one. It is the only place in the class
   * where twenty consecutive ids all have fields.
   */
  public static int res_7f080028 = 2131230760;
  
  public static int res_7f0800d5 = 2131230933;
  
  public static int res_7f080029 = 2131230761;
  
  public static int res_7f0800d6 = 2131230934;
  
  public static int res_7f08002a = 2131230762;
  
  public static int res_7f0800d7 = 2131230935;
  
  public static int res_7f08002b = 2131230763;
  
  public static int res_7f0800d8 = 2131230936;
  
  public static int res_7f08002c = 2131230764;
  
  public static int res_7f0800d9 = 2131230937;
  
  public static int res_7f08002d = 2131230765;
  
  public static int res_7f0800de = 2131230942;
  
  public static int res_7f08002e = 2131230766;
  
  public static int res_7f0800ec = 2131230956;
  
  public static int res_7f08002f = 2131230767;
  
  public static int res_7f0800ed = 2131230957;
  
  public static int res_7f080030 = 2131230768;
  
  public static int res_7f0800ee = 2131230958;
  
  public static int res_7f080031 = 2131230769;
  
  public static int res_7f0800f7 = 2131230967;
  
  public static int res_7f080032 = 2131230770;
  
  public static int res_7f0800f8 = 2131230968;
  
  public static int res_7f080033 = 2131230771;
  
  public static int res_7f0800f9 = 2131230969;
  
  public static int res_7f080034 = 2131230772;
  
  public static int res_7f0800fa = 2131230970;
  
  public static int res_7f080035 = 2131230773;
  
  public static int res_7f0800fb = 2131230971;
  
  public static int res_7f080036 = 2131230774;
  
  public static int res_7f0800fc = 2131230972;
  
  public static int res_7f080037 = 2131230775;
  
  /**
   * 0x7f0800fd and 0x7f0800fe have no fields. The run 0x7f0800f7..0x7f0800fc resumes at 0x7f0800ff
   * (255, giving 2131230975) and continues unbroken to 0x7f080108.
   */
  public static int res_7f0800ff = 2131230975;
  
  public static int res_7f080038 = 2131230776;
  
  public static int res_7f080100 = 2131230976;
  
  public static int res_7f080039 = 2131230777;
  
  public static int res_7f080101 = 2131230977;
  
  public static int res_7f08003a = 2131230778;
  
  public static int res_7f080102 = 2131230978;
  
  public static int res_7f08003b = 2131230779;
  
  public static int res_7f080103 = 2131230979;
  
  public static int res_7f08003e = 2131230782;
  
  public static int res_7f080104 = 2131230980;
  
  public static int res_7f080042 = 2131230786;
  
  public static int res_7f080105 = 2131230981;
  
  public static int res_7f080045 = 2131230789;
  
  public static int res_7f080106 = 2131230982;
  
  public static int res_7f080048 = 2131230792;
  
  public static int res_7f080107 = 2131230983;
  
  public static int res_7f080056 = 2131230806;
  
  public static int res_7f080108 = 2131230984;
  
  public static int res_7f08005e = 2131230814;
  
  public static int res_7f08010d = 2131230989;
  
  /**
   * Declared private so the class is never instantiated, and callers use the static fields
   * directly.
   */
  private ResourceIdsType08() {}
}
