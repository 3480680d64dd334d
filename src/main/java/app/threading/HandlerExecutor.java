/*
 * Runs each task in one of two ways chosen by mode: with mode 0, target must be an IncludedLayouts
 * whose handler receives the post; with any other mode, target must be an Executor.
 */
package app.threading;

import android.os.Handler;

import java.util.concurrent.Executor;

import app.crypto.CryptoPropAgreementAcceptedObserver;

import app.work2.IncludedLayouts;

public final class HandlerExecutor implements Executor {
    public final int mode;
    public final Object target;

    public HandlerExecutor(Object obj, int i) {
        this.mode = i;
        this.target = obj;
    }

    @Override // java.util.concurrent.Executor
    public final void execute(Runnable runnable) {
        int i = this.mode;
        Object obj = this.target;
        // A target that does not match its mode fails with ClassCastException at the cast.
        switch (i) {
            case 0:
                ((Handler) ((IncludedLayouts) obj).handler).post(runnable);
                return;
            default:
                ((Executor) obj).execute(new CryptoPropAgreementAcceptedObserver(runnable, 0));
                return;
        }
    }
}
