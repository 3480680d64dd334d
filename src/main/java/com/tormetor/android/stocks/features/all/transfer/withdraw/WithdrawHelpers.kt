/*
 * These are independent top-level helpers whose only shared state is the two cached device-feature
 * flags. The graph check indexes registered components by the types they provide. It links them
 * through their dependencies and then peels off nodes that nothing depends on, which rejects
 * duplicate providers and cycles. Several wrappers turn platform failures into null or a log call
 * instead of a crash: the service lookup, receiver registration and the font-weight adjustment.
 * The remaining helpers format strings without throwing and bring an SQLite table's columns and
 * file permissions into a required shape.
 */
package com.tormetor.android.stocks.features.all.transfer.withdraw

import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Configuration
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteException
import android.graphics.Typeface
import android.os.Build
import android.os.RemoteException
import android.text.TextUtils
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.e0_2
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.tormetor.android.stocks.app.AppSingletonComponent
import com.tormetor.android.stocks.features.all.portfolio.chart.ChartUtils
import com.tormetor.android.stocks.ui.button.primaryButtonWide
import com.tormetor.android.stocks.ui.theme.Dimens
import com.tormetor.android.stocks.ui.theme.regularTextStyle
import dagger.hilt.EntryPoints
import dagger.hilt.internal.Preconditions
import com.google.android.gms.internal.mlkit_vision_barcode.l6_2
import com.tormetor.android.stocks.ui.theme.boldTextStyle
import com.google.android.gms.measurement.internal.t2_2
import com.google.android.gms.measurement.internal.v2_2
import com.google.firebase.components.DependencyCycleException
import com.rudderstack.android.ruddermetricsreporterandroid.internal.l_2
import components.ComponentGraphNode
import components.DependencyKey
import components.RegisteredComponent
import entrypoints.FragmentContextFixEntryPoint
import logging.MetricsLogger
import java.io.File
import java.util.Collections
import java.util.HashMap
import java.util.HashSet
import java.util.logging.Level
import java.util.logging.Logger
import java.util.regex.Pattern

/**
 * Cached result of the watch feature query. Null means it has not been asked yet; once set, it is
 * reused for the rest of the process.
 */
@JvmField
var hasWatchFeature : Boolean? = null
/**
 * Uses the same caching scheme for the cn.google system feature, filled on the first
 * isWatchOrCnDevice call that reaches that check.
 */
@JvmField
var hasCnGoogleFeature : Boolean? = null


/**
 * Throws IllegalArgumentException when two kind 0 components provide the same type. Throws
 * DependencyCycleException when the links cannot be fully peeled, and returns normally otherwise.
 */
fun validateComponentGraph(components: ArrayList<RegisteredComponent>) {
    val map = HashMap<DependencyKey, HashSet<ComponentGraphNode>>(components.size)
    for (component in components) {
        // There is one node per component, shared by every key it provides, so edges added later
        // reach the same object.
        val j = ComponentGraphNode(component)
        for (anInterface in component.providedTypes) {
            // Kind 0 providers form non-direct keys, which must be unique; any other kind shares a
            // direct key without limit.
            val direct = component.kind != 0
            val k = DependencyKey(anInterface, direct)
            if (!map.containsKey(k)) {
                map[k] = HashSet()
            }
            val set = map[k]!!
            // A second provider under a non-direct key throws, for example two kind 0 components
            // that both provide X.
            if (set.isNotEmpty() && !direct) {
                throw IllegalArgumentException(
                    String.format("Multiple components provide %s.", anInterface)
                )
            }
            set.add(j)
        }
    }

    for (set in map.values) {
        for (j in set) {
            for (l in j.component.dependencies) {
                // Only mode 0 dependencies become edges. Kind 2 looks up the direct key of its
                // target and any other kind the non-direct one; an unprovided target is skipped.
                if (l.mode == 0) {
                    val direct = l.kind == 2
                    val target = l.target
                    val set2 = map[DependencyKey(target, direct)] ?: continue
                    for (j1 in set2) {
                        // Edges are stored in both directions so that peeling can drop a node from
                        // its dependencies' dependents sets.
                        j.dependencies.add(j1)
                        j1.dependents.add(j)
                    }
                }
            }
        }
    }

    val set = HashSet<ComponentGraphNode>()
    for (s in map.values) {
        set.addAll(s)
    }

    val set1 = HashSet<ComponentGraphNode>()
    for (j in set) {
        if (j.dependents.isEmpty()) {
            set1.add(j)
        }
    }

    var i = 0
    // Peeling loop: each removed node frees its dependencies, which are queued once they have no
    // dependents left, and i counts removed nodes.
    while (set1.isNotEmpty()) {
        val j = set1.iterator().next()
        set1.remove(j)
        i++
        for (j1 in j.dependencies) {
            j1.dependents.remove(j)
            if (j1.dependents.isEmpty()) {
                set1.add(j1)
            }
        }
    }

    // A node on a cycle always keeps a dependent, so it is never peeled and i falls short. For
    // example, if A needs B and B needs A, neither starts free, i stays 0 against a size of 2, and
    // both are reported.
    if (i != components.size) {
        val list = ArrayList<RegisteredComponent>()
        for (j in set) {
            // Reported nodes are those still holding both a dependent and a dependency.
            if (j.dependents.isNotEmpty() && j.dependencies.isNotEmpty()) {
                list.add(j.component)
            }
        }
        throw DependencyCycleException(list)
    }
}

/**
 * Returns null when the service is not an ActivityManager or the lookup throws a RuntimeException.
 */
fun Context.getActivityManager(): ActivityManager? {
    var systemService: Any?
    return try {
        systemService = getSystemService("activity")
        systemService as? ActivityManager
    } catch (e: RuntimeException) {
        null
    }
}

/**
 * At most one flag binding is permitted, which Preconditions.checkState enforces. With no binding
 * the result defaults to true; otherwise the single bound value is returned.
 */
fun isFragmentContextFixDisabled(context: Context): Boolean {
    // Looks up the entry point that supplies the bound flags
    EntryPoints.get(
        ChartUtils.getApplication(context.applicationContext),
        FragmentContextFixEntryPoint::class.java
    ) as AppSingletonComponent

    val set: Set<Boolean> = emptySet()

    Preconditions.checkState(set.size <= 1, "Cannot bind the flag @DisableFragmentGetContextFix more than once.")
    return if (set.isEmpty()) {
        true
    } else {
        set.iterator().next()
    }
}

/**
 * A watch below API 24 returns true without a cn.google query. Otherwise the result is true only
 * when cn.google is present and not (l6_2.e() on an API below 30). For example, a cn.google device
 * on API 30 gives true whatever l6_2.e() returns.
 */
fun isWatchOrCnDevice(context: Context): Boolean {
    val packageManager = context.packageManager
    if (hasWatchFeature == null) {
        val bool = packageManager.hasSystemFeature("android.hardware.type.watch")
        hasWatchFeature = bool
    }
    if (hasWatchFeature != true || (Build.VERSION.SDK_INT >= 24)) {
        if (hasCnGoogleFeature == null) {
            val bool =
                context.packageManager.hasSystemFeature("cn.google")
            hasCnGoogleFeature = bool
        }
        return !(hasCnGoogleFeature != true || l6_2.e() && Build.VERSION.SDK_INT < 30)
    }
    return true
}

/**
 * On API 31+ with a real adjustment (neither 0 nor the undefined marker Int.MAX_VALUE), this
 * returns the typeface with its weight shifted and italics kept. Every other case returns null.
 */
fun createWeightedTypeface(configuration: Configuration, typeface: Typeface?): Typeface? {
    if (Build.VERSION.SDK_INT >= 31) {
        if (configuration.fontWeightAdjustment != Int.MAX_VALUE &&
            configuration.fontWeightAdjustment != 0
        ) {
            val font: Typeface? = typeface
            if (font != null) {
                // For example, weight 400 plus adjustment 300 gives 700, while 400 plus 800 gives
                // 1200, which is clamped to 1000.
                val adjustedWeight: Int = font.weight + (configuration.fontWeightAdjustment)
                return Typeface.create(
                    font,
                    adjustedWeight.coerceIn(1, 1000),
                    font.isItalic
                )
            }
        }
    }
    return null
}

/**
 * Returns what registerReceiver returns, a matching sticky broadcast or null. On
 * SecurityException, RemoteException or IllegalArgumentException it warns through logger when one
 * is given and returns null.
 */
fun Context.registerReceiverSafely(
    receiver: l_2?,
    intentFilter: IntentFilter?,
    logger: MetricsLogger?
): Intent? {
    return try {
        registerReceiver(receiver, intentFilter)
    } catch (e: SecurityException) {
        logger?.warn("Failed to register receiver", e)

        null
    } catch (e: RemoteException) {
        logger?.warn("Failed to register receiver", e)

        null
    } catch (e: IllegalArgumentException) {
        logger?.warn("Failed to register receiver", e)

        null
    }
}
/**
 * Never throws because of an argument: null becomes "null", and a throwing toString becomes a
 * placeholder naming the class, identity hash and exception. Each element of objs is overwritten
 * with its string form before substitution.
 */
fun lenientFormat(str: String, vararg objs: Any?): String {
        val length = objs.size
    for (i in 0 until length) {
        val obj = objs[i]
        (objs as Array<Any?>)[i] = if (obj == null) {
            "null"
        } else {
            try {
                obj.toString()
            } catch (e: Exception) {
                val hexString = Integer.toHexString(System.identityHashCode(obj))
                val sb = obj.javaClass.name + "@" + hexString
                Logger.getLogger("com.google.common.base.Strings").logp(
                    Level.WARNING, "com.google.common.base.Strings", "lenientToString",
                    "Exception during lenientFormat for $sb", e
                )
                "<$sb threw ${e.javaClass.name}>"
            }
        }
    }
    // The capacity allows roughly 16 characters per argument.
    val sb1 = StringBuilder(str.length + length * 16)
    var i2 = 0
    var i: Int
    i = 0
    // Arguments fill each %s in order. Surplus %s stay literal and surplus arguments go in
    // brackets at the end. For example, ("a %s b", 1, 2) appends "a ", then "1", finds no second
    // %s, adds " b" and gives "a 1 b [2]".
    while (i < length) {
        val indexOf: Int = str.indexOf("%s", i2)
        if (indexOf == -1) {
            break
        }
        sb1.append(str, i2, indexOf)
        sb1.append(objs[i])
        i2 = indexOf + 2
        i++
    }
    sb1.append(str, i2, str.length)
    if (i < length) {
        sb1.append(" [")
        sb1.append(objs[i])
        for (i in i + 1 until objs.size) {
            sb1.append(", ")
            sb1.append(objs[i])
        }
        sb1.append(']')
    }
    return sb1.toString()
}

// addColumnStatements holds pairs of a column name and the statement that adds that column
fun verifyTableColumns(
    service: v2_2,
    database: SQLiteDatabase,
    tableName: String,
    createTableSql: String,
    requiredColumns: String,
    addColumnStatements: Array<String>?
) {
    val log: t2_2 = service.j
    // The table is created from createTableSql when SQLITE_MASTER has no row with its name, and
    // also when that lookup throws, since tableExists then stays false.
    var tableExists = false
    var cursor: Cursor? = null
    try {
        cursor = database.query(
            "SQLITE_MASTER",
            arrayOf("name"),
            "name=?",
            arrayOf(tableName),
            null,
            null,
            null
        )
        tableExists = cursor.moveToFirst()
    } catch (e: SQLiteException) {
        log.d("Error querying for table", tableName, e)
    } finally {
        if (cursor != null) {
            cursor.close()
        }
    }
    if (!tableExists) {
        database.execSQL(createTableSql)
    }
    try {
        val hashSet: MutableSet<String> = HashSet<String>()
        // LIMIT 0 returns no rows but still exposes the table's column names.
        database.rawQuery("SELECT * FROM $tableName LIMIT 0", null).use { rawQuery ->
            Collections.addAll(hashSet, *rawQuery.columnNames)
        }
        // Names are split on bare commas without trimming, so "a, b" looks for " b". Any absent
        // name, or a name listed twice, throws.
        for (column in Pattern.compile(",").split(requiredColumns)) {
            if (!hashSet.remove(column)) {
                throw SQLiteException("Table $tableName is missing required column: $column")
            }
        }
        // Even indexes hold column names, and the entry after each is the statement run when that
        // column is absent.
        if (addColumnStatements != null) {
            var i = 0
            while (i < addColumnStatements.size) {
                if (!hashSet.remove(addColumnStatements[i])) {
                    database.execSQL(addColumnStatements[i + 1])
                }
                i += 2
            }
        }
        // Columns left over after the required and optional names are removed are only reported
        // through log.d and are never dropped.
        if (hashSet.isNotEmpty()) {
            log.d(
                "Table has extra columns. table, columns",
                tableName,
                TextUtils.join(", ", hashSet)
            )
        }
    } catch (e2: SQLiteException) {
        // Any SQLiteException from these checks, including the missing-column one above, goes to
        // service.g.c with the table name and is then rethrown.
        service.g.c(tableName, "Failed to verify columns on table that was just created")
        throw e2
    }
}

/**
 * Read and write are cleared for everyone before being granted back to the owner, leaving
 * owner-only access; the reverse order would strip the owner too. Each failed step is reported
 * through service.j.b, and the remaining steps still run.
 */
fun restrictDatabaseFilePermissions(service: v2_2, database: SQLiteDatabase) {
    val file = File(database.path)
    if (!file.setReadable(false, false)) {
        service.j.b("Failed to turn off database read permission")
    }
    if (!file.setWritable(false, false)) {
        service.j.b("Failed to turn off database write permission")
    }
    if (!file.setReadable(true, true)) {
        service.j.b("Failed to turn on database read permission for owner")
    }
    if (!file.setWritable(true, true)) {
        service.j.b("Failed to turn on database write permission for owner")
    }
}
