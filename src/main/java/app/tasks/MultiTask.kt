/*
 * Packs many small callbacks into one class. The kind value decides what primary and secondary
 * hold, and each constructor sets them up for its kind. Each overridden method casts the two
 * fields to the types its kind expects, so calling it on an instance of another kind throws
 * ClassCastException. Kind 8 gathers "name=value" strings through appendPair for toString to
 * print. The fallback constructor branch creates the observer map that h and a lock on, and the
 * Context constructor creates the telemetry client and timestamp that logInvocation reads.
 */
package app.tasks

import android.content.Context
import android.graphics.SurfaceTexture
import android.os.SystemClock
import androidx.camera.camera2.internal.i_2
import androidx.camera.core.ImageProxy
import androidx.camera.core.h_2
import androidx.camera.core.impl.l0_2
import androidx.camera.core.impl.q0_2
import androidx.camera.core.impl.r0_2
import androidx.camera.view.x_2
import androidx.camera.view.y_2
import androidx.compose.runtime.collection.g_2
import androidx.lifecycle.MutableLiveData
import androidx.room.c0_2
import app.callback.ResultCallback
import com.google.android.gms.common.internal.MethodInvocation
import com.google.android.gms.common.internal.TelemetryData
import com.google.android.gms.internal.measurement.n_2
import com.google.android.gms.internal.measurement.u_2
import com.google.android.gms.internal.mlkit_common.o_2
import com.google.android.gms.internal.mlkit_vision_barcode.j9_2
import com.google.common.util.concurrent.ListenableFuture
import com.google.firebase.messaging.s_2
import com.google.gson.JsonIOException
import com.google.gson.internal.k_2
import com.leanplum.LeanplumFirebaseServiceHandler
import crypto.KeyParameters
import crypto.Variant
import executors.ExecutorProvider
import flags.FlagState
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.schedulers.Timed
import logging.Logger
import options.TelemetryOptionsBuilder
import runnables.TaskRunnable
import telemetry.TelemetryClient
import telemetry.TelemetryOptions
import telemetryclient.TelemetryClientImpl
import java.lang.ref.Reference
import java.lang.ref.ReferenceQueue
import java.security.GeneralSecurityException
import java.util.Arrays
import java.util.Collections
import java.util.IdentityHashMap
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicLong

// Shared implementation whose behaviour is selected by [kind].
class MultiTask(
    @JvmField var kind: Int, @JvmField var primary: Any?, @JvmField var secondary: Any?
) : ResultCallback, u_2, r0_2, k_2, Function<Any, Any> {

    /**
     * Kinds 4, 7, 12 and 14 get their own initial state. Any other kind falls to the else branch,
     * which puts a MutableLiveData in primary and a HashMap in secondary.
     */
    constructor(kind: Int) : this(kind, null, null) {
        when (kind) {
            4 -> {
                // Kind 4 passes a 16-slot array of references to g_2 and pairs it with a fresh
                // ReferenceQueue.
                this.primary = g_2(arrayOfNulls<Reference<*>>(16))
                this.secondary = ReferenceQueue<Any>()
            }
            7 -> {
                this.primary = false
            }
            12 -> {
                this.primary = null
                // Key size starts unset, so createParameters throws until an Int is stored in
                // primary.
                this.secondary = Variant.DEFAULT
            }
            14 -> {}
            else -> {
                this.primary = MutableLiveData<Any>()
                this.secondary = HashMap<Any?, Any?>()
            }
        }
    }

    /**
     * The no-argument form is kind 12, which holds the key size and variant.
     */
    constructor() : this(12)

    constructor(secondary: Any?, primary: Any?, kind: Int) : this(kind, primary, secondary)

    constructor(context: Context) : this(10, null, null) {
        // The value -1 means no telemetry record has been sent yet, and logInvocation treats it as
        // always due.
        this.secondary = AtomicLong(-1L)
        val defaultOptions = TelemetryOptions.DEFAULT
        val builder = TelemetryOptionsBuilder()
        builder.api = "mlkit:vision"
        val options = builder.build()
        this.primary = TelemetryClientImpl(context, options)
    }

    constructor(context: Context, kind: Int) : this(kind, null, null) {
        when (kind) {
            13 -> {
                this.primary = context
                this.secondary = null
            }
            else -> {
                this.primary = context
                this.secondary = LeanplumFirebaseServiceHandler()
            }
        }
    }

    // Collects "name=value" pairs for the given instance
    constructor(instance: Any?, kind: Int) : this(8, null, null) {
        // A null instance throws IllegalStateException here, which keeps toString from reading the
        // class name of null later.
        checkNotNull(instance)
        this.secondary = instance
        this.primary = ArrayList<String>()
    }

    constructor(database: c0_2) : this(5, null, null) {
        this.primary = database
        // The set compares entries by reference rather than equals, so distinct objects that are
        // equal are all kept.
        this.secondary = Collections.newSetFromMap(IdentityHashMap<Any, Boolean>())
    }

    constructor(state: FlagState) : this(7, null, null) {
        this.primary = false
        val defaultState = FlagState.DEFAULT
        this.primary = state.enabled
        this.secondary = state.payload
    }

    constructor(value: Any?) : this(17, null, null) {
        this.primary = value
        // Stores the thread that called the constructor next to the value.
        this.secondary = Thread.currentThread()
    }


    override fun t(): Any? {
        // Always throws, with primary (possibly null) as the message, so no value is ever
        // returned.
        throw JsonIOException(this.primary as String?)
    }


    /**
     * Kind 1 ignores success. Other kinds pass the check that the result's a is not 3 to
     * kotlin.reflect.full.a.i, release the SurfaceTexture in primary, and clear j on the y_2
     * reached through secondary.
     */
    override fun onSuccess(result: Any?) {
        when (this.kind) {
            1 -> {
                //we don't care
            }
            else -> {
                kotlin.reflect.full.a.i(
                    "Unexpected result from SurfaceRequest. Surface was provided twice.",
                    (result as h_2).a != 3
                )
                Logger.log("TextureViewImpl", "SurfaceTexture about to manually be destroyed")
                (this.primary as SurfaceTexture).release()
                val impl: y_2 = (this.secondary as x_2).a_3
                if (impl.j != null) {
                    impl.j = null
                }
            }
        }
    }


    /**
     * Entries are stored already formatted: name "x" with value 5 becomes "x=5", and a null value
     * becomes "x=null".
     */
    fun appendPair(value: Any?, name: String) {
        (this.primary as MutableList<Any?>).add("$name=$value")
    }


    override fun onFailure(error: Throwable) {
        // Kind 1 closes the ImageProxy in primary. Any other kind rethrows the failure wrapped in
        // IllegalStateException.
        when (this.kind) {
            1 -> {
                (this.primary as ImageProxy).close()
            }
            else -> {
                throw IllegalStateException("SurfaceReleaseFuture did not complete nicely.", error)
            }
        }
    }


    override fun h(observer: q0_2, executor: Executor) {
        // Locking the map serializes h and a, so an observer is never mapped to two adapters at
        // once.
        synchronized(this.secondary as MutableMap<*, *>) {
            val previous = (this.secondary as MutableMap<Any?, Any?>)[observer] as l0_2?
            if (previous != null) {
                // Sets the replaced adapter's flag to false before its mapping is overwritten.
                previous.a.set(false)
            }
            val adapter = l0_2(observer, executor)
            (this.secondary as MutableMap<Any?, Any?>)[observer] = adapter
            // The swap finishes on the shared executor, which receives both the old adapter
            // (possibly null) and the new one.
            ExecutorProvider.executor().execute(i_2(2, this, previous, adapter))
        }
    }


    override fun a(observer: q0_2) {
        synchronized(this.secondary as MutableMap<*, *>) {
            // Removing an observer that is not registered does nothing and schedules no work.
            val remove = (this.secondary as MutableMap<Any?, Any?>).remove(observer) as l0_2?
            if (remove != null) {
                remove.a.set(false)
                ExecutorProvider.executor().execute(TaskRunnable(11, this, remove))
            }
        }
    }


    fun createParameters(): KeyParameters
    {
        // A null key size or variant throws GeneralSecurityException instead of building
        // incomplete parameters.
        val keySize = this.primary as Int?
        if (keySize == null) {
            throw GeneralSecurityException("Key size is not set")
        }
        val variant = this.secondary as Variant?
        if (variant == null) {
            throw GeneralSecurityException("Variant is not set")
        }
        return KeyParameters(keySize, variant)
    }


    // Sends at most one telemetry record per 30 minutes
    @Synchronized
    fun logInvocation(methodKey: Int, resultCode: Int, startMillis: Long, endMillis: Long) {
        // Uses the boot-relative clock, so changes to the wall-clock time do not move the
        // 30-minute window.
        val elapsedRealtime = SystemClock.elapsedRealtime()
        // A record is due when none has been sent (-1) or when more than 1,800,000 ms have passed.
        // For example, a last send at 1,000,000 and a current time of 2,900,000 gives 1,900,000,
        // so a record is sent.
        if ((this.secondary as AtomicLong).get() == -1L ||
            elapsedRealtime - (this.secondary as AtomicLong).get() > TimeUnit.MINUTES.toMillis(30)) {
            val client = this.primary as TelemetryClient
            // This method does not update secondary. The send time goes with this instance to
            // j9_2, which is attached to the log result through e.
            val data = TelemetryData(0,
                Arrays.asList(MethodInvocation(methodKey, resultCode, startMillis, endMillis))
            )
            (client as TelemetryClientImpl).log(data).e(j9_2(this, elapsedRealtime, 1))
        }
    }


    override fun j(): ListenableFuture<*> {
        return o_2.g(androidx.camera.camera2.internal.g_2(this, 13))
    }


    /**
     * Calls n on the s_2 in primary with secondary as a String, then returns that same s_2 so
     * calls can be chained.
     */
    override fun g(n: n_2): s_2 {
        (this.primary as s_2).n(this.secondary as String?, n)
        return (this.primary as s_2)
    }


    override fun toString(): String {
        return when (kind) {
            8 -> {
                // A Foo holding "a=1" and "b=2" prints as "Foo{a=1, b=2}", and a Foo with no pairs
                // prints as "Foo{}".
                val name = this.secondary!!.javaClass.simpleName
                val collection1 = this.primary as List<*>
                val length = collection1.size
                val b = StringBuilder(100).also {
                    it.append(name)
                    it.append('{')

                    for (index in 0 until length) {
                        val it1 = collection1[index] as String?
                        it.append(it1)
                        // The separator goes only between entries, never after the last one.
                        if (index < length - 1) {
                            it.append(", ")
                        }
                    }
                }
                b.append('}').toString()
            }
            else -> {
                super.toString()
            }
        }
    }


    /**
     * Stamps the value with the time from the Scheduler in secondary, measured in the TimeUnit in
     * primary, and tags it with that unit.
     */
    override fun apply(value: Any): Any {
        val scheduler = this.secondary as Scheduler
        val unit = this.primary as TimeUnit
        return Timed(
            value,
            scheduler.now(unit),
            (this.primary as TimeUnit)
        )
    }
}
