/*
 * Counts holders of a named resource with an atomic counter: acquire adds one, release subtracts
 * one, and a release that would leave the count below zero throws.
 */
package resource.refcount;

import android.os.SystemClock;
import android.text.TextUtils;

import app.session.ResourceHolder;


import java.util.concurrent.atomic.AtomicInteger;

public final class ResourceCounter implements ResourceHolder {
    public final AtomicInteger counter = new AtomicInteger(0);
    public final String resourceName;

    /**
     * TextUtils.isEmpty is true for both null and the empty string, so either is rejected before
     * any field is set.
     */
    public ResourceCounter(String resourceName) {
        if (TextUtils.isEmpty(resourceName)) {
            throw new IllegalArgumentException("resourceName cannot be empty or null!");
        }
        this.resourceName = resourceName;
    }

    public final void acquire() {
        // getAndIncrement returns the old value, so this branch runs only on the 0 to 1
        // transition.
        if (this.counter.getAndIncrement() == 0) {
            SystemClock.uptimeMillis();
        }
    }

    public final void release() {
        int iDecrementAndGet = this.counter.decrementAndGet();
        if (iDecrementAndGet == 0) {
            SystemClock.uptimeMillis();
        }
        // The decrement has already happened, so the counter stays negative after the throw; one
        // acquire then two releases gives 1, 0, -1 and reports counterVal=-1.
        if (iDecrementAndGet <= -1) {
            throw new IllegalStateException("Counter has been corrupted! counterVal=" + iDecrementAndGet);
        }
    }
}
