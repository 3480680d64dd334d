/*
 * Parcelable flag telling whether the user's first order was created.
 */
package com.tormetor.android.stocks.domain.model.user

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class UserFirstOrderState(val isFirstOrderCreated: Boolean): Parcelable
