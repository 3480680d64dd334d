package work;

import androidx.work.Logger;

import java.util.HashMap;

import app.work2.WorkGenerationId;

/**
 * Keeps the timers of running work together with their time limit listeners.
 */
public final class WorkTimer {
    public static final String TAG = Logger.tagWithPrefix("WorkTimer");

    public final com.google.mlkit.common.sdkinternal.b_2 logger;
    /**
     * Both maps use the same key and are read or changed only while holding lock, both here and in
     * WrkTimerRunnable.
     */
    public final HashMap<WorkGenerationId, WrkTimerRunnable> runnableMap = new HashMap<>();
    public final HashMap<WorkGenerationId, TimeLimitListener> listenerMap = new HashMap<>();
    public final Object lock;

    public WorkTimer(com.google.mlkit.common.sdkinternal.b_2 logger) {
        this.logger = logger;
        lock = new Object();
    }

    /**
     * Stops a timer for a particular WorkSpec.
     *
     * @param workGenerationalId The {@link WorkGenerationId} corresponding to the WorkSpec.
     */
    public final void stopTimer(WorkGenerationId workGenerationalId) {
        synchronized (lock) {
            // The listener is removed only when a runnable was present. An unknown or already
            // stopped id does nothing.
            if (runnableMap.remove(workGenerationalId) != null) {
                Logger.get().debug(TAG, "Stopping timer for " + workGenerationalId);
                listenerMap.remove(workGenerationalId);
            }
        }
    }
}
