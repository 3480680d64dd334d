/*
 * Implemented by types whose output follows a Locale that is set from outside.
 */
package app.money.format;

import java.util.Locale;

public interface LocaleAware {
    void setLocale(Locale locale);
}
