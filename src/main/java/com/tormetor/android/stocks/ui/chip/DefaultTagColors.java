/*
 * Immutable value holder for four color values stored as longs: text and background, each with a
 * checked variant. It implements TagColors, and equals and hashCode are defined over all four
 * fields so instances compare by value. toString renders each field in hex.
 */
package com.tormetor.android.stocks.ui.chip;

public final class DefaultTagColors implements TagColors {
    public final long textColor;
    public final long checkedTextColor;
    public final long backgroundColor;
    public final long checkedBackgroundColor;

    public DefaultTagColors(final long textColor, final long checkedTextColor, final long backgroundColor, final long checkedBackgroundColor) {
        this.textColor = textColor;
        this.checkedTextColor = checkedTextColor;
        this.backgroundColor = backgroundColor;
        this.checkedBackgroundColor = checkedBackgroundColor;
    }

    /**
     * Combines the four fields in declaration order with the usual multiply-by-31 scheme.
     * Long.hashCode(v) is (int)(v ^ (v >>> 32)), which folds the high and low halves of each long
     * together. Equal objects therefore always produce equal hashes.
     */
    @Override
    public final int hashCode() {
        return ((Long.hashCode(this.textColor) * 31 + Long.hashCode(this.checkedTextColor)) * 31 + Long.hashCode(this.backgroundColor)) * 31 + Long.hashCode(this.checkedBackgroundColor);
    }

    /**
     * Long.toHexString prints the unsigned value with no leading zeros. A value with its top bit
     * set still prints as 16 hex digits, not with a minus sign.
     */
    @Override
    public final String toString() {
        // Each color is appended as the hex of its packed value.
        final String i = Long.toHexString(this.textColor);
        final String i2 = Long.toHexString(this.checkedTextColor);
        final String i3 = Long.toHexString(this.backgroundColor);
        final String i4 = Long.toHexString(this.checkedBackgroundColor);
        final StringBuilder sb = new StringBuilder("DefaultTagColors(textColor=");
        sb.append(i);
        sb.append(", checkedTextColor=");
        sb.append(i2);
        sb.append(", backgroundColor=");
        sb.append(i3);
        sb.append(", checkedBackgroundColor=");
        sb.append(i4);
        sb.append(")");
        return sb.toString();
    }

    /**
     * The class is final, so instanceof here accepts only DefaultTagColors itself. Equality needs
     * all four longs to match exactly, which keeps it consistent with hashCode.
     */
    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof DefaultTagColors)) {
            return false;
        }
        final DefaultTagColors defaultTagColors = (DefaultTagColors)o;

        // The first mismatch returns false.
        if (this.textColor != defaultTagColors.textColor) {
            return false;
        }
        if (this.checkedTextColor != defaultTagColors.checkedTextColor) {
            return false;
        }
        if (this.backgroundColor != defaultTagColors.backgroundColor) {
            return false;
        }
        if (this.checkedBackgroundColor != defaultTagColors.checkedBackgroundColor) {
            return false;
        }
        return true;
    }
}
