/*
 * Stores integer ids of type 0x0f as public static fields, each value being 0x7f0f0000
 * (2131689472) plus its name's low four hex digits.
 */
package app.resources;

// Resource ids of type 0x0f; each field is named after the id it holds.
public final class ResourceIdsType0F {
  /**
   * The first field holds the highest id: 0x108 is 264, so 2131689472 + 264 = 2131689736. The
   * remaining fields follow in rising order.
   */
  public static int res_7f0f0108 = 2131689736;
  
  public static int res_7f0f0000 = 2131689472;
  
  public static int res_7f0f0001 = 2131689473;
  
  public static int res_7f0f0002 = 2131689474;
  
  public static int res_7f0f0003 = 2131689475;
  
  public static int res_7f0f0004 = 2131689476;
  
  public static int res_7f0f0005 = 2131689477;
  
  public static int res_7f0f0006 = 2131689478;
  
  public static int res_7f0f0007 = 2131689479;
  
  /**
   * The names jump from 0x7f0f0007 to 0x7f0f0012 (18, giving 2131689490), so the ids are not
   * contiguous.
   */
  public static int res_7f0f0012 = 2131689490;
  
  public static int res_7f0f0013 = 2131689491;
  
  public static int res_7f0f0014 = 2131689492;
  
  public static int res_7f0f0015 = 2131689493;
  
  public static int res_7f0f0016 = 2131689494;
  
  public static int res_7f0f0017 = 2131689495;
  
  public static int res_7f0f0018 = 2131689496;
  
  public static int res_7f0f0019 = 2131689497;
  
  public static int res_7f0f001a = 2131689498;
  
  public static int res_7f0f0023 = 2131689507;
  
  public static int res_7f0f009e = 2131689630;
  
  public static int res_7f0f009f = 2131689631;
  
  public static int res_7f0f00a0 = 2131689632;
  
  public static int res_7f0f00a1 = 2131689633;
  
  public static int res_7f0f00a2 = 2131689634;
  
  public static int res_7f0f00a3 = 2131689635;
  
  public static int res_7f0f00a4 = 2131689636;
  
  public static int res_7f0f00f7 = 2131689719;
  
  /**
   * Private, so the class cannot be instantiated.
   */
  private ResourceIdsType0F() {}
}
