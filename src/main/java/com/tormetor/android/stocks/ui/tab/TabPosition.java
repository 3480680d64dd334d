/*
 * Immutable value that pairs a tab's left edge with its width. Equality goes through
 * DpValues.areEqual, and the printed form adds the derived right edge.
 */
package com.tormetor.android.stocks.ui.tab;


import dimension.DpValues;

public final class TabPosition {
    public final float left;
    public final float width;

    public TabPosition(float left, float width) {
        this.left = left;
        this.width = width;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof TabPosition)) {
            return false;
        }
        TabPosition tabPosition = (TabPosition) o;
        if (!DpValues.areEqual(this.left, tabPosition.left)) {
            return false;
        }
        if (!DpValues.areEqual(this.width, tabPosition.width)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines the raw float bits of both fields, with left weighted by 31.
        return Float.floatToIntBits(this.width) + Float.floatToIntBits(this.left) * 31;
    }

    @Override
    public final String toString() {
        // The right edge is computed rather than stored, so left 10 and width 30 print as right
        // 40. Each value passes through DpValues.format.
        StringBuilder builder = new StringBuilder().append("TabPosition(left=").append(DpValues.format(this.left)).append(", right=").append(DpValues.format(this.left + this.width)).append(", width=");
        builder.append(DpValues.format(this.width));
        builder.append(")");
        return builder.toString();
    }
}
