package lt.solderel.android.coffeeinn;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "lt.solderel.android.coffeeinn.lv";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "latvian";
  public static final int VERSION_CODE = 42;
  public static final String VERSION_NAME = "3.7.31";
  public static final String API_LOG_LEVEL = "BODY";
  public static final String COUNTRY_HEADER = "Bg8BCwgPAAMBCwQKBAUICg";
  public static final String DEFAULT_LOCALE = "lv";
  public static final boolean ERROR_500_DIALOG = true;
  public static final String FB_APP_WEBPAGE = "https://www.facebook.com/ExamplePage/";
  public static final boolean HAS_ORDER_SCHEDULING = false;
  public static final boolean HAS_ORDERING = false;
  public static final boolean USE_UBER = false;
  public static final boolean WITH_GIFTS_CREDITS = true;
  public static final boolean WITH_NEWS_MAPPING = true;
  public static final boolean WITH_PHONE_VALIDATION = true;
  public static final boolean WITH_SECURITY_PIN = true;
  public static final String ENDPOINT = "https://api.service.example/app/";
  public static final String GCP_API_KEY = "${GCP_KEY_LV}";
  public static final String LANGUAGES[] = {"Latvie\u0161u", "English", "P\u0443\u0441\u0441\u043a\u0438\u0439"};
  public static final String LOCALES[] = {"lv", "en", "ru"};
  public static final int LOYALTY_CARD_MAX_LENGTH = 16;
  public static final String ORDER_ENDPOINT = "https://api.service.example/payments/api/";
  public static final String PHONE_PREFIX = "+371";
  public static final String SUPPORT_EMAIL = "info@mail.example";
}
