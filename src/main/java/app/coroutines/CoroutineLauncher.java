package app.coroutines;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

public interface CoroutineLauncher {
    /**
     * Launches function2 with the given CoroutineStart mode and returns the resulting Job.
     */
    Job launch(CoroutineStart coroutineStart, Function2 function2);
}
