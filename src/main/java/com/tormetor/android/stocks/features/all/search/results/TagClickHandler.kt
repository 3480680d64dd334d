/*
 * Wraps a tag click callback so that the soft keyboard is hidden after the click is forwarded.
 */
package com.tormetor.android.stocks.features.all.search.results

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.SoftwareKeyboardController
import com.tormetor.android.stocks.common.domain.model.search.Tag

@Composable
@Suppress("ComposableNaming", "FunctionNaming")
internal fun TagClickHandler(
    onTagClick: (Tag) -> Unit
): (Tag) -> Unit {
    // Captured at composition and may be null, in which case clicks are still forwarded but
    // nothing is hidden.
    val localKeyboardController: SoftwareKeyboardController? =
        LocalSoftwareKeyboardController.current

    return {
        onTagClick(it)
        localKeyboardController?.hide()
    }
}
