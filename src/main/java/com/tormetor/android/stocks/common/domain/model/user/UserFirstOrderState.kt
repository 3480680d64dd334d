/*
 * Holds one boolean, isFirstOrderCreated, that can be both serialized and passed as a Parcelable.
 */
package com.tormetor.android.stocks.common.domain.model.user

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class UserFirstOrderState(val isFirstOrderCreated: Boolean) : Parcelable
