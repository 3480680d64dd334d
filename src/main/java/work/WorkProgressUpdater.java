/*
 * Class with no members; loading it only builds a prefixed WorkManager log tag.
 */
package work;

import androidx.work.Logger;

public final class WorkProgressUpdater {

    static {
        Logger.tagWithPrefix("WorkProgressUpdater");
    }
}
