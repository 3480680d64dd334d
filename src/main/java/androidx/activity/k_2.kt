package androidx.activity

import android.content.Intent
import java.io.Serializable

/**
 * The typed serializable-extra reads (Android 13 and up) of the activities, one per extra name.
 */
@Suppress("ClassName")
class k_2 {
    companion object {
        private fun read(intent: Intent, name: String): Serializable? =
            intent.getSerializableExtra(name, Serializable::class.java)

        /** The "arg_due_date" extra. */
        @JvmStatic
        fun B(intent: Intent) = read(intent, "arg_due_date")

        /** The "ETP_TYPE" extra. */
        @JvmStatic
        fun u(intent: Intent) = read(intent, "ETP_TYPE")

        /** The "SOURCE" extra. */
        @JvmStatic
        fun w(intent: Intent) = read(intent, "SOURCE")

        /** The "EXTRA_FINANCIAL_DETAILS_CONFIG" extra. */
        @JvmStatic
        fun s(intent: Intent) = read(intent, "EXTRA_FINANCIAL_DETAILS_CONFIG")

        /** The "EXTRA_FINANCIAL_DETAILS" extra. */
        @JvmStatic
        fun r(intent: Intent) = read(intent, "EXTRA_FINANCIAL_DETAILS")

        /** The "STATUS" extra. */
        @JvmStatic
        fun p(intent: Intent) = read(intent, "STATUS")
    }
}
