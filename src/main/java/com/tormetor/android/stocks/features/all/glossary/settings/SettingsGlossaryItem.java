/*
 * Interface with no methods, used to type settings glossary entries.
 */
package com.tormetor.android.stocks.features.all.glossary.settings;

public interface SettingsGlossaryItem {
}
