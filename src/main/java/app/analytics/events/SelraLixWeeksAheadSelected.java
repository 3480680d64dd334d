/*
 * Analytics event sent as "financial_calendar_weeks_ahead_selected" that records a selected index
 * in its parameter bundle. Equality, hashing and the string form all depend on that index alone,
 * so two events with the same index are interchangeable as keys.
 */
package app.analytics.events;

import app.onboarding3.ComposeUtils;

import kotlin.Pair;

public final class SelraLixWeeksAheadSelected extends AnalyticsEvent {
    public final int index;

    public SelraLixWeeksAheadSelected(int index) {
        // The int is boxed so the Pair holds an Integer; for example, index 2 becomes the bundle
        // entry "index" with value 2.
        super("financial_calendar_weeks_ahead_selected", ComposeUtils.toBundle(new Pair<>("index", (Integer) index)));
        this.index = index;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof SelraLixWeeksAheadSelected)) return false;
        SelraLixWeeksAheadSelected other = (SelraLixWeeksAheadSelected) o;
        // Only the index is compared, because it is the sole field set here.
        return this.index == other.index;
    }

    @Override
    public int hashCode() {
        // The hash is the index itself, which stays consistent with equals comparing only the
        // index.
        return index;
    }

    @Override
    public String toString() {
        return "SelraLixWeeksAheadSelected(index=" + index + ")";
    }
}
