/*
 * Shows the in-context glossary in a bottom sheet. showGlossary stores the screen and preselected
 * term as arguments, then shows the sheet only if it isn't already added. Creating the dialog
 * fixes it open at full height, and creating the view puts Compose content into the root view. The
 * screen argument then picks which analytics listeners to set, and view model events are observed
 * for the life of the view.
 */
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
import androidx.compose.ui.platform.ComposeView
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.analytics.manager.AnalyticsManager
import com.tormetor.android.stocks.common.app.BaseBottomSheetDialog
import com.tormetor.android.stocks.common.domain.model.contentful.ContentScreen
import com.google.android.material.bottomsheet.BottomSheetBehavior

class GlossaryBottomSheetFragment(val analyticsManager: AnalyticsManager) :
    BaseBottomSheetDialog(R.layout.fragment_glossary) {

    val viewModel: GlossaryViewModel by viewModels()

    val analyticsListener: (GlossaryTerm) -> Unit = HandleAnalyticsEvent1(this)

    fun showGlossary(contentScreen: ContentScreen, preSelectedTerm: String?, fragmentManager: FragmentManager) {
        // Arguments are replaced on every call, even when the sheet is already showing. The keys
        // match those GlossaryViewModel reads from its SavedStateHandle.
        arguments = bundleOf("screen" to contentScreen, "preSelectedTerm" to preSelectedTerm)

        // Showing an added instance again would add the same fragment twice. A repeat call only
        // swaps the arguments.
        if (!isAdded) {
            show(fragmentManager, GlossaryBottomSheetFragment::class.simpleName)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return GlossaryBottomSheetDialog(requireContext()).apply {
            // With dragging off, the user can't swipe the expanded sheet down or partly closed.
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            behavior.isDraggable = false
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (view as ComposeView).apply {
            // The cast above needs the root view of fragment_glossary to be a ComposeView. The
            // composition is disposed when the view tree's lifecycle is destroyed, so it lives as
            // long as the fragment view.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent { OnViewCreatedContent(this@GlossaryBottomSheetFragment)() }
        }

        // If the arguments or the screen are missing, no analytics listener is set. The when is
        // used as a value and must cover every ContentScreen, so a new screen has to be mapped
        // here. All four product detail screens report the same product page event.
        arguments?.let { BundleCompat.getParcelable(it, "screen", ContentScreen::class.java) }?.also {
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
        viewModel.events.observe(viewLifecycleOwner, ObserveEventListener(this))
    }
}
