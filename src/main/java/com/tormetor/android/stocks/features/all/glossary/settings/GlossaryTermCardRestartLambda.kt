/*
 * Holds one glossary term and draws GlossaryTermCard for it on every invoke. The term is fixed at
 * construction, so showing a different term needs a new instance.
 */
package com.tormetor.android.stocks.features.all.glossary.settings

import androidx.compose.runtime.Composer
import com.tormetor.android.stocks.contentful.data.ContentfulGlossaryTerm

@Suppress("ClassName")
private class GlossaryTermCardRestartLambda(
    private val term: ContentfulGlossaryTerm,
) : Function2<Composer, Int, Unit> {

    override fun invoke(
        restartableComposer: Composer,
        itemComposed: Int,
    ) {
        GlossaryTermCard(
            term = term,
        )
    }
}
