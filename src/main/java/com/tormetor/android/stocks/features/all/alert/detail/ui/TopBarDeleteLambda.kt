/*
 * Emits the delete icon into a RowScope, using values captured at construction. Nothing is drawn
 * at all unless showDelete is true.
 */
package com.tormetor.android.stocks.features.all.alert.detail.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.ui.theme.MaterialIcon

internal class TopBarDeleteLambda(
    private val showDelete: Boolean,
    private val onDeleteClick: () -> Unit,
    private val deleteButtonLoading: Boolean,
    private val `$dirty`: Int,
) : Function3<RowScope, Composer, Int, Unit> {
    override operator fun invoke(scope: RowScope, composer: Composer, flags: Int) {
        if (showDelete) {
            MaterialIcon(
                drawableId = R.drawable.ic_delete,
                onClick = onDeleteClick,
                enabled = !deleteButtonLoading,
                composer = composer,
                changed = `$dirty` shr 18 and 0xe,
                default = 0
            )
        }
    }
}
