package wu

import org.slf4j.LoggerFactory

/** The factory of named loggers. */
@Suppress("ClassName")
class c_2 {
    companion object {
        /** The logger named [name]. */
        @JvmStatic
        fun d(name: String): b_2 = b_2(LoggerFactory.getLogger(name))
    }
}
