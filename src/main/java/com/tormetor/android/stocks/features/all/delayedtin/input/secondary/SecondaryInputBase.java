/*
 * Declares an empty abstract class that cannot be instantiated directly; SecondaryInputDefault
 * extends it.
 */
package com.tormetor.android.stocks.features.all.delayedtin.input.secondary;

public abstract class SecondaryInputBase {
}
