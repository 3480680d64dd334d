/*
 * Renders the footer button's label as Text, taking the words from buttonText and the spacing
 * values from Dimens.
 */
package com.tormetor.android.stocks.features.all.assetlist.filter

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.n
import androidx.compose.foundation.text.Q
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.tormetor.android.stocks.common.domain.BoxedString
import com.tormetor.android.stocks.ui.theme.Dimens
import com.google.android.gms.internal.mlkit_vision_common.A

/**
 * Label shown inside the footer button.
 */
internal class FooterButtonContent(
    private val buttonText: BoxedString
) {
    /**
     * Invoked with the button's row scope, so the label is emitted as a child of the button row.
     */
    @Composable
    operator fun invoke(buttonScope: RowScope) {
        Text(text = buttonText.Q(), modifier = Modifier
        .n(Dimens.buttonPaddingHorizontal, Dimens.buttonPaddingVertical), style = A(16)
        )
    }

}
