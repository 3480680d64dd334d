package androidx.room

import android.content.Context
import android.os.CancellationSignal
import java.util.concurrent.Callable

/** Room helpers that the shrinker merged under one name. */
@Suppress("ClassName")
class f_2 {
    companion object {
        /** The builder of the database [name], of class [databaseClass]. */
        @JvmStatic
        fun <T : RoomDatabase> a(context: Context, databaseClass: Class<T>, name: String): RoomDatabase.Builder<T> =
            Room.databaseBuilder(context, databaseClass, name)

        /** Runs [callable] on [db]'s executor, in a transaction. */
        @JvmStatic
        suspend fun <R> b(db: RoomDatabase, callable: Callable<R>): R = CoroutinesRoom.execute(db, true, callable)

        /** Runs the query [callable] on [db]'s executor, cancelled through [signal]. */
        @JvmStatic
        suspend fun <R> c(db: RoomDatabase, inTransaction: Boolean, signal: CancellationSignal?, callable: Callable<R>): R =
            CoroutinesRoom.execute(db, inTransaction, signal, callable)

        /** Runs [block] in one transaction of [db]. */
        @JvmStatic
        suspend fun <R> d(db: RoomDatabase, block: suspend () -> R): R = db.withTransaction(block)
    }
}
