/*
 * SecurityUpdate wrapping a SecurityStatus, whose toString prints it as Status(status=...).
 */
package com.tormetor.android.stocks.features.all.product

import com.tormetor.android.stocks.common.domain.model.security.SecurityStatus

data class StatusEvent(val status: SecurityStatus) : SecurityUpdate() {
    override fun toString() = "Status(status=$status)"
}
