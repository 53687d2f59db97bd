/*
 * Holds integer ids of type 0x0b as public static fields. Each value equals 0x7f0b0000
 * (2131427328) plus the low four hex digits of the field's name; for example, 0x7f0b0047 is
 * 2131427328 + 71 = 2131427399.
 */
package app.resources;

// Resource ids of type 0x0b; each field is named after the id it holds.
public final class ResourceIdsType0B {
  public static int res_7f0b0047 = 2131427399;
  
  public static int res_7f0b0048 = 2131427400;
  
  public static int res_7f0b0049 = 2131427401;
  
  public static int res_7f0b004a = 2131427402;
  
  public static int res_7f0b004b = 2131427403;
  
  public static int res_7f0b004c = 2131427404;
  
  public static int res_7f0b004d = 2131427405;
  
  public static int res_7f0b004e = 2131427406;
  
  public static int res_7f0b004f = 2131427407;
  
  /**
   * After 0x7f0b004f the names skip to 0x7f0b0052 (the base plus 82, so 2131427410), the highest
   * id here. No field holds 0x7f0b0050 or 0x7f0b0051.
   */
  public static int res_7f0b0052 = 2131427410;
  
  /**
   * The list restarts at the lowest id, 0x7f0b0000, which equals the base itself. It rises by one
   * up to 0x7f0b001a, except that 0x7f0b000b has no field.
   */
  public static int res_7f0b0000 = 2131427328;
  
  public static int res_7f0b0001 = 2131427329;
  
  public static int res_7f0b0002 = 2131427330;
  
  public static int res_7f0b0003 = 2131427331;
  
  public static int res_7f0b0004 = 2131427332;
  
  public static int res_7f0b0005 = 2131427333;
  
  public static int res_7f0b0006 = 2131427334;
  
  public static int res_7f0b0007 = 2131427335;
  
  public static int res_7f0b0008 = 2131427336;
  
  public static int res_7f0b0009 = 2131427337;
  
  public static int res_7f0b000a = 2131427338;
  
  public static int res_7f0b000c = 2131427340;
  
  public static int res_7f0b000d = 2131427341;
  
  public static int res_7f0b000e = 2131427342;
  
  public static int res_7f0b000f = 2131427343;
  
  public static int res_7f0b0010 = 2131427344;
  
  public static int res_7f0b0011 = 2131427345;
  
  public static int res_7f0b0012 = 2131427346;
  
  public static int res_7f0b0013 = 2131427347;
  
  public static int res_7f0b0014 = 2131427348;
  
  public static int res_7f0b0015 = 2131427349;
  
  public static int res_7f0b0016 = 2131427350;
  
  public static int res_7f0b0017 = 2131427351;
  
  public static int res_7f0b0018 = 2131427352;
  
  public static int res_7f0b0019 = 2131427353;
  
  public static int res_7f0b001a = 2131427354;
  
  /**
   * The private constructor rules out instances, leaving only static access.
   */
  private ResourceIdsType0B() {}
}
