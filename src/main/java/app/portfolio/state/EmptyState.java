/*
 * Portfolio state for an empty screen, carrying icon, title and message as ints, with value
 * equality over all three.
 */
package app.portfolio.state;

public final class EmptyState implements PortfolioState {
    public final int icon;
    public final int message;
    public final int title;

    /**
     * Parameters come in icon, title, message order, unlike the field declarations, so positional
     * callers must follow this order.
     */
    public EmptyState(int icon, int title, int message) {
        this.icon = icon;
        this.title = title;
        this.message = message;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof EmptyState)) {
                return false;
            }
            EmptyState emptyState = (EmptyState) obj;
            if (this.icon != emptyState.icon) {
                return false;
            }
            if (this.title != emptyState.title) {
                return false;
            }
            if (this.message != emptyState.message) {
                return false;
            }
        }
        return true;
    }

    public final int hashCode() {
        // Folds the fields in icon, title, message order; icon 1, title 2 and message 3 give
        // (1×31+2)×31+3 = 1026.
        return (((this.icon * 31) + this.title) * 31) + this.message;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("Empty(icon=");
        sb.append(this.icon);
        sb.append(", title=");
        sb.append(this.title);
        sb.append(", message=");
        return sb.append(this.message).append(")").toString();
    }
}
