/*
 * Parcelable value holding a token string, passed between Android components as one object.
 */
package com.tormetor.android.stocks.domain.model.login

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Credentials(val token: String) : Parcelable
