package com.tormetor.android.stocks.ui.chip;

import androidx.compose.animation.b0_2;
import androidx.compose.ui.graphics.s_2;

import kotlin.m_2;

/**
 * Immutable value holder for four tag colors: text and background, each in a normal and a checked
 * form. Equality and hashing use all four fields.
 */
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

    @Override
    public final int hashCode() {
        int n = s_2.h;
        // Folds textColor, checkedTextColor, backgroundColor and checkedBackgroundColor in that
        // order, using 31 as the multiplier. It must cover the same fields as equals, so add any
        // new field to both.
        return m_2.a(this.checkedBackgroundColor) + b0_2.o(this.backgroundColor, b0_2.o(this.checkedTextColor, m_2.a(this.textColor) * 31, 31), 31);
    }

    @Override
    public final String toString() {
        // Each color is formatted through s_2.i before it is appended, so the output shows that
        // form rather than the raw long.
        final String i = s_2.i(this.textColor);
        final String i2 = s_2.i(this.checkedTextColor);
        final String i3 = s_2.i(this.backgroundColor);
        final String i4 = s_2.i(this.checkedBackgroundColor);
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

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        // This also rejects null. Because the class is final, instanceof cannot admit a subclass
        // that would break symmetry.
        if (!(o instanceof DefaultTagColors)) {
            return false;
        }
        final DefaultTagColors defaultTagColors = (DefaultTagColors)o;

        // Fields are compared through s_2.c rather than ==. The first mismatch returns false.
        if (!s_2.c(this.textColor, defaultTagColors.textColor)) {
            return false;
        }
        if (!s_2.c(this.checkedTextColor, defaultTagColors.checkedTextColor)) {
            return false;
        }
        if (!s_2.c(this.backgroundColor, defaultTagColors.backgroundColor)) {
            return false;
        }
        if (!s_2.c(this.checkedBackgroundColor, defaultTagColors.checkedBackgroundColor)) {
            return false;
        }
        return true;
    }
}
