/*
 * Blocked account state carrying its StatusReason; as a data class, equality compares that reason.
 */
package com.tormetor.android.stocks.domain.model.user

import kotlinx.parcelize.Parcelize

@Parcelize
data class Blocked(val statusReason: StatusReason) : AccountStatus()
