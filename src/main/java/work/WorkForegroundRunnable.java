/*
 * Runnable that reports through future, which exists from construction so callers can wait on it
 * before run. For expedited work on Android versions before S, run posts a task to the task
 * executor's executor and listens on a separate future. In every other case it completes future
 * with null at once.
 */
package work;

import android.content.Context;
import android.os.Build;

import androidx.work.Logger;
import androidx.work.impl.utils.futures.SettableFuture;

import java.util.concurrent.Executor;

import app.work2.IncludedLayouts;
import app.work2.WorkSpec;

public final class WorkForegroundRunnable implements Runnable {
    public static final String TAG = Logger.tagWithPrefix("WorkForegroundRunnable");

    public final Context context;
    public final SettableFuture future = SettableFuture.create();
    public final androidx.work.o_2 foregroundInfo;
    public final androidx.work.h_2 foregroundUpdater;
    public final WorkSpec workSpec;
    public final IncludedLayouts taskExecutor;

    public WorkForegroundRunnable(
            Context context,
            WorkSpec workSpec,
            androidx.work.o_2 foregroundInfo,
            androidx.work.h_2 foregroundUpdater,
            IncludedLayouts taskExecutor) {
        this.context = context;
        this.workSpec = workSpec;
        this.foregroundInfo = foregroundInfo;
        this.foregroundUpdater = foregroundUpdater;
        this.taskExecutor = taskExecutor;
    }

    @Override
    public final void run() {
        if (workSpec.expedited && Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            // This local future shadows the field, so within this branch future means the local
            // one, which the posted task and the listener both receive; the field is not set here.
            final SettableFuture future = SettableFuture.create();
            Executor executor = taskExecutor.getExecutor();

            executor.execute(
                    new androidx.camera.video.internal.encoder.s_2(14, this, future));
            // The listener runs on the same executor once the local future completes.
            future.addListener(
                    new androidx.appcompat.widget.j_2(
                            14, this, future),
                    taskExecutor.getExecutor());
            return;
        }
        future.set(null);
    }

}
