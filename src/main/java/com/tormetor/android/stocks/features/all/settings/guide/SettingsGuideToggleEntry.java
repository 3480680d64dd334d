/*
 * Declares an interface that adds nothing to SettingsGuideEntry, so its implementers are also
 * Identifiable.
 */
package com.tormetor.android.stocks.features.all.settings.guide;

public interface SettingsGuideToggleEntry extends SettingsGuideEntry {
}
