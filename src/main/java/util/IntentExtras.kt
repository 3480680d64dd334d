package util

import android.content.Intent

/** The string extra [key]; throws IllegalArgumentException when it is absent. */
fun Intent.getRequiredStringExtra(key: String): String =
    requireNotNull(getStringExtra(key)) { "Expected $key to have non-null string" }
