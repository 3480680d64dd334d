/*
 * Shows a bottom-sheet alert whose title, description and two button labels are read from the
 * fragment arguments, and reports the pressed button as a dialog result under
 * BOTTOM_SHEET_REQUEST. onViewCreated builds the view model with two callbacks and fills it from
 * the arguments. It then binds the model to the layout and aligns the title depending on whether a
 * title was passed.
 */
package com.tormetor.android.stocks.common.app.alert.bottomsheet

import android.os.Bundle
import android.view.Gravity
import android.view.View
import com.tormetor.android.stocks.BR
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.common.app.BaseBottomSheetDialog
import com.tormetor.android.stocks.common.app.alert.AlertResult
import com.tormetor.android.stocks.common.app.alert.setDialogResult
import app.ui.binding.AlertBottomSheetBindingImpl
import com.tormetor.android.stocks.ui.viewbinding.viewBinding

class BottomSheetAlertFragment : BaseBottomSheetDialog(R.layout.fragment_bottom_sheet_alert) {

    private val viewBinding by viewBinding(::AlertBottomSheetBindingImpl)
    private lateinit var viewBinder: AlertBottomSheetViewModel


    companion object {
        private const val ARGS_TITLE = "ARGS_TITLE"
        private const val ARGS_DESCRIPTION = "ARGS_DESCRIPTION"
        private const val ARGS_LEFT_BUTTON = "ARGS_LEFT_BUTTON"
        private const val ARGS_RIGHT_BUTTON = "ARGS_RIGHT_BUTTON"
        private const val BOTTOM_SHEET_REQUEST = "BOTTOM_SHEET_REQUEST"
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The first callback reports CANCEL and the second reports ACTION, and each dismisses the
        // sheet after posting its result, so a listener on BOTTOM_SHEET_REQUEST receives exactly
        // the button that closed it.
        val viewModel = AlertBottomSheetViewModel(
            {
                setDialogResult(
                    this@BottomSheetAlertFragment,
                    BOTTOM_SHEET_REQUEST,
                    AlertResult.CANCEL
                )
                // Dismissing while allowing state loss lets the sheet close even if the host state
                // has already been saved.
                dismissAllowingStateLoss()
            },
            {
                setDialogResult(
                    this@BottomSheetAlertFragment,
                    BOTTOM_SHEET_REQUEST,
                    AlertResult.ACTION
                )
                dismissAllowingStateLoss()
            }
        )
        viewModel.apply {
            // When the fragment has no arguments, all four fields stay null.
            title = arguments?.getString(ARGS_TITLE)
            description = arguments?.getString(ARGS_DESCRIPTION)
            leftButton = arguments?.getString(ARGS_LEFT_BUTTON)
            rightButton = arguments?.getString(ARGS_RIGHT_BUTTON)
        }
        viewBinder = viewModel
        // The same model instance is both kept in viewBinder and bound to the layout's viewModel
        // variable.
        viewBinding.setVariable(BR.viewModel, viewModel)
        with(viewModel) {
            // A non-null title aligns the title view to START; a missing title argument centers it
            // horizontally.
            viewBinding.titleView.gravity =
                if (title != null) {
                    Gravity.START
                } else {
                    Gravity.CENTER_HORIZONTAL
                }
        }
    }
}
