package app.coroutines;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.u1_2;

public interface CoroutineLauncher {
    /**
     * Launches function2 with the given CoroutineStart mode and returns the resulting u1_2.
     */
    u1_2 launch(CoroutineStart coroutineStart, Function2 function2);
}
