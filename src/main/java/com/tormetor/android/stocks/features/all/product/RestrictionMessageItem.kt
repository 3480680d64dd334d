/*
 * Shows an optional restriction message as centred clickable text with a gap below. It reads the
 * message from LoadedState through RestrictionMessageProvider inside derivedStateOf and sends
 * clicks to onCryptoClick.
 */
package com.tormetor.android.stocks.features.all.product

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import composeitem.ComposeHolder
import com.tormetor.android.stocks.ui.localisation.LocalisedClickableText
import com.tormetor.android.stocks.ui.localisation.localisedText
import com.tormetor.android.stocks.common.utils.extension.unbox
import androidx.compose.ui.platform.LocalContext
import com.tormetor.android.stocks.ui.theme.Dimens

internal class RestrictionMessageItem(
    private val state: LoadedState,
    private val onCryptoClick: () -> Unit,
) : ComposeHolder {

    @Composable
    override fun invoke(
        item: LazyItemScope,
    ) {
        // Keyed on the LoadedState instance, so a new state object rebuilds the derived state,
        // while the same instance keeps the remembered one.
        val restrictionMessageState = remember(state) {
            derivedStateOf(RestrictionMessageProvider(state))
        }
        // On a null message neither the text nor the spacer is emitted, so the entry takes no
        // height.
        if (restrictionMessageState.value != null) {
            val message = restrictionMessageState.value!!
            // The boxed message is turned into text with the current Context before localisedText,
            // and the test tag lets UI tests find this node.
            LocalisedClickableText(
                text = localisedText(LocalContext.current.unbox(message)),
                modifier = Modifier
                    .padding(horizontal = Dimens.spacingLarge)
                    .testTag("RestrictionMessage"),
                style = TextStyle(
                    textAlign = TextAlign.Center,
                ),
                onClick = onCryptoClick
            )
            Spacer(
                modifier = Modifier.height(Dimens.spacingMediumLarge)
            )
        }
    }
}
