/*
 * Declares an interface that adds no members beyond those inherited from Identifiable.
 */
package com.tormetor.android.stocks.features.all.settings.guide;

import identity.Identifiable;

public interface SettingsGuideEntry extends Identifiable {
}
