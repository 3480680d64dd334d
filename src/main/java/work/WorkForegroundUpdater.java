/*
 * Holds a TaskExecutor, an IncludedLayouts instance and a WorkSpecDao taken from the WorkDatabase,
 * for use as an androidx.work.h_2.
 */
package work;

import androidx.work.Logger;
import androidx.work.impl.WorkDatabase;

import app.work2.IncludedLayouts;
import app.work2.WorkSpecDao;
import tasks.TaskExecutor;

public final class WorkForegroundUpdater implements androidx.work.h_2 {

    static {
        Logger.tagWithPrefix("WMFgUpdater");
    }

    public final TaskExecutor taskExecutor;
    public final WorkSpecDao workSpecDao;
    public final IncludedLayouts taskExecutor2;

    public WorkForegroundUpdater(
            WorkDatabase workDatabase,
            TaskExecutor taskExecutor,
            IncludedLayouts foregroundProcessor) {

        this.taskExecutor = taskExecutor;
        this.taskExecutor2 = foregroundProcessor;
        // The database is read once here, so it must not be null.
        this.workSpecDao = workDatabase.x();
    }

}
