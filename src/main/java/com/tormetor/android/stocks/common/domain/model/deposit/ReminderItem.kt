/*
 * Represents the deposit reminder entry as a DepositItem made of a title Int, a BoxedString
 * subtitle and a fixed reminder icon drawable.
 */
package com.tormetor.android.stocks.common.domain.model.deposit

import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.common.domain.BoxedString

class ReminderItem(
    val title: Int,
    val subtitle: BoxedString
): DepositItem() {
    val icon = R.drawable.ic_deposit_reminder
    /**
     * Every ReminderItem reports this same id, whatever its title or subtitle.
     */
    val reminderId = "REMINDER"

    override val id: String
        get() = reminderId

    override fun toString(): String {
        return "Reminder(title=$title, subtitle=$subtitle, icon=$icon)"
    }

    /**
     * Mixes title, the subtitle hash and icon with the usual 31 multiplier, covering the same
     * three fields that equals compares.
     */
    override fun hashCode(): Int {
        var result = title
        result = 31 * result + subtitle.hashCode()
        result = 31 * result + icon
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ReminderItem) return false

        if (title != other.title) return false
        if (subtitle != other.subtitle) return false
        if (icon != other.icon) return false

        return true
    }
}
