/*
 * Holds app-wide settings as mutable public static fields: store and developer page links, a
 * publisher service endpoint, a blog link, a version number, the app title and an ads on/off
 * switch.
 */
package unnamed;

public class AppConfig {

    // Play Store Account
    public static String playStoreUrl = "https://play.google.com/store/apps/details?id=com.example.screenmirroring";
    public static String developerPageUrl = "https://play.google.com/store/apps/developer?id=Example+Developer";

    // Developer Site
    public static String developerServiceUrl = "http://publisher.example/service/storeGCM/publisher";
    public static String blogUrl = "http://developer-blog.example/";

    public static int versionCode = 755;
    public static String appTitle = "Screen Mirroring with TV";

    // Ads Status
    public static boolean adsEnabled = true;
}
