package app.coroutines

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job

interface CoroutineLauncher {
    /**
     * Launches block with the given CoroutineStart mode and returns the resulting Job.
     */
    fun launch(start: CoroutineStart, block: suspend CoroutineScope.() -> Unit): Job
}
