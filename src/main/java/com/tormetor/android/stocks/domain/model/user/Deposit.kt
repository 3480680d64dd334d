/*
 * Deposit account state, a singleton object with no data, made parcelable through Parcelize.
 */
package com.tormetor.android.stocks.domain.model.user

import kotlinx.parcelize.Parcelize

@Parcelize
object Deposit : AccountStatus()
