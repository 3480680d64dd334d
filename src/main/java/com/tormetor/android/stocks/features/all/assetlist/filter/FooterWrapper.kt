/*
 * Stores the label, the modifier and the submit callback so that Footer can be rendered later
 * through a parameterless invoke; onSubmit is passed on and never called here.
 */
package com.tormetor.android.stocks.features.all.assetlist.filter

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.tormetor.android.stocks.common.domain.BoxedString

internal class FooterWrapper(
    private val buttonText: BoxedString,
    private val modifier: Modifier,
    private val onSubmit: () -> Unit
) {
    @Composable
    operator fun invoke() {
        Footer(
            buttonText = buttonText,
            modifier = modifier,
            onSubmit = onSubmit
        )
    }

}
