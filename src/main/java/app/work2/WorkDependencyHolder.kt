/*
 * Keeps two untyped slots filled by whichever constructor runs, and each method casts them to the
 * types it needs. Roles include a database for the dependency queries, a camera id with a
 * LinkedHashMap of g1_2 entries keyed by use case name, and a key size with a MacVariant for
 * build. Others are a Callable or Cancellable for the callbacks, a content-capture session with
 * its view, and a Messenger or zzd taken from a binder. The b and c flags of each g1_2 entry
 * decide which use cases the getters return.
 */
package app.work2

import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.IBinder
import android.os.Messenger
import android.os.RemoteException
import android.util.Log
import android.view.View
import android.view.autofill.AutofillId
import android.view.contentcapture.ContentCaptureSession
import android.widget.TextView
import androidx.camera.camera2.internal.j0_2
import androidx.camera.core.h0
import androidx.camera.core.impl.a1_2
import androidx.camera.core.impl.b1_2
import androidx.camera.core.impl.g1_2
import androidx.room.util.query
import androidx.compose.ui.text.input.f0_2
import androidx.core.os.g_2
import androidx.room.c0_2
import androidx.room.i0
import cancellation.Cancellable
import com.google.android.gms.cloudmessaging.zzd
import com.google.android.gms.internal.measurement.b3
import com.google.android.gms.internal.measurement.g3_2
import com.google.android.gms.internal.mlkit_vision_barcode.m9_2
import com.google.android.gms.tasks.Task
import com.google.gson.JsonIOException
import com.google.gson.internal.k_2
import contentcapture.ContentCaptureApi29
import crypto.MacParameters
import crypto.MacVariant
import app.callback.ResultCallback
import logging.ComposeChangeFlags
import tasks.TaskContinuation
import java.security.GeneralSecurityException
import java.util.Objects
import java.util.concurrent.Callable

class WorkDependencyHolder : ResultCallback<Void?>, g_2, TaskContinuation<Any?, Any?>, k_2<Any?> {
    @JvmField
    var first: Any? = null

    @JvmField
    var second: Any? = null

    // Only kind 11 starts with an unset key size and the default variant.
    constructor(i: Int) {
        if (i == 11) {
            first = null
            second = MacVariant.DEFAULT
        }
    }

    /**
     * Ignores the task and returns whatever the Callable in first produces; its exceptions
     * propagate.
     */
    override fun then(task: Task<Any?>): Any? {
        return (first as Callable<*>).call()
    }

    override fun a() {
        (first as Cancellable).cancel()
    }

    /**
     * Key size is checked before variant. Example: a kind 11 instance whose first was never set
     * throws Key size is not set.
     */
    @Throws(GeneralSecurityException::class)
    fun build(): MacParameters {
        val keySize = first as Int?
        if (keySize == null) {
            throw GeneralSecurityException("Key size is not set")
        }
        if (second as MacVariant? == null) {
            throw GeneralSecurityException("Variant is not set")
        }
        return MacParameters(keySize, second as MacVariant)
    }

    /**
     * Adds a from each entry whose b is set, in insertion order, and logs their names with the
     * camera id in first.
     */
    fun getAttachedBuilder(): a1_2 {
        val builder = a1_2()
        val names = ArrayList<String>()
        for (entry in (second as Map<String, g1_2>).entries) {
            val value = entry.value
            if (value.b) {
                builder.a(value.a)
                names.add(entry.key)
            }
        }
        ComposeChangeFlags.debug("UseCaseAttachState", "All use case: " + names + " for camera: " + (first as String))
        return builder
    }

    /**
     * Null column values become null items in the list; the cursor and statement are released in
     * finally even if reading throws.
     */
    fun getDependentWorkIds(id: String?): ArrayList<String?> {
        val statement = i0.b(1, "SELECT work_spec_id FROM dependency WHERE prerequisite_id=?")
        if (id == null) {
            statement.v0(1)
        } else {
            statement.v(1, id)
        }
        (first as c0_2).b()
        val cursor = query(first as c0_2, statement, false, null)
        try {
            val list = ArrayList<String?>(cursor.count)
            while (cursor.moveToNext()) {
                list.add(if (cursor.isNull(0)) null else cursor.getString(0))
            }
            return list
        } finally {
            cursor.close()
            statement.q()
        }
    }

    /**
     * When filter.a_3 is 6, an entry needs only b; any other value needs both b and c.
     */
    fun getUseCases(filter: j0_2): ArrayList<b1_2> {
        val list = ArrayList<b1_2>()
        for (entry in (second as Map<String, g1_2>).entries) {
            val value = entry.value
            val matches: Boolean =
                when (filter.a_3) {
                    6 -> value.b
                    else -> value.c && value.b
                }
            if (matches) {
                list.add(entry.value.a)
            }
        }
        return list
    }

    /**
     * COUNT(*)=0 yields 1 when no prerequisite has a workspec state other than 2, so true means
     * none remain. Example: prerequisites in states 2 and 0 count 1, giving false, while no
     * dependency rows count 0, giving true.
     */
    fun hasCompletedAllPrerequisites(id: String?): Boolean {
        val statement = i0.b(
            1,
            "SELECT COUNT(*)=0 FROM dependency WHERE work_spec_id=? AND prerequisite_id IN (SELECT id FROM workspec WHERE state!=2)",
        )
        if (id == null) {
            statement.v0(1)
        } else {
            statement.v(1, id)
        }
        (first as c0_2).b()
        val db = first as c0_2
        val cursor = query(db, statement, false, null)
        try {
            return cursor.moveToFirst() && cursor.getInt(0) != 0
        } finally {
            cursor.close()
            statement.q()
        }
    }

    /**
     * Returns null below API 29. Otherwise m9_2.f on the view in second must be non-null or
     * requireNonNull throws, and its value becomes the parent id for virtualId in the session in
     * first.
     */
    fun newAutofillId(virtualId: Long): AutofillId? {
        if (Build.VERSION.SDK_INT >= 29) {
            val session = first as ContentCaptureSession
            val autofillId = m9_2.f(second as View)
            Objects.requireNonNull(autofillId)
            return ContentCaptureApi29.newAutofillId(session, autofillId.value as AutofillId, virtualId)
        }
        return null
    }

    /**
     * Unknown names are ignored. Clearing c removes the entry only when b is already false.
     */
    fun setUseCaseInactive(name: String) {
        if (!(second as MutableMap<String, g1_2>).containsKey(name)) {
            return
        }
        val state = (second as MutableMap<String, g1_2>)[name] as g1_2
        state.c = false
        if (!state.b) {
            (second as MutableMap<String, g1_2>).remove(name)
        }
    }

    /**
     * Never adds an entry. The replacement built from sessionConfig keeps the old entry's b and c
     * flags.
     */
    fun updateUseCase(name: String, sessionConfig: b1_2) {
        if (!(second as MutableMap<String, g1_2>).containsKey(name)) {
            return
        }
        val state = g1_2(sessionConfig)
        val previous = (second as MutableMap<String, g1_2>)[name] as g1_2
        state.b = previous.b
        state.c = previous.c
        (second as MutableMap<String, g1_2>).put(name, state)
    }

    fun lookupString(): Any? {
        val source = first as g3_2
        val key = second as String
        val contentResolver = (source.b as Context).contentResolver
        val uri: Uri = b3.a
        val lock: Any?
        var result: String? = null
        // The first call creates the caches and registers a content observer. After that, if b3.d
        // was set, all caches are cleared and a new b3.j token is made. A cached key returns its
        // value, even when that value is null.
        synchronized(b3::class.java) {
            if (b3.e == null) {
                b3.d.set(false)
                b3.e = HashMap(16, 1.0f)
                b3.j = Any()
                contentResolver.registerContentObserver(b3.a, true, com.google.android.gms.internal.auth.e_2(2))
            } else if (b3.d.getAndSet(false)) {
                b3.e.clear()
                b3.f.clear()
                b3.g.clear()
                b3.h.clear()
                b3.i.clear()
                b3.j = Any()
            }
            lock = b3.j
            val containsKey = b3.e.containsKey(key)
            if (containsKey) {
                val cached = b3.e[key] as String?
                if (cached != null) {
                    result = cached
                }
                return result
            }
            val length = b3.k.size
        }
        // On a miss, the resolver is queried with key as the selection argument. b3.a records
        // column 1, or null when no row exists, together with the token taken under the monitor.
        val cursor = contentResolver.query(b3.a, null, null, arrayOf(key), null)
        if (cursor != null) {
            var value: String?
            try {
                if (!cursor.moveToFirst()) {
                    b3.a(key, lock, null)
                    return result
                }
                value = cursor.getString(1)
            } finally {
                cursor.close()
            }
            if (value != null && value.equals(null)) {
                value = null
            }
            b3.a(key, lock, value)
            if (value != null) {
                result = value
            }
            return result
        }
        return result
    }

    /**
     * Closes the h0 in first on failure; success does nothing.
     */
    override fun onFailure(e: Throwable) {
        (first as h0).close()
    }

    override fun onSuccess(result: Void?) {
    }

    override fun t(): Any? {
        throw JsonIOException(first as String)
    }

    /**
     * o goes to second and o1 to first, the reverse of the three-argument form, whose Int is not
     * read.
     */
    constructor(o: Any?, o1: Any?) {
        second = o
        first = o1
    }

    constructor(o: Any?, o1: Any?, i: Int) {
        first = o
        second = o1
    }

    /**
     * Exactly one slot ends non-null: a Messenger in first for android.os.IMessenger, or a zzd in
     * second for the compat descriptor. Any other descriptor, null included, logs and throws
     * RemoteException.
     */
    @Throws(RemoteException::class)
    constructor(binder: IBinder) {
        val interfaceDescriptor = binder.interfaceDescriptor
        if ("android.os.IMessenger" == interfaceDescriptor) {
            first = Messenger(binder)
            second = null
        } else {
            if ("com.google.android.gms.iid.IMessengerCompat" != interfaceDescriptor) {
                val descriptor = interfaceDescriptor.toString()
                Log.w("MessengerIpcClient", "Invalid interface descriptor: $descriptor")
                throw RemoteException()
            }
            second = zzd(binder)
            first = null
        }
    }

    /**
     * Dependency-query role: the database goes in first, and an insert adapter of kind 0 goes in
     * second.
     */
    constructor(db: c0_2) {
        first = db
        second = DaoInsertAdapter(this, db, 0)
    }

    constructor(parent: WorkDependencyHolder, value: f0_2) {
        first = parent
        second = value
    }

    constructor(textView: TextView) {
        first = textView
    }

    /**
     * Insertion-ordered map keyed by use case name; first holds the camera id used in logging.
     */
    constructor(cameraId: String) {
        second = LinkedHashMap<String, g1_2>()
        first = cameraId
    }
}
