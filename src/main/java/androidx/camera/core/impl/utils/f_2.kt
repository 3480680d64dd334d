/*
 * Gives each thread its own lazily built helper object, chosen by the integer kind fixed at
 * construction: date formatters, AES ciphers, a random generator, graphics scratch objects, simple
 * flags and counters, or a looper-bound executor or dispatcher. ThreadLocal calls initialValue the
 * first time a thread reads the value, and initialValue dispatches on a_3. Kinds that share a
 * construction pattern delegate to a(), b() or c(), which switch on a_3 again to pick the exact
 * pattern or algorithm. Because every thread gets a separate instance, stateful objects such as
 * SimpleDateFormat and Cipher are not shared across threads.
 */
package androidx.camera.core.impl.utils

import android.graphics.Path
import android.graphics.PathMeasure
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import androidx.camera.core.impl.utils.executor.d_2
import androidx.compose.ui.platform.m0_2
import com.google.android.gms.internal.mlkit_common.o_2
import com.google.crypto.tink.internal.v_2
import engines.EngineFactories
import executors.CameraExecutors
import http.HttpUtil
import java.security.GeneralSecurityException
import java.security.SecureRandom
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.Random
import java.util.TimeZone
import javax.crypto.Cipher

/**
 * Thread-local whose initial value depends on the kind passed to the constructor.
 */
public class f_2(@JvmField val a_3: Int) : ThreadLocal<Any?>() {
    /**
     * Runs inside ThreadLocal.get() on a thread's first read; if it throws, nothing is stored and
     * the next get() calls it again. Kinds 0 to 2 and 22 go to a(), 11, 12 and 14 to 16 go to b(),
     * and 17 and 20 go to c(). Any kind above 22 or below 0 yields the thread's name.
     */
    public override fun initialValue(): Any? {
        return when (a_3) {
            0 -> a()
            1 -> a()
            2 -> a()
            3 -> {
                // Picks a per-thread executor from the calling thread's looper: the shared
                // main-thread executor on the main thread, a d_2 over a Handler for any other
                // looper thread, and null on a thread with no looper.
                val executor: d_2?
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    executor = CameraExecutors.mainThreadExecutor()
                } else if (Looper.myLooper() != null) {
                    val looper = Looper.myLooper()
                    // myLooper is already known to be non-null on this branch, so the !! cannot
                    // fail.
                    val handler = Handler(looper!!)
                    executor = d_2(handler)
                } else {
                    executor = null
                }
                executor
            }
            4 -> {
                m0_2.m
                // Both Choreographer.getInstance and the explicit check need a Looper on the
                // calling thread; on a plain thread this kind throws IllegalStateException instead
                // of storing a value.
                val choreographer = Choreographer.getInstance()
                val looper = Looper.myLooper() ?: throw IllegalStateException("no Looper on this thread")
                val handler = o_2.f(looper)
                val dispatcher = m0_2(choreographer, handler)
                dispatcher.plus(dispatcher.l)
            }
            5 -> PathMeasure()
            6 -> {
                val path: Path = when (a_3) {
                    6 -> Path()
                    else -> Path()
                }
                path
            }
            7 -> {
                val path: Path = when (a_3) {
                    6 -> Path()
                    else -> Path()
                }
                path
            }
            8 -> FloatArray(4)
            9 -> false
            10 -> 0L
            11 -> b()
            12 -> b()
            13 -> {
                v_2.a
                // Prefer the SHA1PRNG of the known providers, then the platform default.
                val instance: Random = try {
                    SecureRandom.getInstance("SHA1PRNG", "GmsCore_OpenSSL")
                } catch (e: GeneralSecurityException) {
                    try {
                        SecureRandom.getInstance("SHA1PRNG", "AndroidOpenSSL")
                    } catch (e1: GeneralSecurityException) {
                        try {
                            SecureRandom.getInstance("SHA1PRNG", "Conscrypt")
                        } catch (e2: GeneralSecurityException) {
                            SecureRandom()
                        }
                    }
                }
                // Drawing one value right away makes a SHA1PRNG seed itself, so a later setSeed
                // call only adds to that seed instead of fixing the output.
                instance.nextLong()
                instance
            }
            14 -> b()
            15 -> b()
            16 -> b()
            17 -> c()
            18 -> StringBuilder("Picasso-")
            19 -> Random()
            20 -> c()
            21 -> false
            22 -> a()
            else -> Thread.currentThread().name
        }
    }

    /**
     * Switches on a_3 again: 0, 1 and 2 give the date, time and date-time patterns, and any other
     * kind (only 22 reaches here) gets the dotted pattern with milliseconds. Locale.US keeps
     * digits and separators fixed whatever the device locale.
     */
    public fun a(): SimpleDateFormat {
        return when (a_3) {
            0 -> SimpleDateFormat("yyyy:MM:dd", Locale.US)
            1 -> SimpleDateFormat("HH:mm:ss", Locale.US)
            2 -> SimpleDateFormat("yyyy:MM:dd HH:mm:ss", Locale.US)
            else -> SimpleDateFormat("yyyy.MM.dd HH:mm:ss.SSS", Locale.US)
        }
    }

    /**
     * Kinds 11, 12, 14 and 15 map to GCM, GCM-SIV, CTR and ECB, and any other kind (only 16
     * reaches here) maps to CTR again. A missing algorithm is rethrown unchecked as
     * IllegalStateException, so it surfaces from the ThreadLocal's get().
     */
    public fun b(): Cipher {
        return when (a_3) {
            11 -> {
                try {
                    EngineFactories.CIPHER.getInstance("AES/GCM/NoPadding") as Cipher
                } catch (e: GeneralSecurityException) {
                    throw IllegalStateException(e)
                }
            }
            12 -> {
                try {
                    EngineFactories.CIPHER.getInstance("AES/GCM-SIV/NoPadding") as Cipher
                } catch (e: GeneralSecurityException) {
                    throw IllegalStateException(e)
                }
            }
            14 -> {
                try {
                    EngineFactories.CIPHER.getInstance("AES/CTR/NoPadding") as Cipher
                } catch (e: GeneralSecurityException) {
                    throw IllegalStateException(e)
                }
            }
            15 -> {
                try {
                    EngineFactories.CIPHER.getInstance("AES/ECB/NOPADDING") as Cipher
                } catch (e: GeneralSecurityException) {
                    throw IllegalStateException(e)
                }
            }
            else -> {
                try {
                    EngineFactories.CIPHER.getInstance("AES/CTR/NOPADDING") as Cipher
                } catch (e: GeneralSecurityException) {
                    throw IllegalStateException(e)
                }
            }
        }
    }

    public fun c(): SimpleDateFormat {
        return when (a_3) {
            17 -> {
                // The quoted 'Z' is literal text, not a zone field, so the output is correct only
                // because the formatter's zone is set to UTC.
                SimpleDateFormat("yyyy-MM-dd\'T\'HH:mm:ss.SSS\'Z\'", Locale.US).apply {
                    timeZone = TimeZone.getTimeZone("UTC")
                }
            }
            else -> {
                SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss \'GMT\'", Locale.US).apply {
                    // Non-lenient parsing rejects out-of-range fields such as day 32 instead of
                    // rolling them into the next month; GMT is literal text, so the zone actually
                    // applied is whatever HttpUtil.DEFAULT_TIME_ZONE holds.
                    isLenient = false
                    timeZone = HttpUtil.DEFAULT_TIME_ZONE
                }
            }
        }
    }
}
