/*
 * Parcelable authorization request pairing a type, which defaults to "magiclink", with
 * Credentials.
 */
package com.tormetor.android.stocks.domain.model.login

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class MagicLinkAuthorize(val type: String = "magiclink", val credentials: Credentials) : Parcelable
