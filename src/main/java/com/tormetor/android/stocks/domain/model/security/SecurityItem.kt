/*
 * Common contract for parcelable items that expose a string id and an optional country.
 */
package com.tormetor.android.stocks.domain.model.security

import android.os.Parcelable
import com.tormetor.android.stocks.domain.model.onboarding.Country
import identity.Identifiable

interface SecurityItem : Identifiable, Parcelable {
    override val id: String

    val country: Country?
}
