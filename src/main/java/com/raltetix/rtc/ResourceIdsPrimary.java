/*
 * Publishes int ids as public static fields of a final class, so any code reads them by name, for
 * example ResourceIdsPrimary.resourceIdUpperA. The lettered fields and the few renamed ones carry
 * literal values, and every field from invalidCodeMessage down takes its value from the R.string
 * member with exactly the same name. There are no methods: the only state is these fields, set
 * once in textual order when the class initialises. None is final, so each is a variable rather
 * than a compile-time constant, and any code that assigns one changes what every later reader
 * sees.
 */
package com.raltetix.rtc;

/**
 * Holds int identifiers in paired upper and lower families, each with a base name and numbered
 * variants. All values here are distinct, and each family occupies its own block. In rising order:
 * lower base, upper base, lower 0, upper 0, lower 1, upper 1, lower 2, upper 2, lower 3, upper 3.
 * The ids the program reads by letter are named for their strings instead: the direction texts
 * (upper K to W), upper H0, Y0 and U1, and lower H3 and X1.
 */
public final class ResourceIdsPrimary {
    /**
     * Private and empty, so no code outside the class can create an instance and every member is
     * reached statically.
     */
    private  ResourceIdsPrimary(){}
    /**
     * Fields are listed letter by letter (base, 0, 1, 2, 3), while values rise family by family,
     * so neighbouring lines jump: UpperA is 2131689527 and the next line, UpperA0, is 2131689579,
     * which is 52 higher. The upper base family runs 2131689527 to 2131689552 with no gap, which
     * gives 26 values, one per letter A to Z, including the renamed K to W entries.
     */
    public static int resourceIdUpperA = 2131689527;
    /**
     * Upper 0 starts here at 2131689579; A0 to G0 run to 2131689585 and the H0 slot holds
     * 2131689586, but I0 jumps to 2131689602 and J0 to 2131689606. No field in this class holds
     * 2131689587 to 2131689601 or 2131689603 to 2131689605, and from J0 the values rise by one up
     * to Z0 at 2131689622.
     */
    public static int resourceIdUpperA0 = 2131689579;
    /**
     * Upper 1 runs from A1 at 2131689656 to Z1 at 2131689681, one value per letter with no gap;
     * the U1 slot is held by the end-support title.
     */
    public static int resourceIdUpperA1 = 2131689656;
    /**
     * Upper 2 runs A2 to K2 as 2131689708 to 2131689718, then resumes at L2 with 2131689720, so no
     * field holds 2131689719 and Z2 ends at 2131689734.
     */
    public static int resourceIdUpperA2 = 2131689708;
    /**
     * Upper 3 covers A3 to T3 only, twenty consecutive values from 2131689762 to 2131689781, the
     * highest literals in the class.
     */
    public static int resourceIdUpperA3 = 2131689762;
    public static int resourceIdUpperB = 2131689528;
    public static int resourceIdUpperB0 = 2131689580;
    public static int resourceIdUpperB1 = 2131689657;
    public static int resourceIdUpperB2 = 2131689709;
    public static int resourceIdUpperB3 = 2131689763;
    public static int resourceIdUpperC = 2131689529;
    public static int resourceIdUpperC0 = 2131689581;
    public static int resourceIdUpperC1 = 2131689658;
    public static int resourceIdUpperC2 = 2131689710;
    public static int resourceIdUpperC3 = 2131689764;
    public static int resourceIdUpperD = 2131689530;
    public static int resourceIdUpperD0 = 2131689582;
    public static int resourceIdUpperD1 = 2131689659;
    public static int resourceIdUpperD2 = 2131689711;
    public static int resourceIdUpperD3 = 2131689765;
    public static int resourceIdUpperE = 2131689531;
    public static int resourceIdUpperE0 = 2131689583;
    public static int resourceIdUpperE1 = 2131689660;
    public static int resourceIdUpperE2 = 2131689712;
    public static int resourceIdUpperE3 = 2131689766;
    public static int resourceIdUpperF = 2131689532;
    public static int resourceIdUpperF0 = 2131689584;
    public static int resourceIdUpperF1 = 2131689661;
    public static int resourceIdUpperF2 = 2131689713;
    public static int resourceIdUpperF3 = 2131689767;
    public static int resourceIdUpperG = 2131689533;
    public static int resourceIdUpperG0 = 2131689585;
    public static int resourceIdUpperG1 = 2131689662;
    public static int resourceIdUpperG2 = 2131689714;
    public static int resourceIdUpperG3 = 2131689768;
    public static int resourceIdUpperH = 2131689534;
    /**
     * Sits in the upper H0 slot: G0 is 2131689585 and this is 2131689586, one higher, so any code
     * that wants the H0 value must read it under this name.
     */
    public static int resourceIdReconnectDialogOkText = 2131689586;
    public static int resourceIdUpperH1 = 2131689663;
    public static int resourceIdUpperH2 = 2131689715;
    public static int resourceIdUpperH3 = 2131689769;
    public static int resourceIdUpperI = 2131689535;
    public static int resourceIdUpperI0 = 2131689602;
    public static int resourceIdUpperI1 = 2131689664;
    public static int resourceIdUpperI2 = 2131689716;
    public static int resourceIdUpperI3 = 2131689770;
    public static int resourceIdUpperJ = 2131689536;
    public static int resourceIdUpperJ0 = 2131689606;
    public static int resourceIdUpperJ1 = 2131689665;
    public static int resourceIdUpperJ2 = 2131689717;
    public static int resourceIdUpperJ3 = 2131689771;
    /**
     * First of the thirteen direction texts, which fill upper base K to W with 2131689537 to
     * 2131689549. Value order does not follow the directions: move down (2131689539) lies between
     * rotation upward and move down-right.
     */
    public static int resourceIdDirectionMoveForward = 2131689537;
    public static int resourceIdUpperK0 = 2131689607;
    public static int resourceIdUpperK1 = 2131689666;
    public static int resourceIdUpperK2 = 2131689718;
    public static int resourceIdUpperK3 = 2131689772;
    public static int resourceIdDirectionRotationUpward = 2131689538;
    public static int resourceIdUpperL0 = 2131689608;
    public static int resourceIdUpperL1 = 2131689667;
    public static int resourceIdUpperL2 = 2131689720;
    public static int resourceIdUpperL3 = 2131689773;
    public static int resourceIdDirectionMoveDown = 2131689539;
    public static int resourceIdUpperM0 = 2131689609;
    public static int resourceIdUpperM1 = 2131689668;
    public static int resourceIdUpperM2 = 2131689721;
    public static int resourceIdUpperM3 = 2131689774;
    public static int resourceIdDirectionMoveDownRight = 2131689540;
    public static int resourceIdUpperN0 = 2131689610;
    public static int resourceIdUpperN1 = 2131689669;
    public static int resourceIdUpperN2 = 2131689722;
    public static int resourceIdUpperN3 = 2131689775;
    public static int resourceIdDirectionRotationBackward = 2131689541;
    public static int resourceIdUpperO0 = 2131689611;
    public static int resourceIdUpperO1 = 2131689670;
    public static int resourceIdUpperO2 = 2131689723;
    public static int resourceIdUpperO3 = 2131689776;
    public static int resourceIdDirectionMoveBackward = 2131689542;
    public static int resourceIdUpperP0 = 2131689612;
    public static int resourceIdUpperP1 = 2131689671;
    public static int resourceIdUpperP2 = 2131689724;
    public static int resourceIdUpperP3 = 2131689777;
    public static int resourceIdDirectionMoveUpLeft = 2131689543;
    public static int resourceIdUpperQ0 = 2131689613;
    public static int resourceIdUpperQ1 = 2131689672;
    public static int resourceIdUpperQ2 = 2131689725;
    public static int resourceIdUpperQ3 = 2131689778;
    public static int resourceIdDirectionMoveUp = 2131689544;
    public static int resourceIdUpperR0 = 2131689614;
    public static int resourceIdUpperR1 = 2131689673;
    public static int resourceIdUpperR2 = 2131689726;
    public static int resourceIdUpperR3 = 2131689779;
    public static int resourceIdDirectionMoveUpRight = 2131689545;
    public static int resourceIdUpperS0 = 2131689615;
    public static int resourceIdUpperS1 = 2131689674;
    public static int resourceIdUpperS2 = 2131689727;
    public static int resourceIdUpperS3 = 2131689780;
    public static int resourceIdDirectionMoveLeft = 2131689546;
    public static int resourceIdUpperT0 = 2131689616;
    public static int resourceIdUpperT1 = 2131689675;
    public static int resourceIdUpperT2 = 2131689728;
    public static int resourceIdUpperT3 = 2131689781;
    /**
     * The U slot of the direction run, 2131689547, holds the OK text rather than a movement,
     * between move left (2131689546) and move right (2131689548).
     */
    public static int resourceIdDirectionOk = 2131689547;
    public static int resourceIdUpperU0 = 2131689617;
    /**
     * Upper U1 slot: T1 is 2131689675, this is 2131689676, and V1 continues at 2131689677.
     */
    public static int resourceIdEndSupportTitleText = 2131689676;
    public static int resourceIdUpperU2 = 2131689729;
    public static int resourceIdDirectionMoveRight = 2131689548;
    public static int resourceIdUpperV0 = 2131689618;
    public static int resourceIdUpperV1 = 2131689677;
    public static int resourceIdUpperV2 = 2131689730;
    public static int resourceIdDirectionMoveDownLeft = 2131689549;
    public static int resourceIdUpperW0 = 2131689619;
    public static int resourceIdUpperW1 = 2131689678;
    public static int resourceIdUpperW2 = 2131689731;
    public static int resourceIdUpperX = 2131689550;
    public static int resourceIdUpperX0 = 2131689620;
    public static int resourceIdUpperX1 = 2131689679;
    public static int resourceIdUpperX2 = 2131689732;
    public static int resourceIdUpperY = 2131689551;
    /**
     * Upper Y0 slot: X0 is 2131689620, this is 2131689621 and Z0 is 2131689622. The matching
     * end-support title sits in a different family, at upper U1 (2131689676).
     */
    public static int resourceIdEndSupportMessageText = 2131689621;
    public static int resourceIdUpperY1 = 2131689680;
    public static int resourceIdUpperY2 = 2131689733;
    public static int resourceIdUpperZ = 2131689552;
    public static int resourceIdUpperZ0 = 2131689622;
    public static int resourceIdUpperZ1 = 2131689681;
    public static int resourceIdUpperZ2 = 2131689734;
    /**
     * The lower base family opens at 2131689499, the smallest literal here. A to G run to
     * 2131689505, then H restarts at 2131689508, so no field holds 2131689506 or 2131689507, and Z
     * ends at 2131689526, just below UpperA.
     */
    public static int resourceIdLowerA = 2131689499;
    /**
     * Lower 0 runs A0 to Z0 as 2131689553 to 2131689578 with no gap, directly after UpperZ at
     * 2131689552.
     */
    public static int resourceIdLowerA0 = 2131689553;
    /**
     * Lower 1 runs A1 to G1 as 2131689623 to 2131689629, then H1 restarts at 2131689637, seven
     * values later. From there each letter adds one up to Z1 at 2131689655, with the X1 slot
     * renamed for the location-terms app name.
     */
    public static int resourceIdLowerA1 = 2131689623;
    /**
     * Lower 2 is a single unbroken run from A2 at 2131689682 to Z2 at 2131689707.
     */
    public static int resourceIdLowerA2 = 2131689682;
    /**
     * Lower 3 opens with A3 at 2131689735, but B3 is 2131689737, so no field holds 2131689736.
     * From B3 the values rise by one to Z3 at 2131689761, with H3 renamed.
     */
    public static int resourceIdLowerA3 = 2131689735;
    public static int resourceIdLowerB = 2131689500;
    public static int resourceIdLowerB0 = 2131689554;
    public static int resourceIdLowerB1 = 2131689624;
    public static int resourceIdLowerB2 = 2131689683;
    public static int resourceIdLowerB3 = 2131689737;
    public static int resourceIdLowerC = 2131689501;
    public static int resourceIdLowerC0 = 2131689555;
    public static int resourceIdLowerC1 = 2131689625;
    public static int resourceIdLowerC2 = 2131689684;
    public static int resourceIdLowerC3 = 2131689738;
    public static int resourceIdLowerD = 2131689502;
    public static int resourceIdLowerD0 = 2131689556;
    public static int resourceIdLowerD1 = 2131689626;
    public static int resourceIdLowerD2 = 2131689685;
    public static int resourceIdLowerD3 = 2131689739;
    public static int resourceIdLowerE = 2131689503;
    public static int resourceIdLowerE0 = 2131689557;
    public static int resourceIdLowerE1 = 2131689627;
    public static int resourceIdLowerE2 = 2131689686;
    public static int resourceIdLowerE3 = 2131689740;
    public static int resourceIdLowerF = 2131689504;
    public static int resourceIdLowerF0 = 2131689558;
    public static int resourceIdLowerF1 = 2131689628;
    public static int resourceIdLowerF2 = 2131689687;
    public static int resourceIdLowerF3 = 2131689741;
    public static int resourceIdLowerG = 2131689505;
    public static int resourceIdLowerG0 = 2131689559;
    public static int resourceIdLowerG1 = 2131689629;
    public static int resourceIdLowerG2 = 2131689688;
    public static int resourceIdLowerG3 = 2131689742;
    public static int resourceIdLowerH = 2131689508;
    public static int resourceIdLowerH0 = 2131689560;
    public static int resourceIdLowerH1 = 2131689637;
    public static int resourceIdLowerH2 = 2131689689;
    /**
     * Lower H3 slot: G3 is 2131689742, this is 2131689743 and I3 is 2131689744. The reconnect
     * dialog's OK text lies in another family, at upper H0 (2131689586).
     */
    public static int resourceIdReconnectFailTitleText = 2131689743;
    public static int resourceIdLowerI = 2131689509;
    public static int resourceIdLowerI0 = 2131689561;
    public static int resourceIdLowerI1 = 2131689638;
    public static int resourceIdLowerI2 = 2131689690;
    public static int resourceIdLowerI3 = 2131689744;
    public static int resourceIdLowerJ = 2131689510;
    public static int resourceIdLowerJ0 = 2131689562;
    public static int resourceIdLowerJ1 = 2131689639;
    public static int resourceIdLowerJ2 = 2131689691;
    public static int resourceIdLowerJ3 = 2131689745;
    public static int resourceIdLowerK = 2131689511;
    public static int resourceIdLowerK0 = 2131689563;
    public static int resourceIdLowerK1 = 2131689640;
    public static int resourceIdLowerK2 = 2131689692;
    public static int resourceIdLowerK3 = 2131689746;
    public static int resourceIdLowerL = 2131689512;
    public static int resourceIdLowerL0 = 2131689564;
    public static int resourceIdLowerL1 = 2131689641;
    public static int resourceIdLowerL2 = 2131689693;
    public static int resourceIdLowerL3 = 2131689747;
    public static int resourceIdLowerM = 2131689513;
    public static int resourceIdLowerM0 = 2131689565;
    public static int resourceIdLowerM1 = 2131689642;
    public static int resourceIdLowerM2 = 2131689694;
    public static int resourceIdLowerM3 = 2131689748;
    public static int resourceIdLowerN = 2131689514;
    public static int resourceIdLowerN0 = 2131689566;
    public static int resourceIdLowerN1 = 2131689643;
    public static int resourceIdLowerN2 = 2131689695;
    public static int resourceIdLowerN3 = 2131689749;
    public static int resourceIdLowerO = 2131689515;
    public static int resourceIdLowerO0 = 2131689567;
    public static int resourceIdLowerO1 = 2131689644;
    public static int resourceIdLowerO2 = 2131689696;
    public static int resourceIdLowerO3 = 2131689750;
    public static int resourceIdLowerP = 2131689516;
    public static int resourceIdLowerP0 = 2131689568;
    public static int resourceIdLowerP1 = 2131689645;
    public static int resourceIdLowerP2 = 2131689697;
    public static int resourceIdLowerP3 = 2131689751;
    public static int resourceIdLowerQ = 2131689517;
    public static int resourceIdLowerQ0 = 2131689569;
    public static int resourceIdLowerQ1 = 2131689646;
    public static int resourceIdLowerQ2 = 2131689698;
    public static int resourceIdLowerQ3 = 2131689752;
    public static int resourceIdLowerR = 2131689518;
    public static int resourceIdLowerR0 = 2131689570;
    public static int resourceIdLowerR1 = 2131689647;
    public static int resourceIdLowerR2 = 2131689699;
    public static int resourceIdLowerR3 = 2131689753;
    public static int resourceIdLowerS = 2131689519;
    public static int resourceIdLowerS0 = 2131689571;
    public static int resourceIdLowerS1 = 2131689648;
    public static int resourceIdLowerS2 = 2131689700;
    public static int resourceIdLowerS3 = 2131689754;
    public static int resourceIdLowerT = 2131689520;
    public static int resourceIdLowerT0 = 2131689572;
    public static int resourceIdLowerT1 = 2131689649;
    public static int resourceIdLowerT2 = 2131689701;
    public static int resourceIdLowerT3 = 2131689755;
    public static int resourceIdLowerU = 2131689521;
    public static int resourceIdLowerU0 = 2131689573;
    public static int resourceIdLowerU1 = 2131689650;
    public static int resourceIdLowerU2 = 2131689702;
    public static int resourceIdLowerU3 = 2131689756;
    public static int resourceIdLowerV = 2131689522;
    public static int resourceIdLowerV0 = 2131689574;
    public static int resourceIdLowerV1 = 2131689651;
    public static int resourceIdLowerV2 = 2131689703;
    public static int resourceIdLowerV3 = 2131689757;
    public static int resourceIdLowerW = 2131689523;
    public static int resourceIdLowerW0 = 2131689575;
    public static int resourceIdLowerW1 = 2131689652;
    public static int resourceIdLowerW2 = 2131689704;
    public static int resourceIdLowerW3 = 2131689758;
    public static int resourceIdLowerX = 2131689524;
    public static int resourceIdLowerX0 = 2131689576;
    /**
     * Lower X1 slot: W1 is 2131689652, this is 2131689653 and Y1 is 2131689654. The related
     * locationTermsDefault field below does not use a literal; it comes from R.string.
     */
    public static int resourceIdLocationTermsAppName = 2131689653;
    public static int resourceIdLowerX2 = 2131689705;
    public static int resourceIdLowerX3 = 2131689759;
    public static int resourceIdLowerY = 2131689525;
    public static int resourceIdLowerY0 = 2131689577;
    public static int resourceIdLowerY1 = 2131689654;
    public static int resourceIdLowerY2 = 2131689706;
    public static int resourceIdLowerY3 = 2131689760;
    public static int resourceIdLowerZ = 2131689526;
    public static int resourceIdLowerZ0 = 2131689578;
    public static int resourceIdLowerZ1 = 2131689655;
    public static int resourceIdLowerZ2 = 2131689707;
    public static int resourceIdLowerZ3 = 2131689761;
    /**
     * From here on each value is copied from R.string when this class initialises instead of being
     * written as a literal, so a literal above must not be assumed to differ from any of them.
     * Because an int is copied, reassigning one of these fields later leaves the R.string member
     * unchanged.
     */
    public static int invalidCodeMessage = R.string.invalidCodeMessage;
    public static int dialogTitle = R.string.dialogTitle;
    public static int dialogMessage = R.string.dialogMessage;
    public static int dialogButton = R.string.dialogButton;
    /**
     * Comes from R.string, unlike the literal X1 slot holding the location-terms app name.
     */
    public static int locationTermsDefault = R.string.locationTermsDefault;
    public static int updateDialogTitle = R.string.updateDialogTitle;
    public static int updateDialogMessage = R.string.updateDialogMessage;
    public static int updateButtonInstall = R.string.updateButtonInstall;
    public static int updateButtonCancel = R.string.updateButtonCancel;
    /**
     * These eleven names share the resourceId prefix of the literal fields above, yet they come
     * from R.string like their neighbours, so the prefix alone does not tell a literal field from
     * a copied one. The same goes for resourceIdTimeout and timeoutMessage further down: they are
     * separate fields with separate sources.
     */
    public static int resourceIdTimeout = R.string.resourceIdTimeout;
    public static int resourceIdConnectionError = R.string.resourceIdConnectionError;
    public static int resourceIdUnsupported = R.string.resourceIdUnsupported;
    public static int resourceIdSessionState = R.string.resourceIdSessionState;
    public static int resourceIdGeneralError = R.string.resourceIdGeneralError;
    public static int resourceIdNotFound = R.string.resourceIdNotFound;
    public static int resourceIdSessionClosed = R.string.resourceIdSessionClosed;
    public static int resourceIdLoginLocked = R.string.resourceIdLoginLocked;
    public static int resourceIdAuthFailed = R.string.resourceIdAuthFailed;
    public static int resourceIdPermissionDenied = R.string.resourceIdPermissionDenied;
    public static int resourceIdDeviceBusy = R.string.resourceIdDeviceBusy;

    /**
     * This group runs in ASCII order by name. The pairs aboutTitle and title_about, and
     * settingTitle and title_setting, are distinct fields copied from different R.string members,
     * so changing one leaves the other as it was.
     */
    public static int aboutLinkText = R.string.aboutLinkText;

    public static int aboutTitle = R.string.aboutTitle;

    public static int autoConnTitle = R.string.autoConnTitle;

    public static int confirmButtonText = R.string.confirmButtonText;

    public static int defaultTitle = R.string.defaultTitle;

    public static int errorDialogButton = R.string.errorDialogButton;

    public static int errorDialogTitle = R.string.errorDialogTitle;

    public static int leftImageDescription = R.string.leftImageDescription;

    public static int licenseTitle = R.string.licenseTitle;

    public static int locationServiceTermsTitle = R.string.locationServiceTermsTitle;

    public static int negativeButtonText = R.string.negativeButtonText;

    public static int permissionBlockedDescription = R.string.permissionBlockedDescription;

    public static int permissionBlockedTitle = R.string.permissionBlockedTitle;

    public static int permissionRequestDescription = R.string.permissionRequestDescription;

    public static int permissionRequestTitle = R.string.permissionRequestTitle;

    public static int positiveButtonText = R.string.positiveButtonText;

    public static int regDeviceOffMessage = R.string.regDeviceOffMessage;

    public static int reverseConnOffMessage = R.string.reverseConnOffMessage;

    public static int reverseConnTitle = R.string.reverseConnTitle;

    public static int rightImageDescription = R.string.rightImageDescription;

    public static int serverAddressChangedMessage = R.string.serverAddressChangedMessage;

    public static int settingTitle = R.string.settingTitle;

    public static int settingsDialogTitle = R.string.settingsDialogTitle;

    public static int settingsSaved = R.string.settingsSaved;

    public static int title_about = R.string.title_about;

    public static int title_auto_conn = R.string.title_auto_conn;

    public static int title_reconnect = R.string.title_reconnect;

    public static int title_setting = R.string.title_setting;

    public static int title_window_intro = R.string.title_window_intro;
    /**
     * Another group in ASCII order by name. Several ids here sound like ones above: buttonOk,
     * okButton and confirmButton sit beside confirmButtonText and positiveButtonText, and each
     * comes from its own R.string member. Choose by exact name, since similar names need not share
     * a value.
     */
    public static int alertTitle = R.string.alertTitle;
    public static int bookingTitle = R.string.bookingTitle;
    public static int buttonCancel = R.string.buttonCancel;
    public static int buttonOk = R.string.buttonOk;
    public static int cancelButton = R.string.cancelButton;
    public static int checkoutTitle = R.string.checkoutTitle;
    public static int confirmButton = R.string.confirmButton;
    public static int confirmMessage = R.string.confirmMessage;
    public static int confirmTitle = R.string.confirmTitle;
    public static int connectingStatus = R.string.connectingStatus;
    public static int errorCodeFormat = R.string.errorCodeFormat;
    public static int errorTitle = R.string.errorTitle;
    public static int fileTooLargeFormat = R.string.fileTooLargeFormat;
    public static int fileTooLargeTitle = R.string.fileTooLargeTitle;
    public static int inputRequiredMessage = R.string.inputRequiredMessage;
    public static int itemCountFormat = R.string.itemCountFormat;
    public static int itemListTitle = R.string.itemListTitle;
    public static int maxWaitMessage = R.string.maxWaitMessage;
    public static int maxWaitPositiveButton = R.string.maxWaitPositiveButton;
    public static int negativeButton = R.string.negativeButton;
    public static int networkErrorMessage = R.string.networkErrorMessage;
    public static int noWindowsFormat = R.string.noWindowsFormat;
    public static int okButton = R.string.okButton;
    public static int photoDeleteMessage = R.string.photoDeleteMessage;
    public static int photoDeleteTitle = R.string.photoDeleteTitle;
    public static int photoSelectTitle = R.string.photoSelectTitle;
    public static int positiveButton = R.string.positiveButton;
    public static int requestFailedFormat = R.string.requestFailedFormat;
    public static int standByMessage = R.string.standByMessage;
    public static int uploadFailMessage = R.string.uploadFailMessage;
    public static int uploadFailNegativeButton = R.string.uploadFailNegativeButton;
    public static int uploadFailPositiveButton = R.string.uploadFailPositiveButton;
    public static int uploadFailTitle = R.string.uploadFailTitle;
    public static int videoSelectTitle = R.string.videoSelectTitle;
    public static int windowListTitle = R.string.windowListTitle;
    public static int windowRequestTitle = R.string.windowRequestTitle;
    public static int windowRequiredMessage = R.string.windowRequiredMessage;
    public static int windowRequiredTitle = R.string.windowRequiredTitle;
    /**
     * The last six fields fall outside the ordered run above. No initialiser here reads another
     * field of this class, so where a new copied entry goes does not change any value.
     */
    public static int activeModeMessage = R.string.activeModeMessage;
    public static int singleModeMessage = R.string.singleModeMessage;
    public static int timeoutMessage = R.string.timeoutMessage;
    public static int usbCameraConnected = R.string.usbCameraConnected;
    public static int usbCameraDisconnected = R.string.usbCameraDisconnected;
    public static int usbCameraUnsupported = R.string.usbCameraUnsupported;
}
