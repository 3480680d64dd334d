package com.tormetor.android.stocks.features.all.alert.detail.ui

import androidx.compose.runtime.Composer
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.ui.theme.MaterialIcon

internal class TopBarBackIconLambda(
    private val onBackClick: () -> Unit,
    private val `$dirty`: Int,
) : Function2<Composer, Int, Unit> {
    override operator fun invoke(composer: Composer, flags: Int) {
        // The changed value is $dirty shifted right by 15 and masked with 0xe. For example, a
        // $dirty of 0x20000 becomes 4, and default is fixed at 4.
        MaterialIcon(
            drawableId = R.drawable.ic_close,
            onClick = onBackClick,
            enabled = false,
            composer = composer,
            changed = `$dirty` shr 15 and 0xe,
            default = 4
        )
    }
}
