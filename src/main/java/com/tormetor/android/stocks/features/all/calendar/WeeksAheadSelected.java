/*
 * Calendar action carrying the index of a chosen weeks-ahead option; it is compared and hashed by
 * that index alone.
 */
package com.tormetor.android.stocks.features.all.calendar;

public final class WeeksAheadSelected extends CalendarAction {
    public final int index;

    public WeeksAheadSelected(int index) {
        this.index = index;
    }

    @Override // java.lang.Object
    public final String toString() {
        return "WeeksAheadSelected(index=" + this.index + ")";
    }

    @Override // java.lang.Object
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false.
        if (!(other instanceof WeeksAheadSelected)) {
            return false;
        }
        WeeksAheadSelected weeksAheadSelected = (WeeksAheadSelected)other;
        return this.index == weeksAheadSelected.index;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Returning the index keeps equal actions hashing equally: two WeeksAheadSelected(2) both
        // hash to 2.
        return this.index;
    }
}
