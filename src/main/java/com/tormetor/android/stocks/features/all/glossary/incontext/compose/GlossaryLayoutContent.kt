/*
 * Fills the Scaffold's padded area with a crossfade between a loader and the glossary page,
 * forwarding term taps from the page to updateSelectedTerm.
 */
package com.tormetor.android.stocks.features.all.glossary.incontext.compose

import androidx.compose.animation.Crossfade
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.tormetor.android.stocks.features.all.glossary.incontext.GlossaryItem
import com.tormetor.android.stocks.features.all.glossary.incontext.GlossaryTerm

/**
 * Holds one render's inputs as constructor values, and invoke reads them exactly as they were when
 * the instance was built.
 */
class GlossaryLayoutContent(
    private val isLoading: Boolean,
    private val termSelected: GlossaryTerm?,
    private val glossaryItems: List<GlossaryItem>,
    private val updateSelectedTerm: (GlossaryTerm?) -> Unit
) {
    @Composable
    operator fun invoke(padding: PaddingValues) {
       Box(
           modifier = Modifier.fillMaxSize()
               .padding(padding),
           contentAlignment = Alignment.TopStart
       ) {
           // Crossfade is keyed on isLoading, so content fades only when that flag flips, not when
           // the term or items change.
           Crossfade(isLoading) {
               if(it) {    // if we are loading...
                   Loader()
               } else {    // else loading has finished...
                   glossaryPage(termSelected, glossaryItems) { term ->
                       updateSelectedTerm(term)   // open the term's page
                   }
               }
           }
       }
    }
}
