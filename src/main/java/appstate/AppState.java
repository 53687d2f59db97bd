package appstate;

/**
 * Process-wide state shared by the screens, the gateway reply and the session: the last resumed
 * screen, the launch mode, and the feature flags the gateway grants for the session.
 */
public final class AppState {

    public static final String EXTRA_COMPANY_KEY = "company_key";
    public static final String EXTRA_SERVER_ADDRESS = "server_address";
    public static final String EXTRA_SERVER_PORT = "server_port";
    public static final String EXTRA_USE_SSL = "use_ssl";

    /** Number of the last resumed screen (IntroActivity routes back to it). */
    public static int state;

    public static boolean compactMode;
    public static boolean rotationUnlocked;
    public static boolean isLibraryMode;
    public static int runMode;

    public static String companyKey;
    public static boolean useCompanyKey;
    public static boolean isRcvpLaunch;

    public static String requestTarget;
    public static Object pendingNotification;
    public static boolean notificationVisible;
    public static int notificationCount;

    public static boolean relayStarted;
    public static boolean relayMode;
    public static boolean realSsl;
    public static String connectPageUrl;

    /** Session feature flags, from the gateway's ConfigFunction / ConfigOption. */
    public static boolean serverRecordOption;
    public static boolean rootingOption;
    public static boolean fileTransferAgreeOption;
    public static boolean appLockOption;
    public static boolean chattingOption;
    public static boolean priorAgreeOption;
    public static boolean rcpFuncCamPos;
    public static boolean rcpFuncCamPicture;
    public static boolean rcpFuncCamGps;
    public static boolean rcpCamPictureModeFunction;
    public static boolean rcpOptCamGpsAgree;
    public static boolean rcpOptAutoReconnect;
    public static boolean rcpCamFlashFunction;
    public static boolean rcpDrawFunction;

    /** Preview screen state. */
    public static boolean S;
    public static boolean cameraActive;
    public static boolean useActiveMode;

    private AppState() {
    }
}
