/*
 * Holds the glossary screen's state as Compose state: the term list, a loading flag, the selected
 * term, and a suggestion-link value read once from the CRM listener. On creation, the init block
 * fetches every term, sorts them by title and sets isLoading on either side of the fetch.
 */
package com.tormetor.android.stocks.features.all.glossary.settings

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.tormetor.android.stocks.analytics.manager.AnalyticsManager
import com.tormetor.android.stocks.contentful.ContentfulService
import com.tormetor.android.stocks.contentful.data.ContentfulGlossaryTerm
import com.tormetor.android.stocks.crm.CrmEventListener as LeanplumManager
import app.onboarding3.ConfigKeys
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class SettingsGlossaryViewModel @Inject constructor(
    val contentfulService: ContentfulService,
    val analyticsManager: AnalyticsManager,
    leanplumManager: LeanplumManager
) : ViewModel() {

    val terms = mutableStateOf(listOf<ContentfulGlossaryTerm>())

    /**
     * The selection starts at defaultTerm, so it is never null before a real term is chosen.
     */
    val selectedTerm: MutableState<ContentfulGlossaryTerm> =
        mutableStateOf(defaultTerm)

    val isLoading: MutableState<Boolean> = mutableStateOf(false)

    /**
     * The value is resolved once, when the view model is built, not on each read.
     */
    val preferenceValue = leanplumManager.resolveValue(ConfigKeys.suggestGlossaryTermLink) as String

    init {
        // The coroutine runs in viewModelScope, so it is cancelled if the view model is cleared
        // mid-fetch.
        viewModelScope.launch {
            isLoading.value = true
            // The list keeps this order (natural String order of title). The screen builds its
            // letter headers from it, so the header order follows this sort.
            terms.value =
                contentfulService.fetchAllGlossaryTerms().sortedWith(compareBy { it.title })
            isLoading.value = false
        }
    }

    companion object {
        val defaultTerm = ContentfulGlossaryTerm(
            id = "defaultTermId",
            title = "defaultTerm",
            richDescription = "Default description",
            slug = ""
        )
    }

}
