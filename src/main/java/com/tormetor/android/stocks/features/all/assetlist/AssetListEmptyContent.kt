/*
 * Renders the list's empty state as a lazy item by resolving the content state's boxed empty
 * message with the stored Context and showing it in EmptyContent.
 */
package com.tormetor.android.stocks.features.all.assetlist

import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.tormetor.android.stocks.common.utils.extension.unbox

class AssetListEmptyContent(
    private val context: Context,
    private val contentState: AssetListContent
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        EmptyContent(contentState.emptyMessage.unbox(context))
    }
}
