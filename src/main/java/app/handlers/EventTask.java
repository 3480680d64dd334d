/*
 * Packs four arguments into one object that several callback interfaces read differently: the
 * constructor used decides what first, second and third hold, and each method casts them back to
 * its own types. a schedules a Runnable or Callable on the executor held in first. accept, apply
 * and handle forward the stored values to NFC, capture and recording helpers. execute bumps the
 * attempt counts of stored events, then stores a next time derived from delayMillis.
 */
package app.handlers;

import androidx.camera.camera2.internal.l_2;
import androidx.work.impl.n_2;

import app.callback.ResultCallback;
import app.callback.ValueSupplier;
import app.events.AllItemEventMapCollector;
import app.persistence.EventStore;
import app.recording.DefaultEventRecorder;
import app.synchronization.GuardedTask;
import app.time.DefaultClock;
import app.transport.TransportKey;

import com.ixsafen.android.sdk.capture.internal.nfc.NfcInteractorImpl;
import com.ixsafen.android.sdk.capture.internal.nfc.NfcReadState;
import com.ixsafen.android.sdk.capture.ui.camera.util.DocumentAutoCaptureHelper;
import com.ixsafen.android.sdk.capture.validation.OnDeviceValidationType;

import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;

import java.util.concurrent.Callable;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.jvm.functions.Function0;

public final class EventTask implements GuardedTask, com.google.firebase.concurrent.g_2, ResultCallback, Consumer, Function {
    /**
     * Read only by a: 1 selects the Callable branch, and every other value selects the Runnable
     * branch.
     */
    public final int mode;
    /**
     * Untyped slots that each interface method casts to its own types, so an object built for one
     * method throws ClassCastException if another method is called on it.
     */
    public final Object first;
    public final long delayMillis;
    public final Object second;
    public final Object third;

    public EventTask(ObservableEmitter emitter, long delayMillis, NfcInteractorImpl interactor, AtomicInteger counter) {
        this.mode = 4;
        this.first = emitter;
        this.delayMillis = delayMillis;
        this.second = interactor;
        this.third = counter;
    }

    public EventTask(Object first, Object second, long delayMillis, Object third, int mode) {
        this.mode = mode;
        this.first = first;
        this.second = second;
        this.delayMillis = delayMillis;
        this.third = third;
    }

    /**
     * Sets mode 0 and holds the uploader, event ids and transport key that execute casts back.
     */
    public EventTask(EventUploader uploader, Iterable events, TransportKey transportKey, long delayMillis) {
        this.mode = 0;
        this.first = uploader;
        this.second = events;
        this.third = transportKey;
        this.delayMillis = delayMillis;
    }

	@Override
	public ScheduledFuture a(final com.google.firebase.concurrent.f_2 target) {
        final int mode = this.mode;
        
        final long delayMillis = this.delayMillis;
        final Object third = this.third;
        final Object second = this.second;
        final Object first = this.first;

        switch (mode) {
            default: {
	            final com.google.firebase.concurrent.e_2 executor = (com.google.firebase.concurrent.e_2) first;
                final Runnable runnable = (Runnable) second;
                final TimeUnit timeUnit = (TimeUnit) third;
            	final com.google.firebase.concurrent.c_2 task = new com.google.firebase.concurrent.c_2(executor, runnable, target, 2);
            	return executor.b.schedule(task, delayMillis, timeUnit);
            }
            
            // Mode 1 wraps a Callable instead of a Runnable; both branches schedule on the
            // executor's b with the stored delay and unit and return its future.
            case 1: {
	            final com.google.firebase.concurrent.e_2 executor = (com.google.firebase.concurrent.e_2) first;
                final Callable callable = (Callable) second;
                final TimeUnit timeUnit = (TimeUnit) third;
                final n_2 task = new n_2(1, executor, callable, target);
                return executor.b.schedule(task, delayMillis, timeUnit);
            }
        }
	}

    @Override
    public final void accept(final Object o) {
        NfcInteractorImpl.i((ObservableEmitter)this.first, this.delayMillis, (NfcInteractorImpl) this.second, (AtomicInteger) this.third, (NfcReadState)o);
    }

    @Override
    public final Object apply(final Object o) {
        return DocumentAutoCaptureHelper.e((DocumentAutoCaptureHelper) this.first, (OnDeviceValidationType[]) this.second, this.delayMillis, (Function0) this.third, (Long) o);
    }

    /**
     * Fetches the recorder from the supplier only when called, then records the two strings, the
     * delay and the collector.
     */
    @Override
    public final void handle(final ValueSupplier valueSupplier) {
        ((DefaultEventRecorder) valueSupplier.get()).record((String) this.first, (String) this.second, this.delayMillis, (AllItemEventMapCollector) this.third);
    }

    @Override
    public final Object execute() {
        final EventUploader uploader = (EventUploader) this.first;
        final Iterable iterable = (Iterable) this.second;
        final TransportKey transportKey = (TransportKey) this.third;

        final EventStore store = (EventStore) uploader.eventStore;

        // Skips the attempt update when no events are given, so the id list in the SQL is built
        // only from a non-empty iterable.
        if (iterable.iterator().hasNext()) {
            final String string = "UPDATE events SET num_attempts = num_attempts + 1 WHERE _id in " + EventStore.formatIdList(iterable);

            // The update and the query that counts, per transport, events with 16 or more attempts
            // are handed together to one transaction.
            store.runInTransaction(new androidx.camera.view.d_2(5, store, string, "SELECT COUNT(*), transport_name FROM events WHERE num_attempts >= 16 GROUP BY transport_name"));
        }

        // For example, a clock time of 1000 and a delayMillis of 30000 give 31000; this step runs
        // even when the event list is empty.
        final long nextTime = ((DefaultClock) uploader.clock).getTime() + this.delayMillis;

        store.runInTransaction(new l_2(nextTime, transportKey));

        return null;
    }
}
