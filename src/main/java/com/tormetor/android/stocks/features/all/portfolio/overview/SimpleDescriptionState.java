/*
 * Description state with no fields, so every instance is equal to every other and hashes to the
 * same fixed value.
 */
package com.tormetor.android.stocks.features.all.portfolio.overview;

import com.tormetor.android.stocks.R;

public final class SimpleDescriptionState extends AccountDetailsEntryDescription {

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SimpleDescriptionState)) {
            return false;
        }
        // There are no fields to compare, so any two instances are equal.
        return true;
    }

    @Override
    public final int hashCode() {
        // A constant hash stays consistent with equals, which treats all instances as equal.
        return R.string.account_details_values_available_cash_negative_description;
    }

    @Override
    public final String toString() {
        return "Simple(description=2132082737)";
    }
}
