/*
 * Shows the order type selector as a bottom sheet with Compose content, and turns the view model's
 * one-shot events into a fragment result under ORDER_TYPE_SELECTION. A chosen type is logged to
 * the CRM listener and sent as ORDER_TYPE_SELECTION_VALUE, and OrderTypeNone sends a null value.
 * Every event then dismisses the sheet. Each dismissal also publishes the fragment arguments under
 * the same key, so the parent gets a result on every close, including right after an event result.
 */
package com.tormetor.android.stocks.features.all.order.typeselector

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.tormetor.android.stocks.common.app.BaseBottomSheetDialog
import com.tormetor.android.stocks.crm.CrmEventListener
import com.tormetor.android.stocks.crm.LeanplumManagerImpl
import com.tormetor.android.stocks.crm.logOrderTypeClicked
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class OrderTypeSelectorBottomSheetFragment @Inject constructor(
    leanplumManager: LeanplumManagerImpl
): BaseBottomSheetDialog() {

    private val crmEventListener: CrmEventListener = leanplumManager

    val viewModel by viewModels<OrderTypeSelectorViewModel>()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            val bottomSheet = this as BottomSheetDialog
            // Opens fully expanded rather than at the default collapsed peek height.
            bottomSheet.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(context = requireContext()).apply {
            // Ties disposal of the composition to the fragment's view lifecycle, so it is not kept
            // past onDestroyView.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                OrderTypeSelectorThemeContent(this@OrderTypeSelectorBottomSheetFragment)()
            }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs on every dismissal, including the dismiss() after an event, and publishes
        // requireArguments() under the same key; requireArguments() throws if the fragment was
        // created without arguments.
        setFragmentResult(ORDER_TYPE_SELECTION, requireArguments())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Collection runs in the view lifecycle scope, so it stops when the view is destroyed and
        // resumes only with a new view.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.sharedEvents.onEach {
                when (it) {
                    is OrderTypeSelected -> {
                        crmEventListener.logOrderTypeClicked(it.clientOrderType.displayedType)
                        setFragmentResult(
                            ORDER_TYPE_SELECTION,
                            bundleOf(ORDER_TYPE_SELECTION_VALUE to it.clientOrderType)
                        )
                    }
                    OrderTypeNone.INSTANCE -> {
                        setFragmentResult(
                            ORDER_TYPE_SELECTION,
                            bundleOf(ORDER_TYPE_SELECTION_VALUE to null)
                        )
                    }
                    else -> {}
                }
                // Reached for every event type, including ones the when ignores.
                dismiss()
            }.launchIn(this)
        }
    }

    companion object {
        const val ORDER_TYPE_SELECTION = "ORDER_TYPE_SELECTION"
        const val ORDER_TYPE_SELECTION_VALUE = "ORDER_TYPE_SELECTION_VALUE"
    }
}
