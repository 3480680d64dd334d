/*
 * Bundles many unrelated background jobs into one Callable, where the integer tag a_3 picks the
 * work and c and b hold that job's inputs. Tags 0, 10 and 12 go through c(). Tags 11 and 13 go
 * through a(), which returns a Task. Tags 3, 5 and 6 go through b(), a Room write. The other tags
 * run inline in call(). Each Room job opens a transaction on the DAO's db, calls q() only after
 * the work finishes, and calls l() in finally. Any tag that is not listed, such as 14, falls to
 * the else branch and runs an image detector.
 */
package androidx.camera.core.impl.utils.executor

import android.os.Binder
import android.os.Process
import android.util.Log
import androidx.room.util.query
import androidx.core.os.OperationCanceledException
import androidx.room.i0
import badge.LocalNewBadge
import app.tasks2.RoomDao
import collection.LongKeyMap
import com.tormetor.android.stocks.common.database.draftplan.DraftPlanDao_Impl
import com.tormetor.android.stocks.common.domain.model.money.BigMoney
import com.tormetor.android.stocks.common.domain.model.raltatec.paymentmethods.PlanMethod
import com.tormetor.android.stocks.features.all.portfolio.TaskHelpers
import com.google.android.gms.internal.mlkit_vision_barcode.o7_2
import com.google.android.gms.internal.mlkit_vision_common.a8_2
import com.google.android.gms.internal.mlkit_vision_common.h8
import com.google.android.gms.internal.mlkit_vision_common.i8_2
import com.google.android.gms.internal.mlkit_vision_common.z7_2
import com.google.android.gms.measurement.internal.m5_2
import com.google.android.gms.measurement.internal.u3_2
import com.google.android.gms.measurement.internal.y3_2
import com.google.android.gms.measurement.internal.zzha
import com.google.android.gms.measurement.internal.zzq
import com.google.android.gms.tasks.Task
import com.google.firebase.crashlytics.internal.common.o_2
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.common.internal.MobileVisionBase
import converters.PlanMethodConverter
import java.io.File
import java.util.concurrent.Callable
import java.util.concurrent.Executor
import app.raltatec.draft.LocalDraftPlan
import app.raltatec.draft.LocalDraftPlanWithItems
import reports.ReportFileStore
import reports.ReportPersistence
import signals.ResultSignal
import support.PendingReportsAction
import support.SendReportsContinuation

/**
 * c and b are cast to what each tag needs only when the job runs. A wrong pairing of tag and
 * arguments therefore fails with ClassCastException inside call(), not at construction.
 */
class b_2(
    @JvmField val a_3: Int,
    @JvmField val c: Any?,
    @JvmField var b: Any?
) : Callable<Any?> {

    /**
     * Builds the detector job with tag 14, which reaches call()'s else branch. The image goes in c
     * and the detector base in b, the reverse of the parameter order.
     */
    constructor(mobileVisionBase: MobileVisionBase, image: InputImage) : this(14, image, mobileVisionBase)

    /**
     * Builds the loader job with tag 1, with the task in c and nothing in b.
     */
    constructor(task: androidx.loader.content.a) : this(1, task, null)

    /**
     * Returns the job's result, or null or Unit for jobs that give no value. Exceptions thrown by
     * the job pass through to whoever calls call().
     */
    override fun call(): Any? {
        return when (a_3) {
            0 -> {
                c()
                null
            }
            1 -> {
                val task = c as androidx.loader.content.a
                // The flag in e is set before any work, so it stays set even if loading throws.
                task.e.set(true)
                var result: Any? = null
                try {
                    // 10 is the value of Process.THREAD_PRIORITY_BACKGROUND, so the load runs at
                    // background priority.
                    Process.setThreadPriority(10)
                    try {
                        result = task.h.onLoadInBackground()
                    } catch (e: OperationCanceledException) {
                        // A cancellation is swallowed, giving a null result, only when d is
                        // already set. Otherwise it rethrows into the outer catch, which sets d
                        // itself.
                        if (!task.d.get()) {
                            throw e
                        }
                        result = null
                    }
                    Binder.flushPendingCommands()
                } catch (e: Throwable) {
                    // Mark the load as cancelled, still deliver the result, then rethrow.
                    try {
                        task.d.set(true)
                        throw e
                    } finally {
                        // The finally hands result to task.a before the rethrow leaves call(), so
                        // the failure path still delivers what result held, often null.
                        task.a(result)
                    }
                }
                task.a(result)
                result
            }
            2 -> {
                val dao = c as DraftPlanDao_Impl
                // q() runs only after the insert succeeds, and l() always runs in finally. A throw
                // from bind or executeInsert therefore reaches l() without q().
                dao.db.c()
                try {
                    val adapter = dao.draftPlanInsertAdapter
                    val plan = b as LocalDraftPlan
                    // The statement borrowed from the adapter is returned in finally, even when
                    // binding or inserting fails.
                    val statement = adapter.acquire()
                    val id: Long
                    try {
                        adapter.bind(statement, plan)
                        id = statement.executeInsert()
                    } finally {
                        adapter.release(statement)
                    }
                    dao.db.q()
                    // The job's result is the value from executeInsert, which SQLite gives as the
                    // new row id, or -1 if no row went in.
                    id
                } finally {
                    dao.db.l()
                }
            }
            3 -> {
                b()
                Unit
            }
            4 -> {
                val dao = c as DraftPlanDao_Impl
                dao.db.c()
                try {
                    val query = b as i0
                    // The query runs inside the transaction, so the plan rows and the item rows
                    // fetched later come from the same transaction.
                    val result = query(dao.db, query, true, null)
                    try {
                        // Column indexes are resolved once from their names, before any row is
                        // read, and both passes reuse them.
                        val _columnIndexOfName = h_2.i(result, "name")
                        val _columnIndexOfExecutionDay = h_2.i(result, "executionDay")
                        val _columnIndexOfAmount = h_2.i(result, "amountToInvest")
                        val _columnIndexOfId = h_2.i(result, "id")
                        val _columnIndexOfPaymentMethod = h_2.i(result, "paymentMethod")
                        // Maps each plan id to a list of its items and is filled in two passes
                        // over the cursor.
                        val _collectionItems = LongKeyMap<ArrayList<Any?>>()
                        // Register every plan id that has no entry yet, so its items can be fetched.
                        while (result.moveToNext()) {
                            val _key = result.getLong(_columnIndexOfId)
                            // The map is compacted first when hasGarbage is set, because the
                            // lookup below reads its keys array and keyCount directly.
                            if (_collectionItems.hasGarbage) {
                                _collectionItems.compact()
                            }
                            // A negative result means the id is not yet a key, so an empty list is
                            // added. For example, rows with ids 5, 5, 7 leave exactly two keys, 5
                            // and 7.
                            if (o7_2.b(_collectionItems.keys, _collectionItems.keyCount, _key) < 0) {
                                _collectionItems.put(_key, ArrayList())
                            }
                        }
                        // Rewinds to before the first row so the second pass can start again with
                        // moveToNext.
                        result.moveToPosition(-1)
                        // This call must sit between the two passes: it fills the per-id lists
                        // that the second pass attaches to each plan.
                        dao.fetchPlanItems(_collectionItems)

                        // Presized to the row count because each row yields exactly one plan.
                        val _result = ArrayList<LocalDraftPlanWithItems>(result.count)
                        while (result.moveToNext()) {
                            val _tmpName: String?
                            if (result.isNull(_columnIndexOfName)) {
                                _tmpName = null
                            } else {
                                _tmpName = result.getString(_columnIndexOfName)
                            }
                            val _tmpExecutionDay: Int
                            _tmpExecutionDay = result.getInt(_columnIndexOfExecutionDay)
                            val _tmpAmount: BigMoney
                            val _tmp: String?
                            if (result.isNull(_columnIndexOfAmount)) {
                                _tmp = null
                            } else {
                                _tmp = result.getString(_columnIndexOfAmount)
                            }
                            // A null amount column reaches the !! and throws NullPointerException.
                            // That ends the whole read, and the transaction closes without q().
                            _tmpAmount = dao.bigMoneyConverter().json.b(BigMoney.Companion.serializer(), _tmp!!) as BigMoney
                            val _tmpId: Long
                            _tmpId = result.getLong(_columnIndexOfId)
                            val _tmpPaymentMethod: PlanMethod
                            val _tmp_1: String?
                            if (result.isNull(_columnIndexOfPaymentMethod)) {
                                _tmp_1 = null
                            } else {
                                _tmp_1 = result.getString(_columnIndexOfPaymentMethod)
                            }
                            val planMethodConverter: PlanMethodConverter?
                            synchronized(dao) {
                                if (dao.planMethodConverter == null) {
                                    dao.planMethodConverter = dao.db.l.get(PlanMethodConverter::class.java) as PlanMethodConverter?
                                }
                                planMethodConverter = dao.planMethodConverter
                            }
                            _tmpPaymentMethod = planMethodConverter!!.json.b(PlanMethod.Companion.serializer(), _tmp_1!!) as PlanMethod
                            val _tmpLocalDraftPlan = LocalDraftPlan(_tmpName, _tmpExecutionDay, _tmpAmount, _tmpId, _tmpPaymentMethod)
                            // Every id got a list in the first pass, so each plan row finds its
                            // items here.
                            val _tmpPlanItemsCollection = _collectionItems.get(result.getLong(_columnIndexOfId), null)
                            val _item = LocalDraftPlanWithItems(_tmpLocalDraftPlan, _tmpPlanItemsCollection)
                            _result.add(_item)
                        }
                        // q() is reached only after every row has converted.
                        dao.db.q()
                        _result
                    } finally {
                        // The cursor is closed and q() is called on the query whether or not a row
                        // failed to convert.
                        result.close()
                        (b as i0).q()
                    }
                } finally {
                    dao.db.l()
                }
            }
            5 -> {
                b()
                Unit
            }
            6 -> {
                b()
                Unit
            }
            7 -> {
                val dao = c as RoomDao
                // Unlike tag 4, this read opens no transaction and passes false.
                val result = query(dao.db, b as i0, false, null)
                try {
                    val _columnIndexOfId = h_2.i(result, "id")
                    val _columnIndexOfSeen = h_2.i(result, "seen")
                    // Only the first row is read. An empty result gives null rather than a badge.
                    if (result.moveToFirst()) {
                        val _tmpId = if (result.isNull(_columnIndexOfId)) null else result.getString(_columnIndexOfId)
                        // seen is stored as an integer, and any non-zero value reads as true.
                        val _tmpSeen = result.getInt(_columnIndexOfSeen) != 0
                        LocalNewBadge(_tmpId, _tmpSeen)
                    } else {
                        null
                    }
                } finally {
                    result.close()
                    (b as i0).q()
                }
            }
            8 -> {
                // Calls helper.e.e() before reading helper.e.c. It then passes that value to
                // m5_2.H and calls Y on it with the string in b; Y's return value is the job's
                // result.
                val helper = c as u3_2
                helper.e.e()
                val right = helper.e.c
                m5_2.H(right)
                right.Y(b as String)
            }
            9 -> {
                val service = c as m5_2
                val id = (b as zzq).a
                // Kotlin's checkNotNull throws IllegalStateException when the zzq in b carries a
                // null a.
                checkNotNull(id)
                val consent = service.M(id)
                val storage = zzha.ANALYTICS_STORAGE
                // Both checks must pass: the consent returned by M(id), and the value built from
                // 100 and the zzq's v. If either lacks ANALYTICS_STORAGE, the denial is logged and
                // null is returned.
                if (consent.f(storage)) {
                    val sources = y3_2.b(100, (b as zzq).v)
                    if (sources.f(storage)) {
                        service.I(b as zzq).G()
                    } else {
                        service.d().o.b("Analytics storage consent denied. Returning null app instance id")
                        null
                    }
                } else {
                    service.d().o.b("Analytics storage consent denied. Returning null app instance id")
                    null
                }
            }
            10 -> {
                c()
                null
            }
            11 -> {
                a()
            }
            12 -> {
                c()
                null
            }
            13 -> {
                a()
            }
            else -> {
                // The image is in c and the detector base in b, matching the secondary
                // constructor.
                val base = b as MobileVisionBase
                val image = c as InputImage
                val type = a8_2.h
                i8_2.K()
                val holder = h8.a
                i8_2.K()
                val trace = if (!java.lang.Boolean.parseBoolean("")) {
                    z7_2.i
                } else {
                    val registry = a8_2.h
                    if (registry["detectorTaskWithResource#run"] == null) {
                        registry["detectorTaskWithResource#run"] = a8_2("detectorTaskWithResource#run")
                    }
                    registry["detectorTaskWithResource#run"] as a8_2
                }
                // The trace is started before detection and closed on both the success path and
                // the failure path.
                trace.b()
                val result: Any?
                try {
                    result = base.b.t(image)
                } catch (e: Throwable) {
                    // Any error from close is attached as suppressed, so the detection error stays
                    // the one thrown.
                    try {
                        trace.close()
                    } catch (closeError: Throwable) {
                        e.addSuppressed(closeError)
                    }
                    throw e
                }
                trace.close()
                result
            }
        }
    }

    /**
     * Tags 0 and 10 run the Runnable in b. Any other tag, which from call() means 12, passes the
     * l_2 in c and the string in b to l_2.a.
     */
    fun c() {
        when (a_3) {
            0 -> (b as Runnable).run()
            10 -> (b as Runnable).run()
            else -> com.google.firebase.crashlytics.internal.common.l_2.a(
                c as com.google.firebase.crashlytics.internal.common.l_2,
                b as String
            )
        }
    }

    /**
     * Tag 11 handles cached crash reports according to the Boolean in b. Any other tag, which from
     * call() means 13, delegates to o_2.a with c and b.
     */
    fun a(): Task<*> {
        return when (a_3) {
            11 -> {
                // When b is false, the cached reports are deleted and an already-completed task is
                // returned.
                if (!(b as Boolean)) {
                    if (Log.isLoggable("FirebaseCrashlytics", Log.VERBOSE)) {
                        Log.v("FirebaseCrashlytics", "Deleting cached crash reports...", null)
                    }
                    val action = c as PendingReportsAction
                    val controller = action.controller as com.google.firebase.crashlytics.internal.common.l_2
                    val filter = com.google.firebase.crashlytics.internal.common.l_2.q
                    // Deletes the files in the controller's g directory that match filter q. It
                    // then clears the reports, priority and native directories of the persistence
                    // store and calls p.d(null).
                    for (file in ReportFileStore.asFileList((controller.g.b as File).listFiles(filter))) {
                        file.delete()
                    }
                    val fileStore = ((action.controller as com.google.firebase.crashlytics.internal.common.l_2).l.b as ReportPersistence).fileStore
                    ReportPersistence.deleteFiles(ReportFileStore.asFileList((fileStore.reportsDir as File).listFiles()))
                    ReportPersistence.deleteFiles(ReportFileStore.asFileList((fileStore.priorityReportsDir as File).listFiles()))
                    ReportPersistence.deleteFiles(ReportFileStore.asFileList((fileStore.nativeReportsDir as File).listFiles()))
                    (action.controller as com.google.firebase.crashlytics.internal.common.l_2).p.d(null)
                    TaskHelpers.completedTask(null)
                } else {
                    if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
                        Log.d("FirebaseCrashlytics", "Sending cached crash reports...", null)
                    }
                    val sendReports = b as Boolean
                    val action = c as PendingReportsAction
                    val arbiter = (action.controller as com.google.firebase.crashlytics.internal.common.l_2).b
                    if (!sendReports) {
                        throw IllegalStateException("An invalid data collection token was used.")
                    }
                    (arbiter.sendReportsSignal as ResultSignal).trySetResult(null)
                    // The send signal is set before the chaining, and the returned Task is
                    // pendingTask continued on the controller's executor by
                    // SendReportsContinuation.
                    val executor = (action.controller as com.google.firebase.crashlytics.internal.common.l_2).e.a_3 as Executor
                    (action.pendingTask as Task<*>).p(executor, SendReportsContinuation(this, executor))
                }
            }
            else -> o_2.a(c as o_2, b as com.google.firebase.crashlytics.internal.settings.c_2)
        }
    }

    /**
     * Runs the write jobs, each in a transaction where q() follows only a write that returned. Tag
     * 3 passes the plan list to draftPlanListAdapter.handleAll. Tag 5 passes the badge list to
     * badgeListAdapter.handleAll. Any other tag, which from call() means 6, updates the single
     * badge in b.
     */
    fun b() {
        when (a_3) {
            3 -> {
                (c as DraftPlanDao_Impl).db.c()
                try {
                    (c as DraftPlanDao_Impl).draftPlanListAdapter.handleAll(b as List<LocalDraftPlan?>)
                    (c as DraftPlanDao_Impl).db.q()
                } finally {
                    (c as DraftPlanDao_Impl).db.l()
                }
            }
            5 -> {
                (c as RoomDao).db.c()
                try {
                    (c as RoomDao).badgeListAdapter.handleAll(b as List<LocalNewBadge>)
                    (c as RoomDao).db.q()
                } finally {
                    (c as RoomDao).db.l()
                }
            }
            else -> {
                (c as RoomDao).db.c()
                try {
                    val adapter = (c as RoomDao).badgeAdapter
                    val badge = b as LocalNewBadge
                    val statement = adapter.acquire()
                    try {
                        adapter.bind(statement, badge)
                        // The row count from executeUpdateDelete is ignored, so a badge that
                        // matches no row still reaches q().
                        statement.executeUpdateDelete()
                    } finally {
                        adapter.release(statement)
                    }
                    (c as RoomDao).db.q()
                } finally {
                    (c as RoomDao).db.l()
                }
            }
        }
    }
}
