/*
 * Shows a centered two-button dialog through ConfirmQuitClickListener: the primary button calls
 * closeEditPlan on the setup view model, and the secondary button only dismisses the dialog. The
 * view model is scoped to the edit plan navigation graph, so this dialog works on the same
 * instance as the other screens in that graph.
 */
package com.tormetor.android.stocks.features.raltatec

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.common.app.BaseDialogFragment
import app.layout.binding.DialogTwoButtonBinding
import com.tormetor.android.stocks.features.raltatec.setup.SavingsPlanSetupViewModel
import com.tormetor.android.stocks.ui.viewbinding.viewBindingOf

class ConfirmQuitDialogFragment : BaseDialogFragment(R.layout.fragment_confirm_quit) {

    private val viewBinding: DialogTwoButtonBinding by viewBindingOf(this, ::DialogTwoButtonBinding)

    /**
     * Public so ConfirmQuitClickListener can reach it through the fragment reference it holds.
     */
    val viewModel by hiltNavGraphViewModels<SavingsPlanSetupViewModel>(R.id.edit_plan_nav_graph)

    override fun onStart() {
        super.onStart()

        // Wrap content on both axes keeps the window sized to its buttons rather than stretched.
        dialog?.window?.apply {
            setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT)
            setGravity(Gravity.CENTER)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewBinding.apply {
            primaryButton.setOnClickListener(ConfirmQuitClickListener(this@ConfirmQuitDialogFragment, CLOSE_SETUP_FLOW))
            secondaryButton.setOnClickListener(ConfirmQuitClickListener(this@ConfirmQuitDialogFragment, CLOSE_CONFIRMATION_DIALOG))
        }
    }
}
