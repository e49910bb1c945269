package lt.solderel.android.coffeeinn.models

/**
 * A language the app offers: its display name and its locale code (BuildConfig.LANGUAGES and
 * BuildConfig.LOCALES at the same index).
 */
class LanguageItem(val name: String, val locale: String)
