/*
 * A lifecycle observer whose implementers override only the DefaultLifecycleObserver callbacks
 * they need, since the rest are no-ops.
 */
package com.tormetor.android.stocks.common.pin;

import androidx.lifecycle.DefaultLifecycleObserver;

public interface PinEntryCallback extends DefaultLifecycleObserver {
}
