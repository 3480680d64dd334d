/*
 * Draws the hint as centered, full-width text in the theme's on-primary color, or emits nothing
 * when the hint is empty.
 */
package com.tormetor.android.stocks.ui.text.edittext

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import com.tormetor.android.stocks.ui.theme.getOnPrimaryColor
import com.tormetor.android.stocks.ui.theme.regularTextStyle
import kotlin.jvm.internal.Lambda

/**
 * Hint content in [ErrorEditTextCoreFieldLambda]; shown only when the hint isn't empty.
 */
internal class ErrorEditTextHintLambda(
    private val hint: String
) : Lambda(2),
    Function2<Composer?, Int?, Unit> {
    override fun invoke(p1: Composer?, p2: Int?) {
        // An empty hint, for example "", skips the Text call, so this content emits no node.
        if (hint.isEmpty().not()) {
            // The base regular style is copied with only its color replaced, so every other
            // setting stays as regularTextStyle returns it.
            Text(
                text = hint,
                modifier = Modifier.fillMaxWidth(1f),
                textAlign = TextAlign.Center,
                style = regularTextStyle(18, 0, 0L, 6).copy(
                    color = MaterialTheme.colors.getOnPrimaryColor()
                )
            )
        }
    }
}
