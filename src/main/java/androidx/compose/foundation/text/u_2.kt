package androidx.compose.foundation.text

import android.database.Cursor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.room.RoomDatabase
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteQuery
import com.tormetor.android.stocks.common.domain.BoxedString
import com.tormetor.android.stocks.common.utils.extension.unbox
import kotlinx.coroutines.CoroutineScope

/** View-model, geometry, database and string helpers that the shrinker merged under one name. */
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

        /** The text that [box] stands for, read with the context of the composition that [composer] runs. */
        @JvmStatic
        @OptIn(InternalComposeApi::class)
        fun Q(box: BoxedString, composer: Composer?): String = composer!!.consume(LocalContext).unbox(box)

        /** The text that [box] stands for, in the current composition. */
        @JvmStatic
        @Composable
        fun Q(box: BoxedString): String = Q(box, currentComposer)
    }
}
