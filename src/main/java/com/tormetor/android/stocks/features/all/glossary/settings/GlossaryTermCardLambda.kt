package com.tormetor.android.stocks.features.all.glossary.settings

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.tormetor.android.stocks.contentful.data.ContentfulGlossaryTerm
import com.tormetor.android.stocks.features.all.glossary.shared.GlossaryTermDetail
import com.google.android.gms.internal.mlkit_vision_common.g8_2

@Suppress("ClassName")
private class GlossaryTermCardLambda(
    private val term: ContentfulGlossaryTerm,
) : Function2<Composer, Int, Unit> {

    override fun invoke(
        restartableComposer: Composer,
        itemComposed: Int,
    ) {
        // A null richDescription becomes an empty string, so the detail still renders with the
        // title alone.
        GlossaryTermDetail(
            term = term.title,
            description = term.richDescription ?: "",
            modifier = g8_2.j(Modifier),
        )
    }
}
