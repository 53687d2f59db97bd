package app.resources;

// Resource ids of type 0x09; each field is named after the id it holds.
public final class ResourceIdsType09 {
  /**
   * 0x7f090000 is 2131296256, the base itself; entries 0x03 and 0x04 are absent.
   */
  public static int res_7f090000 = 2131296256;
  
  public static int res_7f090001 = 2131296257;
  
  public static int res_7f090002 = 2131296258;
  
  public static int res_7f090005 = 2131296261;
  
  private ResourceIdsType09() {}
}
