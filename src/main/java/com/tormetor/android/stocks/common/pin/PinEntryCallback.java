package com.tormetor.android.stocks.common.pin;

import androidx.lifecycle.j_2;

/**
 * Adds no members beyond those it inherits.
 */
public interface PinEntryCallback extends j_2 {
}
