package wu

import org.slf4j.Logger

/** A named logger: [e] for progress, [c] for warnings, [d] for errors. */
@Suppress("ClassName")
class b_2(private val logger: Logger) {
    fun e(message: String) = logger.debug(message)

    fun c(message: String) = logger.warn(message)

    @JvmOverloads
    fun d(message: String, error: Throwable? = null) = logger.error(message, error)
}
