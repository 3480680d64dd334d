/*
 * Parcelable value holding a security's id, currency and decimals, so it can travel in Intents or
 * Bundles.
 */
package com.tormetor.android.stocks.features.all.alert.detail

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import identity.Identifiable

@Parcelize
data class AlertSecurity(
    override val id: String,
    val currency: String,
    val decimals: Int
) : Identifiable, Parcelable
