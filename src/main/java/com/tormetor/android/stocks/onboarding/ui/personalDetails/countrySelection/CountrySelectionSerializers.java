/*
 * serializer() returns the shared CountrySelectionNavArgSerializer INSTANCE rather than building a
 * new one.
 */
package com.tormetor.android.stocks.onboarding.ui.personalDetails.countrySelection;

import kotlinx.serialization.KSerializer;

public final class CountrySelectionSerializers {
    public final KSerializer serializer() {
        return CountrySelectionNavArgSerializer.INSTANCE;
    }
}
