package xl

import org.slf4j.Logger
import org.slf4j.LoggerFactory

/** The logger factory. */
@Suppress("ClassName")
class c_2 {
    companion object {
        /** The logger named [name]. */
        @JvmStatic
        fun c(name: String): Logger = LoggerFactory.getLogger(name)
    }
}
