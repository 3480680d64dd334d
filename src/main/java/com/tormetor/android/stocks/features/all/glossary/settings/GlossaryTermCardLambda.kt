/*
 * Draws GlossaryTermDetail for one captured term, using its title and rich description, with
 * bottom padding from the navigation bar inset.
 */
package com.tormetor.android.stocks.features.all.glossary.settings

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.tormetor.android.stocks.contentful.data.ContentfulGlossaryTerm
import com.tormetor.android.stocks.features.all.glossary.shared.GlossaryTermDetail
import androidx.compose.foundation.layout.navigationBarsPadding

@Suppress("ClassName")
private class GlossaryTermCardLambda(
    private val term: ContentfulGlossaryTerm,
) : Function2<Composer, Int, Unit> {

    override fun invoke(
        restartableComposer: Composer,
        itemComposed: Int,
    ) {
        // A null richDescription is replaced by "", so GlossaryTermDetail always receives a
        // non-null String.
        GlossaryTermDetail(
            term = term.title,
            description = term.richDescription ?: "",
            modifier = Modifier.navigationBarsPadding(),
        )
    }
}
