/*
 * Common contract for security list items: identifiable, parcelable and exposing an optional
 * country.
 */
package com.tormetor.android.stocks.common.domain.model.security

import android.os.Parcelable
import com.tormetor.android.stocks.common.domain.model.onboarding.Country
import identity.Identifiable

interface SecurityItem : Identifiable, Parcelable {
    val country: Country?
}
