package au.com.evvilin.syrenix;

public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String APPLICATION_ID = "au.com.evvilin.syrenix";

  public static final String BUILD_TYPE = "release";

  public static final String FLAVOR = "dev";

  public static final int VERSION_CODE = 689;

  public static final String VERSION_NAME = "4.3.49";

  public static final String BASE_URL = "https://api-live.example/";
}
