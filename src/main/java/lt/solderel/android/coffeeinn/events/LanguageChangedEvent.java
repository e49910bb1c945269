/*
 * Carries the LanguageItem given to the constructor in a package-private field, read back through
 * getLanguage.
 */
package lt.solderel.android.coffeeinn.events;

import lt.solderel.android.coffeeinn.models.LanguageItem;

public class LanguageChangedEvent {
    LanguageItem language;

    public LanguageChangedEvent(LanguageItem language) {
        this.language = language;
    }

    public LanguageItem getLanguage() {
        return language;
    }
}
