package androidx.compose.foundation.text

import android.database.Cursor
import androidx.compose.ui.geometry.Offset
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.room.RoomDatabase
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteQuery
import kotlinx.coroutines.CoroutineScope

/** View-model, geometry and database helpers that the shrinker merged under one name. */
@Suppress("ClassName")
class u_2 {
    companion object {
        /** The scope of [viewModel], cancelled when it is cleared. */
        @JvmStatic
        fun E(viewModel: ViewModel): CoroutineScope = viewModel.viewModelScope

        /** The point ([x], [y]). */
        @JvmStatic
        fun j(x: Float, y: Float): Offset = Offset(x, y)

        /** Runs [query] on [db]; with [maybeCopy], a windowed cursor is copied into memory. */
        @JvmStatic
        fun O(db: RoomDatabase, query: SupportSQLiteQuery, maybeCopy: Boolean): Cursor = query(db, query, maybeCopy, null)
    }
}
