package com.tormetor.android.stocks.features.all.glossary.incontext

import app.analytics.events.AnalyticsEvent
import app.analytics.events.GlossaryAccountOverviewOpened
import app.analytics.events.GlossarySelraLixOpened
import app.analytics.events.GlossaryFirstInvestmentOpened
import app.analytics.events.GlossaryInContextScreen
import app.analytics.events.GlossaryOrderReviewOpened
import app.analytics.events.GlossaryProductPageOpened
import app.analytics.events.GlossarySavingsPlanReviewOpened
import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import bundle.getParcelableCompat
import bundle.toBundle
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.analytics.manager.AnalyticsManager
import com.tormetor.android.stocks.common.app.BaseBottomSheetDialog
import com.tormetor.android.stocks.common.domain.model.contentful.ContentScreen
import com.tormetor.android.stocks.features.all.databinding.FragmentGlossaryBinding
import com.tormetor.android.stocks.ui.viewbinding.viewBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import event.observeEvent

class GlossaryBottomSheetFragment(private val analyticsManager: AnalyticsManager) :
    BaseBottomSheetDialog(R.layout.fragment_glossary) {

    private val viewModel: GlossaryViewModel by viewModels()
    private val binding: FragmentGlossaryBinding by viewBinding(FragmentGlossaryBinding::bind)

    /**
     * Lets the composable report analytics events without holding the manager itself.
     */
    private val handleAnalyticsEvent: (AnalyticsEvent) -> Unit = { event ->
        analyticsManager.setEventListener(event)
    }

    fun showGlossary(contentScreen: ContentScreen, preSelectedTerm: String?, fragmentManager: FragmentManager) {
        // These keys must match the ones GlossaryViewModel reads from SavedStateHandle.
        arguments = toBundle("screen" to contentScreen, "preSelectedTerm" to preSelectedTerm)

        // When already added, only the arguments are replaced; showing again would add the
        // fragment twice.
        if (!isAdded) {
            show(fragmentManager, GlossaryBottomSheetFragment::class.simpleName)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The sheet opens fully expanded and cannot be dragged, so swiping cannot collapse or
        // dismiss it.
        return GlossaryBottomSheetDialog(requireContext()).apply {
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            behavior.isDraggable = false
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.gallery.apply {
            // The composition is disposed with the view's lifecycle, not the fragment's.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                GlossaryContent(handleAnalyticsEvent, viewModel) { term ->
                    val dialog = GlossaryDetailsDialogFragment().apply {
                        // A tapped term opens the full glossary with that term selected.
                        arguments = toBundle(SHOW_ALL to true, SELECTED_TERM to term)
                    }
                    dialog.show(parentFragmentManager, dialog.tag)
                }
            }
        }

        // Screen analytics are sent only when a screen argument exists.
        arguments?.getParcelableCompat<ContentScreen>("screen")?.also {
            analyticsManager.setScreenListener(
                when (it) {
                    ContentScreen.SavingsPlanReview -> GlossarySavingsPlanReviewOpened()
                    ContentScreen.StockProductDetail, ContentScreen.EtfProductDetail, ContentScreen.EtcProductDetail, ContentScreen.CryptoProductDetail -> GlossaryProductPageOpened()
                    ContentScreen.AccountOverview -> GlossaryAccountOverviewOpened()
                    ContentScreen.SelraLix -> GlossarySelraLixOpened()
                    ContentScreen.FirstInvestment -> GlossaryFirstInvestmentOpened()
                    ContentScreen.OrderReview -> GlossaryOrderReviewOpened()
                }
            )
            analyticsManager.setEventListener(GlossaryInContextScreen())
        }

        // The footer asks for the full glossary
        viewModel.events.observeEvent(this) {
            // No SELECTED_TERM is passed, so the full glossary opens without a selection.
            val dialog = GlossaryDetailsDialogFragment().apply {
                arguments = toBundle(SHOW_ALL to true)
            }
            dialog.show(parentFragmentManager, dialog.tag)
        }
    }
}
