/*
 * Holds a composable that inserts an empty square gap as a lazy list item.
 */
package com.tormetor.android.stocks.features.all.order.review

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.tormetor.android.stocks.ui.theme.Dimens
import androidx.compose.foundation.layout.size

internal object OrderReviewScreenLambda2 {
    /**
     * Modifier.size sets both width and height to Dimens.itemSpacing, and the LazyItemScope
     * receiver means it can only run as the content of a lazy list item.
     */
    @JvmField
    var lambda2: @Composable LazyItemScope.() -> Unit = {
        androidx.compose.foundation.layout.Spacer(
            Modifier.size(
                Dimens.itemSpacing
            )
        )
    }
}
