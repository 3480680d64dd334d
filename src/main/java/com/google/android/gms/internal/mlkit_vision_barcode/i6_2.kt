package com.google.android.gms.internal.mlkit_vision_barcode

import android.app.Activity
import android.content.res.Configuration
import com.google.firebase.crashlytics.FirebaseCrashlytics

/** Helpers that the shrinker merged under one name: crash reports, lists and the device class. */
@Suppress("ClassName")
class i6_2 {
    /** Records caught errors in the crash reports. */
    class Reporter {
        /** Records [error] as a non-fatal crash. */
        fun a(error: Throwable) = FirebaseCrashlytics.getInstance().recordException(error)
    }

    companion object {
        private val reporter = Reporter()

        /** The crash reporter. */
        @JvmStatic
        fun e(): Reporter = reporter

        /** A fixed-size list of [elements]. */
        @JvmStatic
        fun <T> j(vararg elements: T): List<T> = elements.asList()

        /** A fixed-size list of the elements of [elements]. */
        @JvmStatic
        @JvmName("jArray")
        fun <T> j(elements: Array<out T>): List<T> = elements.asList()

        /** A list of the single [element]. */
        @JvmStatic
        fun <T> i(element: T): List<T> = listOf(element)

        /** True on a tablet: a screen of the large size class or more. */
        @JvmStatic
        fun h(activity: Activity): Boolean =
            (activity.resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK) >=
                Configuration.SCREENLAYOUT_SIZE_LARGE
    }
}
