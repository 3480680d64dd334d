/*
 * Keeps two untyped slots, first and second, which are filled by whichever constructor runs. Each
 * method casts them to the types it expects, so it works only on an instance built for that role
 * and otherwise fails at the cast. Roles include a lock with a LinkedHashMap of tokens keyed by
 * WorkGenerationId, a database with a Preference insert adapter, and a capture session with a
 * handler holder. Others are a version-to-availability cache with a checker, two ordered trigger
 * maps, a name with an annotation map, and color and stop arrays.
 */
package app.work2

import android.content.Context
import android.content.pm.PackageManager
import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CaptureRequest
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.util.SparseIntArray
import androidx.camera.camera2.internal.compat.j_2
import androidx.camera.camera2.internal.compat.o_2
import androidx.camera.camera2.internal.z0_2
import androidx.camera.core.impl.utils.executor.b_2
import androidx.camera.core.r0_2
import androidx.room.util.query
import androidx.room.c0_2
import androidx.room.i0
import androidx.room.i_2
import androidx.work.impl.WorkDatabase
import androidx.work.impl.s_2
import availability.ApiAvailability
import availability.ApiAvailabilityLight
import builders.TelemetryOptionsBuilder
import camera.CaptureSettings
import client.ServiceClient
import com.tormetor.android.stocks.features.all.portfolio.CompletedTaskFactory
import com.google.android.gms.internal.measurement.h3_2
import com.google.android.gms.internal.measurement.q4_2
import com.google.android.gms.tasks.Task
import com.google.firebase.crashlytics.internal.common.l_2
import common.ApiClient
import common.PackageResources
import common.TelemetryOptions
import components.PropertyDescriptor
import keystore.KeystoreClient
import messaging.MessengerRpc
import messaging.RpcExecutors
import tasks.SuccessTaskContinuation
import tasks.TaskContinuation
import java.io.IOException
import java.security.GeneralSecurityException
import java.security.KeyStore
import java.security.KeyStoreException
import java.security.NoSuchAlgorithmException
import java.security.cert.CertificateException
import java.util.Collections
import java.util.TreeMap
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicLong

open class ServiceRegistry : TaskContinuation<Any?, Any?>, SuccessTaskContinuation<Any?, Any?> {
    @JvmField
    var first: Any? = null

    @JvmField
    var second: Any? = null

    /**
     * Availability-cache role: an empty SparseIntArray keyed by minimum APK version, and the
     * ApiAvailability instance that is asked on a cache miss.
     */
    constructor() {
        val availability = ApiAvailability.instance
        first = SparseIntArray()
        second = availability
    }

    /**
     * Returns the task unchanged unless task.o() holds and task.k() is a Bundle with a
     * google.messenger key. In that case the Bundle in second is sent again through the
     * MessengerRpc in first, and that continued task is returned instead.
     */
    override fun then(task: Task<Any?>): Any? {
        var result: Task<*> = task
        val rpc = first as MessengerRpc
        val data = second as Bundle
        if (task.o()) {
            val bundle = task.k() as Bundle?
            if (bundle != null && bundle.containsKey("google.messenger")) {
                result = rpc.send(data).p(RpcExecutors.direct, retrofit2.a.q)
            }
        }
        return result
    }

    /**
     * The map is copied before being wrapped, so later addAnnotation calls do not change this
     * descriptor; a null map gives an empty one.
     */
    fun build(): PropertyDescriptor {
        val properties = second as Map<Any?, Any?>?
        return PropertyDescriptor(
            first as String,
            if (properties == null) Collections.emptyMap() else Collections.unmodifiableMap(HashMap(properties)),
        )
    }

    /**
     * Passes handlerHolder.a as the session's handler argument and returns the session's capture
     * sequence id; CameraAccessException propagates.
     */
    @Throws(CameraAccessException::class)
    open fun captureBurstRequests(
        requests: ArrayList<CaptureRequest>,
        executor: Executor,
        callback: z0_2,
    ): Int {
        val dispatcher = j_2(executor, callback)
        val handlerHolder = second as o_2
        return (first as CameraCaptureSession).captureBurst(requests, dispatcher, handlerHolder.a)
    }

    /**
     * A null result only logs and completes with null, so no cached reports are sent. Otherwise
     * the controller in second's c field is driven, with first as its Executor, before the task
     * also completes with null.
     */
    override fun thenOnSuccess(result: Any?): Task<Any?> {
        val task: Task<Any?>
        if (result as com.google.firebase.crashlytics.internal.settings.a? == null) {
            Log.w("FirebaseCrashlytics", "Received null app settings at app startup. Cannot send cached reports", null)
            task = CompletedTaskFactory.of(null)
        } else {
            l_2.b(((second as b_2).c as ControllerHolder).controller as l_2)
            (((second as b_2).c as ControllerHolder).controller as l_2).l
                .y(null, first as Executor)
            (((second as b_2).c as ControllerHolder).controller as l_2).p
                .d(null)
            task = CompletedTaskFactory.of(null)
        }
        return task
    }

    fun contains(id: WorkGenerationId): Boolean {
        val containsKey =
            synchronized(first!!) {
                (second as Map<WorkGenerationId, s_2>).containsKey(id)
            }
        return containsKey
    }

    /**
     * Returns null both when no row has the key and when long_value is NULL; the cursor and
     * statement are released even if reading throws.
     */
    fun getLongValue(key: String): Long? {
        val statement = i0.b(1, "SELECT long_value FROM Preference where `key`=?")
        statement.v(1, key)
        (first as c0_2).b()
        val cursor = query(first as c0_2, statement, false, null)
        try {
            return if (cursor.moveToFirst() && !cursor.isNull(0)) cursor.getLong(0) else null
        } finally {
            cursor.close()
            statement.q()
        }
    }

    /**
     * q runs only after the insert through the adapter in second succeeds, while l in finally runs
     * in every case, including when f throws.
     */
    fun insertPreference(preference: Preference) {
        (first as c0_2).b()
        (first as c0_2).c()
        try {
            (second as i_2<Preference>).f(preference)
            (first as c0_2).q()
        } finally {
            (first as c0_2).l()
        }
    }

    /**
     * Has no effect below API 26. The pending value is set while holding settings.lock, and update
     * runs after that lock is released.
     */
    fun updateSettings(config: r0_2) {
        if (Build.VERSION.SDK_INT >= 26) {
            val settings = first as CaptureSettings
            val value = config.b
            synchronized(settings.lock) {
                settings.pendingValue = value
            }
            (first as CaptureSettings).update(config.a_3)
        }
    }

    fun remove(id: WorkGenerationId): s_2? {
        val token =
            synchronized(first!!) {
                (second as MutableMap<WorkGenerationId, s_2>).remove(id)
            }
        return token
    }

    /**
     * Matches on workSpecId alone, so tokens of every generation are removed. Results keep the
     * map's insertion order, and an unknown id gives an empty list.
     */
    fun removeAll(workSpecId: String): List<s_2> {
        val list =
            synchronized(first!!) {
                val tokens = second as MutableMap<WorkGenerationId, s_2>
                val map = LinkedHashMap<WorkGenerationId, s_2>()
                for (entry in tokens.entries) {
                    if (entry.key.workSpecId == workSpecId) {
                        map[entry.key] = entry.value
                    }
                }
                // Removal is a second pass over the copy, because removing from the map while
                // iterating its entries would throw ConcurrentModificationException.
                for (id in map.keys) {
                    (second as MutableMap<WorkGenerationId, s_2>).remove(id)
                }
                map.values.toList()
            }
        return list
    }

    open fun setRepeatingRequest(
        request: CaptureRequest,
        executor: Executor,
        callback: CameraCaptureSession.CaptureCallback,
    ): Int {
        val dispatcher = j_2(executor, callback)
        val handlerHolder = second as o_2
        return (first as CameraCaptureSession).setRepeatingRequest(request, dispatcher, handlerHolder.a)
    }

    /**
     * Get-or-create under the shared lock: the first call for an id stores a new s_2, and later
     * calls return that same instance until remove or removeAll drops it.
     */
    fun tokenFor(id: WorkGenerationId): s_2 {
        val token =
            synchronized(first!!) {
                val tokens = second as MutableMap<WorkGenerationId, Any?>
                var existing = tokens[id]
                if (existing == null) {
                    existing = s_2(id)
                    tokens[id] = existing
                }
                existing as s_2
            }
        return token
    }

    /**
     * The map is keyed by annotation type, so a second annotation of the same type replaces the
     * first.
     */
    fun addAnnotation(annotation: java.lang.annotation.Annotation) {
        if (second as Map<Any?, Any?>? == null) {
            second = HashMap<Any?, Any?>()
        }
        (second as MutableMap<Any?, Any?>).put(annotation.annotationType(), annotation)
    }

    /**
     * A cached entry for the version returns at once. On a miss, a larger cached version with
     * value 0 gives 0 without asking the checker in second; otherwise the checker decides, and
     * either result is cached. Example: with cache {200: 0} and version 150, key 200 > 150 has
     * value 0, so 0 is stored for 150 and returned.
     */
    fun getClientAvailability(context: Context, client: ApiClient): Int {
        checkNotNull(context)
        checkNotNull(client)
        val version = client.minApkVersion()
        var result = (first as SparseIntArray).get(version, -1)
        if (result == -1) {
            result = 0
            var i = 0
            while (true) {
                // Keys are scanned in ascending order; reaching the end without a match sets -1,
                // which routes the lookup to the checker.
                if (i >= (first as SparseIntArray).size()) {
                    result = -1
                    break
                }
                val key = (first as SparseIntArray).keyAt(i)
                // A newer version that is known to be available covers this one.
                if (key > version && (first as SparseIntArray).get(key) == 0) {
                    break
                }
                i++
            }
            if (result == -1) {
                result = (second as ApiAvailabilityLight).getAvailability(version, context)
            }
            (first as SparseIntArray).put(version, result)
            return result
        }
        return result
    }

    /**
     * Both TreeMaps run in ascending key order, each entry being called with the event and a
     * one-element list holding the context wrapper. Entries in second run after all of first and
     * get no snapshot.
     */
    fun evaluateTriggers(event: com.google.firebase.messaging.s_2, context: EventContext) {
        val wrapper = q4_2(context)
        for (key in (first as TreeMap<Int, Any?>).keys) {
            val snapshot = (context.current as com.google.android.gms.internal.measurement.b_2).clone()
            val result = ((first as TreeMap<Int, Any?>)[key] as com.google.android.gms.internal.measurement.m_2)
                .c(event, Collections.singletonList(wrapper))
            val outcome: Int
            if (result is com.google.android.gms.internal.measurement.g_2) {
                outcome = h3_2.j(result.e())
            } else {
                outcome = -1
            }
            // context.current is restored from the clone when the outcome is 2 or -1, so only
            // other outcomes keep an entry's changes. A result that is not a g_2 counts as -1 and
            // is rolled back.
            if (outcome != 2 && outcome != -1) {
                continue
            }
            context.current = snapshot
        }
        for (key in (second as TreeMap<Int, Any?>).keys) {
            val result = ((second as TreeMap<Int, Any?>)[key] as com.google.android.gms.internal.measurement.m_2)
                .c(event, Collections.singletonList(wrapper))
            if (result is com.google.android.gms.internal.measurement.g_2) {
                h3_2.j(result.e())
            }
        }
    }

    // The kind selects the backing stores: 5 token map, 9 trigger maps, 12 Android key store.
    @Throws(IOException::class, KeyStoreException::class, NoSuchAlgorithmException::class, CertificateException::class)
    constructor(i: Int) {
        // Kinds other than 5, 9 and 12 leave both slots null. Kind 5's plain object serves only as
        // the monitor for the token methods.
        if (i == 5) {
            first = Any()
            second = LinkedHashMap<WorkGenerationId, s_2>()
        } else if (i == 9) {
            first = TreeMap<Int, Any?>()
            second = TreeMap<Int, Any?>()
        } else if (i == 12) {
            first = null
            second = null
            val lock = KeystoreClient.lock
            try {
                // The loaded key store goes into second, and first stays null. Failures surface as
                // IllegalStateException rather than the declared checked exceptions.
                val keyStore = KeyStore.getInstance("AndroidKeyStore")
                second = keyStore
                keyStore.load(null)
            } catch (e: GeneralSecurityException) {
                throw IllegalStateException(e)
            } catch (e: IOException) {
                throw IllegalStateException(e)
            }
        }
    }

    /**
     * o1 goes to second and o2 to first, the reverse of the three-argument form, whose Int is not
     * read.
     */
    constructor(o1: Any?, o2: Any?) {
        second = o1
        first = o2
    }

    constructor(o1: Any?, o2: Any?, i: Int) {
        first = o1
        second = o2
    }

    constructor(context: Context) {
        second = context.applicationContext
    }

    constructor(context: Context, i: Int) {
        second = AtomicLong(-1L)
        val defaultOptions = TelemetryOptions.DEFAULT
        val builder = TelemetryOptionsBuilder()
        builder.api = "mlkit:vision"
        val options = builder.build()
        first = ServiceClient(context, options)
    }

    /**
     * Preference role: the database goes in first, and an insert adapter of kind 1 bound to it
     * goes in second.
     */
    constructor(db: WorkDatabase) {
        first = db
        second = DaoInsertAdapter(this, db, 1)
    }

    constructor(session: CameraCaptureSession, handlerHolder: o_2) {
        first = session
        second = handlerHolder
    }

    constructor(name: String) {
        second = null
        first = name
    }

    /**
     * Both arrays are sized by colors. stops must be at least as long or indexing throws
     * IndexOutOfBoundsException, and any extra stops are dropped.
     */
    constructor(colors: ArrayList<Int>, stops: ArrayList<Float>) {
        val size = colors.size
        first = IntArray(size)
        second = FloatArray(size)
        for (i in 0 until size) {
            (first as IntArray)[i] = colors[i]
            (second as FloatArray)[i] = stops[i]
        }
    }

    constructor(startColor: Int, endColor: Int) {
        first = intArrayOf(startColor, endColor)
        second = floatArrayOf(0.0f, 1.0f)
    }

    constructor(startColor: Int, centerColor: Int, endColor: Int) {
        first = intArrayOf(startColor, centerColor, endColor)
        second = floatArrayOf(0.0f, 0.5f, 1.0f)
    }

    companion object {
        @JvmField
        var instance: ServiceRegistry? = null

        /**
         * If the package is not found, logs and falls back to the activity's own resources and
         * package name.
         */
        @JvmStatic
        fun resourcesFor(activity: androidx.appcompat.app.a, packageName: String): PackageResources {
            try {
                val resourcesForApplication = activity.packageManager.getResourcesForApplication(packageName)
                return PackageResources(resourcesForApplication, packageName)
            } catch (e: PackageManager.NameNotFoundException) {
                Log.w("OssLicenses", "Unable to get resources for $packageName, using local resources.")
                return PackageResources(activity.resources, activity.packageName)
            }
        }

        /**
         * Synchronized, so concurrent first calls create only one registry, whose client is built
         * from the stored application context. Later calls return that registry and ignore their
         * context.
         */
        @JvmStatic
        @Synchronized
        fun getInstance(context: Context): ServiceRegistry? {
            if (instance == null) {
                val registry = ServiceRegistry(context)
                registry.first = ServiceClient(registry.second as Context)
                instance = registry
            }
            return instance
        }
    }
}
