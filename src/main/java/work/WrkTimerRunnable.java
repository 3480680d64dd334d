/*
 * Runs when a WorkTimer's timer expires for one work generation id. Under the timer's lock it
 * removes its own entry from runnableMap. Only if the entry was still there does it remove the
 * listener and submit a WorkCommandTask on the handler's executor. Because stopTimer takes the
 * same lock, whichever call removes the entry first wins.
 */
package work;

import androidx.work.Logger;

import app.work2.WorkGenerationId;
import commands.WorkCommandHandler;
import commands.WorkCommandTask;

/**
 * A {@link Runnable} that is run when the timer of a {@link WorkTimer} expires.
 */
public final class WrkTimerRunnable implements Runnable {
    public final WorkTimer timer;
    public final WorkGenerationId workGenerationalId;

    public WrkTimerRunnable(WorkTimer timer, WorkGenerationId workGenerationalId) {
        this.timer = timer;
        this.workGenerationalId = workGenerationalId;
    }

    @Override
    public final void run() {
        synchronized (timer.lock) {
            WrkTimerRunnable removed =
                    timer.runnableMap.remove(workGenerationalId);
            if (removed != null) {
                TimeLimitListener listener =
                        timer.listenerMap.remove(workGenerationalId);
                if (listener != null) {
                    // The listener must be a WorkCommandHandler; any other TimeLimitListener makes
                    // this cast throw.
                    WorkCommandHandler handler = (WorkCommandHandler) listener;
                    Logger logger = Logger.get();
                    String message = "Exceeded time limits on execution for " + workGenerationalId;
                    logger.debug(WorkCommandHandler.TAG, message);
                    handler.executor.execute(new WorkCommandTask(handler, 3));
                }
            } else {
                // Reached when stopTimer or an earlier run has already removed the entry.
                Logger.get()
                        .debug("WrkTimerRunnable", String.format("Timer with %s is already marked as complete.",
                                workGenerationalId));
            }
        }
    }
}
