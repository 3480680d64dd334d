/*
 * Value event that reports a draft plan count under "user_draft_plans_count". The count is sent as
 * decimal text, and equality and hashing depend on the count alone.
 */
package app.analytics.events;

public final class DraftPlansCount extends ValueEvent {
    public final int count;

    public DraftPlansCount(int count) {
        // The count goes to ValueEvent as its string form; for example, 3 becomes the value "3"
        // and -1 becomes "-1".
        super("user_draft_plans_count", String.valueOf(count));
        this.count = count;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof DraftPlansCount)) return false;
        DraftPlansCount other = (DraftPlansCount) o;
        // Only the count is compared; name and value follow from it, so two events with equal
        // counts are equal.
        return this.count == other.count;
    }

    @Override
    public int hashCode() {
        // The hash is the count itself, which stays consistent with equals because equals compares
        // only the count.
        return count;
    }

    @Override
    public String toString() {
        return "DraftPlansCount(count=" + count + ")";
    }
}
