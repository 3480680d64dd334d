/*
 * A calendar action that carries the chosen tab and has value equality: two instances are equal,
 * with equal hash codes, exactly when their tabs are equal.
 */
package com.tormetor.android.stocks.features.all.calendar

class TabSelected(val tab: CalendarTabs) : CalendarAction() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TabSelected) return false

        return tab == other.tab
    }

    override fun hashCode(): Int {
        return tab.hashCode()
    }

    override fun toString(): String {
        return "TabSelected(tab=$tab)"
    }
}
