package app.ads;

public class AdConfig {
    /**
     * Epoch seconds, compared with System.currentTimeMillis() / 1000 in MainActivity.
     */
    public static int sessionStartSec = 0;
    /**
     * Seconds since sessionStartSec before ads are shown. 86400 is one day.
     */
    public static int adTimeoutSeconds = 86400;
    public static int maxRetryCount = 2;
    public static int launchCount = 0;
    public static boolean debugMode = false;
    public static int splashModeType = 1;
    public static int dialogMode = 2;
    public static boolean testMode = false;
    public static boolean adEnabled = true;
    public static int channelCode = 20037;

    public static boolean showExitAd = true;
    public static boolean fallbackEnabled = false;

    public static String admobInterstitialUnitId = "YOUR_ADMOB_INTERSTITIAL_UNIT_ID";

    public static String admobAppId = "YOUR_ADMOB_APP_ID";

    public static String umengAppKey = "YOUR_UMENG_APP_KEY";
    public static String appName = "kwordamazing1a";
    public static String appSecret = "YOUR_APP_SECRET";

    public static String splashPlacementId = "YOUR_SPLASH_PLACEMENT_ID";
    public static String interstitialPlacementId = "YOUR_INTERSTITIAL_PLACEMENT_ID";
    public static String exitPlacementId = "YOUR_EXIT_PLACEMENT_ID";
    public static String rewardPlacementId = "YOUR_REWARD_PLACEMENT_ID";
    public static String nativeBannerPlacementId = "YOUR_NATIVE_BANNER_PLACEMENT_ID";

    public static String apiKey = "YOUR_API_KEY";

    public static boolean splashFlag = false;
    /**
     * Name of the boolean intent extra MainActivity reads. A missing extra counts as true.
     */
    public static String splashModeKey = "SPLASH_MODE";

    /**
     * Attempt count for splash and banner loads in splash mode. Non-splash mode uses maxRetryCount.
     */
    public static int retryLimit = 4;

}
