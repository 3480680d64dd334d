/*
 * Parcelable wrapper around a single email string, passed between Android components as one value.
 */
package com.tormetor.android.stocks.domain.model.login

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Email(val email: String) : Parcelable
