/*
 * Keeps a lifecycle owner and an event observer together and, when dispose runs, hands the stored
 * observer to c on the owner's lifecycle.
 */
package com.tormetor.android.stocks.features.all.alert.detail.ui;

import androidx.compose.runtime.k0_2;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

// Снимает наблюдателя с жизненного цикла владельца при освобождении.
public final class LifecycleObserverDisposable implements k0_2 {
    public final int type;
    public final LifecycleOwner owner;
    public final LifecycleEventObserver observer;

    public LifecycleObserverDisposable(
        LifecycleOwner owner,
        LifecycleEventObserver observer,
        int type
    ) {
        this.type = type;
        this.owner = owner;
        this.observer = observer;
    }

    @Override
    public final void dispose() {
        int type = this.type;
        LifecycleEventObserver lifecycleEventObserver = this.observer;
        // getLifecycle is called at dispose time, not in the constructor, so the call reaches
        // whatever lifecycle the owner reports then.
        LifecycleOwner lifecycleOwner = this.owner;
        // type only selects a branch: 0, 1 and any other value all make the same call.
        switch (type) {
            case 0:
                lifecycleOwner.getLifecycle().c(lifecycleEventObserver);
                return;
            case 1:
                lifecycleOwner.getLifecycle().c(lifecycleEventObserver);
                return;
            default:
                lifecycleOwner.getLifecycle().c(lifecycleEventObserver);
                return;
        }
    }
}
