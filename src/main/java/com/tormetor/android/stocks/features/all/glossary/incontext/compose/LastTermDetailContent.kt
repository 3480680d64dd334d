/*
 * Animated content that shows the detail of the last selected term. The state's value is read at
 * each invocation, so the current title and description are shown. When the value is null nothing
 * is drawn, and the scope argument is unused.
 */
package com.tormetor.android.stocks.features.all.glossary.incontext.compose

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import com.tormetor.android.stocks.features.all.glossary.incontext.GlossaryTerm
import com.tormetor.android.stocks.features.all.glossary.shared.GlossaryTermDetail

internal class LastTermDetailContent(
    private val lastTermSelected: State<GlossaryTerm?>,
) : (AnimatedVisibilityScope, Composer, Int) -> Unit {
    override fun invoke(
        scope: AnimatedVisibilityScope,
        composer: Composer,
        changed: Int,
    ) {
        // Reading the State during composition makes this block recompose when the selection
        // changes.
        val selected = lastTermSelected.value
        if (selected != null) {
            GlossaryTermDetail(
                title = selected.title,
                description = selected.description,
                modifier = null,
                composer = composer,
                changed = 0b1000000,
                default = 4,
            )
        }
    }
}
