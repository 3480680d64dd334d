/*
 * Draws one section header in a lazy list as a bold text line, with vertical spacing above every
 * header except the first.
 */
package com.tormetor.android.stocks.features.all.logbook

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.tormetor.android.stocks.ui.theme.Dimens
import com.tormetor.android.stocks.ui.theme.boldTextStyle

internal class LogbookItemsHeaderLambda(
    private val index: Int,
    private val header: String,
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope) {
        // Index counts sections, not rows, so section 0 opens the list with no gap while each
        // later header is separated from the previous section's last row.
        if (index != 0) {
            Spacer(modifier = Modifier.height(Dimens.sectionSpacing))
        }
        Text(
            text = header,
            style = boldTextStyle(20, 0, 0L, 6),
        )
    }
}
