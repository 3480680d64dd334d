/*
 * Wraps one target object and an integer kind, and each method casts the target to the type it
 * expects before delegating, so an instance must come from the constructor that sets the matching
 * target. Among the methods, only a and handleMenuItemClick branch on kind; the rest assume their
 * target type. The notification readers work on a Bundle target through getString, which falls
 * back from "gcm.n." keys to "gcm.notification." keys. For breadcrumbs, g stores a receiver as the
 * target and later k calls serialize analytics events to it.
 */
package app.wrapper

import android.content.res.Resources
import android.database.Cursor
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Parcel
import android.os.SystemClock
import android.text.TextUtils
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.Window

import androidx.appcompat.widget.Toolbar
import androidx.appcompat.widget.a4_2
import androidx.appcompat.widget.j2_2
import androidx.appcompat.widget.l1_2
import androidx.core.view.MenuProvider
import androidx.core.view.a1_2
import androidx.core.view.j0_2
import androidx.core.view.n2_2
import androidx.core.view.o2_2
import androidx.core.view.p2_2
import androidx.recyclerview.widget.q1_2
import androidx.recyclerview.widget.r1_2
import androidx.recyclerview.widget.r2_2
import androidx.viewpager2.widget.ViewPager2

import com.google.android.gms.internal.measurement.e3_2
import com.google.android.gms.internal.mlkit_vision_barcode.h8
import com.google.android.gms.internal.mlkit_vision_common.i8_2
import com.google.android.gms.measurement.internal.j3_2
import com.google.android.material.behavior.SwipeDismissBehavior

import app.ui.g_2
import app.ui.h_2
import app.ui.i_2
import app.ui.o_2

import java.security.NoSuchAlgorithmException
import java.util.Arrays
import java.util.Collections
import java.util.HashMap
import java.util.MissingFormatArgumentException
import java.util.WeakHashMap
import java.util.concurrent.atomic.AtomicInteger

import javax.crypto.NoSuchPaddingException

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Implements many callback interfaces at once; which of its methods can be called depends on what
 * the target holds.
 */
class DispatchWrapper : l1_2, a4_2, j2_2, androidx.appcompat.widget.q_2, r2_2, y1.t_2, cd.b_2, nf.j_2, xf.b_2, yf.a {

    /** Selects which of the behaviours of this class an instance performs. */
    @JvmField
    var kind: Int = 0

    /** The object this instance works on; its type depends on [kind]. */
    @JvmField
    var target: Any? = null

    companion object {
        // Prefix marking a breadcrumb that carries a serialized analytics event.
        private const val KEY_ORIGIN: String = "\$A\$:"
        private const val LOG_TAG = "FirebaseCrashlytics"
        private const val NOTIFICATION_TAG = "NotificationParams"

        @JvmStatic
        @Throws(JSONException::class)
        fun buildEventJson(bundle: Bundle, name: String): String {
            // Builds {"name": name, "parameters": {...}} by copying each bundle entry unchanged
            // into the nested object; a value JSONObject rejects surfaces as the declared
            // JSONException, which k catches.
            val event = JSONObject()
            val parameters = JSONObject()
            for (key in bundle.keySet()) {
                parameters.put(key, bundle.get(key))
            }
            event.put("name", name)
            event.put("parameters", parameters)
            return event.toString()
        }

        /** Drops the "gcm.n." prefix for log output. */
        @JvmStatic
        fun userFriendlyKey(key: String): String {
            // Example: "gcm.n.title" becomes "title", since 6 is the length of "gcm.n.".
            return if (key.startsWith("gcm.n.")) key.substring(6) else key
        }

        @JvmStatic
        fun create(): DispatchWrapper {
            // API 30 and above get one helper as the target, older releases another; both use kind
            // 7.
            if (Build.VERSION.SDK_INT >= 30) {
                return DispatchWrapper(androidx.camera.core.impl.utils.b_2(), 7)
            }
            return DispatchWrapper(i8_2(), 7)
        }

        /** Whether the bundle carries the notification flag under its short or long key. */
        @JvmStatic
        fun hasNotificationFlag(bundle: Bundle): Boolean {
            // Checks "gcm.n.e", then "gcm.notification.e"; anything but the exact string "1",
            // including a missing key, counts as unset.
            return "1" == bundle.getString("gcm.n.e")
                || "1" == bundle.getString("gcm.n.e".replace("gcm.n.", "gcm.notification."))
        }
    }

    /**
     * Returns whether the view action was handled: kind 16 pages a ViewPager2 forward, and every
     * other kind treats the target as a SwipeDismissBehavior.
     */
    override fun a(view: View): Boolean {
        var handled = true
        when (kind) {
            16 -> {
                val viewPager = view as ViewPager2
                val delegate = target as i3.l_2
                val nextItem = viewPager.currentItem + 1
                val ownerPager: ViewPager2 = delegate.d
                // The page moves only when the pager's r flag is set, yet true is returned either
                // way.
                if (ownerPager.r) {
                    ownerPager.b(nextItem)
                }
                return true
            }
            else -> {
                val behavior = target as SwipeDismissBehavior<*>
                // When behavior.s(view) is false nothing moves and false is returned.
                if (behavior.s(view)) {
                    // Reads the shared view helper state before the layout direction is queried.
                    val viewState: WeakHashMap<*, *> = a1_2.a
                    val isRtl = j0_2.d(view) == 1
                    val swipeDirection = behavior.d
                    // Direction 0 in RTL or direction 1 in LTR slides toward the start; e.g. a
                    // 300px view with direction 1 in LTR is offset by -300, otherwise by +300.
                    val towardsStart = swipeDirection == 0 && isRtl || swipeDirection == 1 && !isRtl
                    val width = view.width
                    view.offsetLeftAndRight(if (towardsStart) -width else width)
                    view.alpha = 0.0f
                    val listener = behavior.b
                    listener?.hideView(view)
                } else {
                    handled = false
                }
                return handled
            }
        }
    }

    override fun j(index: Int): View? = (target as q1_2).v(index)

    /**
     * Replaces whatever target was held, so later k calls forward breadcrumbs to this receiver;
     * the message is logged only when debug logging is on for the tag.
     */
    override fun g(handler: com.google.firebase.crashlytics.internal.common.m_2) {
        target = handler
        if (Log.isLoggable(LOG_TAG, Log.DEBUG))
            Log.d(LOG_TAG, "Registered Firebase Analytics event receiver for breadcrumbs", null)
    }

    /**
     * Removes only callbacks posted with this menu as token, which is the delayed runnable that e
     * schedules.
     */
    override fun l(menu: o_2, item: MenuItem) {
        (target as i_2).g.removeCallbacksAndMessages(menu)
    }

    override fun m(view: View): Int {
        val lp: ViewGroup.MarginLayoutParams = view.layoutParams as r1_2
        val bottom = view.bottom
        // Example: bottom 100, u(view) 4 and bottom margin 8 give 112.
        return q1_2.u(view) + bottom + lp.bottomMargin
    }

    /**
     * Does nothing until g has registered a receiver.
     */
    override fun k(bundle: Bundle, name: String) {
        val receiver = target as com.google.firebase.crashlytics.internal.common.m_2?
        if (receiver != null) {
            try {
                // The breadcrumb text is the prefix followed by the event JSON.
                val encoded = KEY_ORIGIN + buildEventJson(bundle, name)
                val core = receiver.a
                // The time stored is milliseconds elapsed since core.d.
                val elapsed = System.currentTimeMillis() - core.d
                val controller = core.g
                val task = com.google.firebase.crashlytics.internal.common.j_2(controller, elapsed, encoded)
                // The write is handed to controller.e as a task rather than done on this thread.
                controller.e.h(task)
            } catch (exception: JSONException) {
                Log.w(LOG_TAG, "Unable to serialize Firebase Analytics event to breadcrumb.", null)
            }
        }
    }

    override fun e(menu: o_2, item: j.q_2) {
        val handler: Handler = (target as i_2).g
        // A null token clears every pending callback on the handler, not just this menu's.
        handler.removeCallbacksAndMessages(null)
        val size = (target as i_2).i.size
        var index: Int = -1
        for (i in 0 until size) {
            if (menu === ((target as i_2).i.get(i) as h_2).b) {
                index = i
                break
            }
        }
        // A menu missing from the list schedules nothing, although pending callbacks were already
        // cleared.
        if (index == -1) return
        val nextIndex = index + 1
        // For the last entry the following info is null.
        val nextInfo = if (nextIndex < (target as i_2).i.size) (target as i_2).i.get(nextIndex) as h_2 else null
        val showNext = g_2(this, nextInfo, item, menu, 0)
        // uptimeMillis matches the clock postAtTime uses, so the runnable fires 200 ms from now;
        // posting with the menu as token lets l cancel it.
        val runAt = SystemClock.uptimeMillis() + 200L
        (target as i_2).g.postAtTime(showNext, menu, runAt)
    }

    fun handleMenuItemClick(item: MenuItem): Boolean {
        return when (kind) {
            // Kind 1 reports the item to the window callback as an options-panel selection.
            1 -> (target as t0_2).b.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, item)
            else -> {
                var inTarget = false
                // Otherwise each toolbar MenuProvider is offered the item in order, stopping at
                // the first that handles it.
                for (provider in (target as Toolbar).G.b) {
                    if ((provider as MenuProvider).a(item)) {
                        inTarget = true
                        break
                    }
                }
                // Menu providers go first, then the toolbar's own listener.
                if (inTarget) {
                    true
                } else {
                    val listener = (target as Toolbar).J
                    // Falls through to the toolbar listener, itself dispatched recursively; with
                    // no listener the click reports false.
                    if (listener != null) (listener as DispatchWrapper).handleMenuItemClick(item) else false
                }
            }
        }
    }

    override fun b(i: Int) {
        (target as bd.e_2).b(i)
    }

    override fun f(): Int {
        return (target as q1_2).G()
    }

    override fun h(): Int {
        val manager: q1_2 = target as q1_2
        return manager.o - manager.D()
    }

    override fun d(view: View): Int {
        val lp: ViewGroup.MarginLayoutParams = view.layoutParams as r1_2
        // Mirror of m on the top side: view top minus L(view) minus the top margin.
        return view.top - q1_2.L(view) - lp.topMargin
    }

    override fun c() {
        (target as bd.e_2).c()
    }

    @Throws(NoSuchAlgorithmException::class, NoSuchPaddingException::class)
    override fun i(k: String): Any? {
        // Passes a null second argument; the declared exceptions come from the factory's c.
        return (target as nf.l_2).c(k, null)
    }

    @Throws(ClassNotFoundException::class)
    fun loadConsumerClass(): Class<*> {
        // A loader without this class throws ClassNotFoundException to the caller.
        return (target as ClassLoader).loadClass("java.util.function.Consumer")
    }

    /** Reads all key/value rows from the configured content provider. */
    fun loadConfigMap(): Any {
        val loader = target as e3_2
        // Queries with projection e3_2.i and no selection or sort order; column 0 becomes the key
        // and column 1 the value.
        val cursor: Cursor? = loader.a.query(loader.b, e3_2.i, null, null, null)
        // A null cursor and an empty one both give an immutable empty map.
        if (cursor == null) {
            return Collections.emptyMap<Any, Any>()
        }
        try {
            val count = cursor.count
            if (count == 0) {
                return Collections.emptyMap<Any, Any>()
            }
            // Up to 256 rows use f0.f_2(count); larger counts use a HashMap sized to count with
            // load factor 1.0, so filling it never triggers a resize.
            val map: MutableMap<String?, String?> = if (count <= 256) f0.f_2(count) else HashMap(count, 1.0f)
            while (cursor.moveToNext()) {
                // A duplicate key keeps the value from the later row.
                map[cursor.getString(0)] = cursor.getString(1)
            }
            return map
        } finally {
            // Runs on every exit from the try, including the early empty return.
            cursor.close()
        }
    }

    /**
     * Valid only when the target is a Parcel, as the kind-11 constructor sets.
     */
    fun writeByte(value: Byte) {
        (target as Parcel).writeByte(value)
    }

    fun writeFloat(value: Float) {
        (target as Parcel).writeFloat(value)
    }

    /** Writes the unit type as a byte (0, 1 or 2) and, unless the type is 0, the value. */
    fun writeUnitValue(packed: Long) {
        // Type 0 maps to code 0, 4294967296 (1L shl 32) to 1 and 8589934592 (2L shl 32) to 2.
        val type = f1.j_2.b(packed)
        var code = 0
        if (!f1.k_2.a(type, 0L)) {
            if (f1.k_2.a(type, 4294967296L)) {
                code = 1
            } else if (f1.k_2.a(type, 8589934592L)) {
                code = 2
            }
        }
        writeByte(code.toByte())
        // For type 0 only the code byte is written, so a reader must check the code before reading
        // a float.
        if (!f1.k_2.a(f1.j_2.b(packed), 0L)) {
            writeFloat(f1.j_2.c(packed))
        }
    }

    fun getBoolean(key: String): Boolean {
        val value = getString(key)
        // True for "1" or any casing of "true"; a missing value gives false because
        // parseBoolean(null) is false.
        return "1" == value || java.lang.Boolean.parseBoolean(value)
    }

    fun getInteger(key: String): Int? {
        val value = getString(key)
        // Missing, empty and unparsable values all return null; only the unparsable case logs.
        if (!TextUtils.isEmpty(value)) {
            try {
                return Integer.parseInt(value)
            } catch (exception: NumberFormatException) {
                Log.w(NOTIFICATION_TAG, "Couldn't parse value of " + userFriendlyKey(key) + "(" + value + ") into an int")
                return null
            }
        }
        return null
    }

    fun getJSONArray(key: String): JSONArray? {
        val value = getString(key)
        // Missing, empty and malformed values all return null; only malformed JSON logs.
        if (!TextUtils.isEmpty(value)) {
            try {
                return JSONArray(value)
            } catch (exception: JSONException) {
                Log.w(NOTIFICATION_TAG, "Malformed JSON for key " + userFriendlyKey(key) + ": " + value + ", falling back to default")
                return null
            }
        }
        return null
    }

    /** Returns the plain value, or else the string resource named by the "_loc_key" entry formatted with the "_loc_args" entry. */
    fun getLocalizedString(resources: Resources, packageName: String, key: String): String? {
        val value = getString(key)
        // A non-empty plain value wins outright, without consulting resources.
        if (!TextUtils.isEmpty(value)) {
            return value
        }
        val locKey = getString(key + "_loc_key")
        var result: String? = null
        if (!TextUtils.isEmpty(locKey)) {
            val identifier = resources.getIdentifier(locKey, "string", packageName)
            // getIdentifier returns 0 when no string resource has that name; this logs and leaves
            // the result null.
            if (identifier == 0) {
                Log.w(NOTIFICATION_TAG,
                    userFriendlyKey(key + "_loc_key") + " resource not found: " + key + " Default value will be used.")
            } else {
                val argsArray = getJSONArray(key + "_loc_args")
                val formatArgs: Array<String>? = if (argsArray == null) {
                    null
                } else {
                    // Each array element is converted with optString.
                    Array(argsArray.length()) { argsArray.optString(it) }
                }
                // Without an args array the resource text is returned unformatted.
                if (formatArgs == null) {
                    result = resources.getString(identifier)
                } else {
                    try {
                        result = resources.getString(identifier, *formatArgs)
                    } catch (exception: MissingFormatArgumentException) {
                        Log.w(NOTIFICATION_TAG,
                            "Missing format argument for " + userFriendlyKey(key) + ": " + Arrays.toString(formatArgs)
                                + " Default value will be used.", exception)
                    }
                }
            }
        }
        return result
    }

    /** Looks the key up, falling back to its "gcm.notification." form. */
    fun getString(key: String): String? {
        val bundle = target as Bundle
        var lookupKey = key
        // Only a missing "gcm.n." key is retried in long form; e.g. absent "gcm.n.title" with
        // "gcm.notification.title" present reads the latter, and if both are absent the lookup
        // returns null.
        if (!bundle.containsKey(key) && key.startsWith("gcm.n.")) {
            val longKey = if (!key.startsWith("gcm.n.")) {
                key
            } else {
                key.replace("gcm.n.", "gcm.notification.")
            }
            if ((target as Bundle).containsKey(longKey)) {
                lookupKey = longKey
            }
        }
        return bundle.getString(lookupKey)
    }

    fun hideView(view: View) {
        // Only an attached view is set to GONE, but the target's a(0) runs either way.
        if (view.parent != null) {
            view.visibility = View.GONE
        }
        (target as oe.k_2).a(0)
    }

    /** Copy of the bundle holding only the "google.c.a." entries and "from". */
    fun analyticsParams(): Bundle {
        val source = target as Bundle
        val copy = Bundle(source)
        // Walks the source's key set while removing from the copy, so the iterated set is never
        // modified; keys "google.c.a.e", "from" and "gcm.n.title" leave the first two.
        for (key in source.keySet()) {
            if (!(key.startsWith("google.c.a.") || key == "from")) {
                copy.remove(key)
            }
        }
        return copy
    }

    constructor(kind: Int, extra: Int) {
        // Sets only kind; target stays null until assigned.
        this.kind = kind
    }

    constructor(detector: h8) {
        kind = 12
        target = detector
    }

    constructor(target: Any?, kind: Int) {
        this.kind = kind
        this.target = target
    }

    constructor(service: j3_2) {
        kind = 22
        checkNotNull(service)
        target = service
    }

    constructor(loader: ClassLoader) {
        kind = 17
        target = loader
    }

    constructor(kind: Int) {
        this.kind = kind
        // Kind 11 gets a fresh Parcel for the write methods; any other kind gets the q.n_2 looked
        // up through q.j_2.a.
        if (kind != 11) {
            target = q.j_2.a(q.n_2::class.java) as q.n_2?
        } else {
            target = Parcel.obtain()
        }
    }

    constructor(bundle: Bundle) {
        kind = 28
        // Copies the bundle, so keys later added to or removed from the caller's bundle do not
        // change lookups here.
        target = Bundle(bundle)
    }

    constructor(factory: nf.l_2) : this(factory, 26)

    constructor() {
        kind = 9
        // Kind 9 starts a counter at 0.
        target = AtomicInteger(0)
    }

    constructor(view: View, window: Window) {
        kind = 13
        val sdk = Build.VERSION.SDK_INT
        // API 30 and above use a helper built from the window alone; 26 to 29 and older releases
        // each pass the view as well.
        target = if (sdk >= 30) {
            p2_2(window)
        } else if (sdk >= 26) {
            o2_2(view, window)
        } else {
            n2_2(view, window)
        }
    }
}
