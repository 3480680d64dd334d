/*
 * Wraps one SecurityStatus for the status-change flow; equality, hash code and text depend only on
 * that status, so events with equal statuses are equal.
 */
package com.tormetor.android.stocks.features.all.common.stock

import com.tormetor.android.stocks.common.domain.model.security.SecurityStatus

class SecurityStatusEvent(
    val status: SecurityStatus
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SecurityStatusEvent) return false
        return this.status == other.status
    }

    override fun hashCode(): Int {
        return this.status.hashCode()
    }

    override fun toString(): String {
        return "SecurityStatusEvent(status=${this.status})"
    }
}
