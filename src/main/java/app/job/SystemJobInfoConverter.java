/*
 * Holds the component name of WorkManager's SystemJobService, built from the application context,
 * together with a log tag that carries the library's prefix.
 */
package app.job;

import android.content.ComponentName;
import android.content.Context;

import androidx.work.Logger;
import androidx.work.impl.background.systemjob.SystemJobService;

public final class SystemJobInfoConverter {

    public final ComponentName serviceComponent;

    public static final String tag;

    static {
        tag = Logger.tagWithPrefix("SystemJobInfoConverter");
    }

    public SystemJobInfoConverter(Context context) {
        context = context.getApplicationContext();
        this.serviceComponent = new ComponentName(context, SystemJobService.class);
    }
}
