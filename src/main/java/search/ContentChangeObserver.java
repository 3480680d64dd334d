/*
 * ContentObserver whose callbacks branch on an integer kind fixed at construction, casting the
 * source object to the type that kind expects. Kind 0 requeries a CursorHolder's cursor, kinds 2
 * and 3 reset fields on their source under locks, and kind 1 forwards Uri changes to the source's
 * c method; other kinds keep the ContentObserver defaults.
 */
package search;

import android.database.ContentObserver;
import android.net.Uri;
import android.os.Handler;

import androidx.emoji2.text.x_2;

import com.google.android.gms.internal.auth.i_2;
import com.google.android.gms.internal.auth.s_2;
import com.google.android.gms.internal.measurement.e3_2;

import java.util.Iterator;

/**
 * Content observer whose reaction to a change depends on its kind.
 */
public final class ContentChangeObserver extends ContentObserver {

    public final int kind;

    public final Object source;

    /**
     * Passes a null Handler, so callbacks run on the delivering thread; kind and source type must
     * match or onChange throws ClassCastException.
     */
    public ContentChangeObserver(Object sourceInput, int kindInput) {
        super(null);

        this.kind = kindInput;
        this.source = sourceInput;
    }

    @Override
    public boolean deliverSelfNotifications() {

        // Only the cursor kind also receives changes this observer itself caused.
        switch (this.kind) {
            case 0:
                return true;
            default:
                return super.deliverSelfNotifications();
        }
    }

    @Override
    public void onChange(boolean selfChange) {

        i_2 sourceInput;
        CursorHolder holderInput;
        e3_2 sourceInput2;

        switch (this.kind) {
            case 0:

                holderInput = (CursorHolder) this.source;

                // Requeries only when enabled and the cursor is still open, storing the outcome in
                // requeried.
                if (holderInput.requeryOnChange) {
                    if (holderInput.cursor != null && !holderInput.cursor.isClosed())
                        holderInput.requeried = holderInput.cursor.requery();
                }
                break;
            case 2:

                sourceInput = (i_2) this.source;
                // Sets e to null and increments s_2.h together while holding the lock on d.
                synchronized (sourceInput.d) {
                    sourceInput.e = null;
                    s_2.h.incrementAndGet();
                }
                synchronized (sourceInput) {
                    Iterator iterator = sourceInput.f.iterator();
                    if (iterator.hasNext()) {
                        android.support.v4.media.session.a.G(iterator.next());
                        throw null;
                    }
                }
                break;
            case 3:

                sourceInput2 = (e3_2) this.source;
                // Sets f to null and runs c while holding the lock on e.
                synchronized (sourceInput2.e) {
                    sourceInput2.f = null;
                    sourceInput2.c.run();
                }

                synchronized (sourceInput2) {
                    Iterator iterator = sourceInput2.g.iterator();
                    if (iterator.hasNext()) {
                        android.support.v4.media.session.a.G(iterator.next());
                        throw null;
                    }
                }
                break;
            default:
                super.onChange(selfChange);
        }
    }

    @Override
    public void onChange(boolean selfChange, Uri uri) {

        x_2 sourceInput;

        switch (this.kind) {
            // Only kind 1 overrides this overload; for other kinds the ContentObserver default
            // routes it to onChange(boolean).
            case 1:

                sourceInput = (x_2) this.source;

                sourceInput.c();
                break;
            default:
                super.onChange(selfChange, uri);
        }
    }

    /**
     * Fixes kind 0 and binds a new Handler, which needs a Looper on the constructing thread;
     * callbacks are posted there.
     */
    public ContentChangeObserver(CursorHolder holderInput) {
        super(new Handler());

        this.kind = 0;
        this.source = holderInput;
    }
}
