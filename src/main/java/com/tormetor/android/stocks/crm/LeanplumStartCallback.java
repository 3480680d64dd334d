/*
 * Receives the Leanplum start result and logs whether it succeeded, using the logger of the
 * LeanplumManagerImpl given at construction.
 */
package com.tormetor.android.stocks.crm;

import com.leanplum.callbacks.StartCallback;

public final class LeanplumStartCallback extends StartCallback {
    public final LeanplumManagerImpl logHolder;

    public LeanplumStartCallback(LeanplumManagerImpl leanplumManagerImpl) {
        this.logHolder = leanplumManagerImpl;
    }

    @Override
    public final void onResponse(boolean success) {
        LeanplumManagerImpl leanplumManagerImpl = this.logHolder;
        leanplumManagerImpl.getLogger().info("Leanplum response received: " + success);
    }
}
