package au.com.evvilin.syrenix;

public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String APPLICATION_ID = "au.com.evvilin.syrenix";

  public static final String BUILD_TYPE = "release";

  public static final String FLAVOR = "dev";

  public static final int VERSION_CODE = 689;

  public static final String VERSION_NAME = "4.3.49";

  public static final String BASE_URL = "https://api-live.example/";

  /** The backend's address: system property syrenix.baseUrl (e.g. the stand-in's), else otherwise; read on each call. */
  public static String baseUrl(String otherwise) { return System.getProperty("syrenix.baseUrl", otherwise); }
}
