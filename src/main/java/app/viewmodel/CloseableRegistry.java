/*
 * Holds registered entries and lets closeAll run only on the main thread, throwing
 * IllegalStateException on any other thread; with an empty set, closeAll returns without doing
 * anything.
 */
package app.viewmodel;

import android.os.Looper;

import com.google.android.gms.internal.mlkit_vision_barcode.l6_2;

import java.util.HashSet;
import java.util.Iterator;

public final class CloseableRegistry {
    public final HashSet closeables = new HashSet<>();

    public final void closeAll() {
        // The main looper's thread is cached in a shared static field the first time this runs.
        if (l6_2.a_3 == null) {
            l6_2.a_3 = Looper.getMainLooper().getThread();
        }
        if (Thread.currentThread() != l6_2.a_3) {
            throw new IllegalStateException("Must be called on the Main thread.");
        }
        Iterator iterator = closeables.iterator();

        // Any registered entry fails here.
        if (iterator.hasNext()) {
            android.support.v4.media.session.a.G(iterator.next());
            throw null;
        }
    }
}
