/*
 * Shows a save-draft confirmation dialog for the plan editor as Compose UI inside a fragment. Each
 * text comes from crmManager.resolveValue by ConfigKeys and falls back to a local string resource
 * when the result is null. Both action buttons pop this destination and then call saveDraft or
 * closeEditPlan on a view model shared across edit_plan_nav_graph, while the close icon just
 * dismisses. onStart sizes the dialog window to its content and centers it.
 */
package com.tormetor.android.stocks.features.raltatec.draft

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.dimensionResource
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.navigation.fragment.findNavController
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.analytics.tracking.HiltInjectedFragment
import com.tormetor.android.stocks.crm.CrmEventListener
import com.tormetor.android.stocks.crm.LeanplumManagerImpl
import com.tormetor.android.stocks.features.raltatec.setup.SavingsPlanSetupViewModel
import com.tormetor.android.stocks.ui.theme.BuxTheme
import app.onboarding3.ConfigKeys
import javax.inject.Inject

class SaveDraftDialogFragment : HiltInjectedFragment() {

    /**
     * Scoped to edit_plan_nav_graph rather than to this destination, so this is the same instance
     * the rest of the plan editor uses, and it stays usable after the dialog pops itself.
     */
    private val viewModel: SavingsPlanSetupViewModel by hiltNavGraphViewModels(R.id.edit_plan_nav_graph)

    @Inject
    lateinit var crmManager: CrmEventListener

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
            // Disposes the composition when the view tree's lifecycle is destroyed, which ties it
            // to the fragment's view and not to when the view is detached.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                BuxTheme {
                    Surface(
                        modifier = Modifier
                            .fillMaxWidth()
                            .clip(RoundedCornerShape(dimensionResource(R.dimen.margin_medium))),
                        color = MaterialTheme.colors.surface
                    ) {
                        // Each text falls back when its key resolves to null; for example, a null
                        // saveDraftConfirmationTitle makes the title the
                        // investment_plan_save_draft_title resource. Both buttons pop the back
                        // stack before calling the view model, which works because the view model
                        // belongs to the nav graph and not to this entry.
                        SaveDraftScreen(
                            title = (crmManager as LeanplumManagerImpl).resolveValue(ConfigKeys.saveDraftConfirmationTitle) as String? ?: getString(R.string.investment_plan_save_draft_title),
                            body = (crmManager as LeanplumManagerImpl).resolveValue(ConfigKeys.saveDraftConfirmationText) as String? ?: getString(R.string.investment_plan_save_draft_body),
                            primaryButton = (crmManager as LeanplumManagerImpl).resolveValue(ConfigKeys.saveDraftConfirmationYesCta) as String? ?: getString(R.string.investment_plan_save_draft_confirm_button),
                            secondaryButton = (crmManager as LeanplumManagerImpl).resolveValue(ConfigKeys.saveDraftConfirmationNoCta) as String? ?: getString(R.string.investment_plan_save_draft_exit_no_save_button),
                            onPrimaryClick = {
                                findNavController().popBackStack()
                                viewModel.saveDraft()
                            },
                            onSecondaryClick = {
                                findNavController().popBackStack()
                                viewModel.closeEditPlan()
                            },
                            onCloseClick = ::dismiss,
                        )
                    }
                }
            }
        }

    override fun onStart() {
        super.onStart()
        // Runs only when a dialog window exists; wrapping both dimensions lets the window take the
        // Compose surface's size.
        dialog?.window?.let { window ->
            val width = ViewGroup.LayoutParams.WRAP_CONTENT
            val height = ViewGroup.LayoutParams.WRAP_CONTENT
            window.setLayout(width, height)
            window.setGravity(Gravity.CENTER)
        }
    }
}
