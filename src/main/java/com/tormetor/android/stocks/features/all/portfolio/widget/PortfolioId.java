/*
 * Wraps an int portfolio identifier as a value object. Two instances are equal exactly when their
 * ints match, and the hash code is the int itself. Both getId and toString return its decimal
 * text, so 42 gives "42".
 */
package com.tormetor.android.stocks.features.all.portfolio.widget;

import identity.Identifiable;

import org.jetbrains.annotations.NotNull;

public final class PortfolioId implements Identifiable {
    
    public final int value;
    
    public PortfolioId(int value) {
        super();
        this.value = value;
    }
    
    @Override()
    public final boolean equals(@org.jetbrains.annotations.Nullable()
    java.lang.Object other) {
        if (other instanceof PortfolioId) {
            return this.value == ((PortfolioId)other).value;
        } else {
            return false;
        }
    }
    
    @NotNull()
    @Override()
    public final java.lang.String getId() {
        return String.valueOf(this.value);
    }
    
    @Override()
    public final int hashCode() {
        return this.value;
    }
    
    @NotNull()
    @Override()
    public final java.lang.String toString() {
        return String.valueOf(this.value);
    }
}
