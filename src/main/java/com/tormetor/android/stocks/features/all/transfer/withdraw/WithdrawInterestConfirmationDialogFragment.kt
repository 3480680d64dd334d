/*
 * Shows a centred Compose dialog built from withdrawal confirmation arguments passed in the
 * fragment's arguments bundle. Its two buttons either go ahead with the withdrawal or close the
 * dialog. Going ahead dismisses the dialog and then calls showSummary on a WithdrawViewModel
 * scoped to the host activity. Because that view model is shared with the activity, the summary
 * step is driven outside this fragment. The window is resized to wrap its content each time the
 * dialog starts.
 */
package com.tormetor.android.stocks.features.all.transfer.withdraw

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.activityViewModels
import androidx.core.os.BundleCompat
import com.tormetor.android.stocks.common.app.BaseDialogFragment
import com.tormetor.android.stocks.ui.theme.BuxTheme
import com.tormetor.android.stocks.ui.theme.Dimens

class WithdrawInterestConfirmationDialogFragment : BaseDialogFragment() {
    /**
     * Read once, on first use, under the key "WithdrawConfirmationArgs"; requireNotNull throws
     * IllegalArgumentException if the arguments lack it.
     */
    private val args: WithdrawConfirmationArgsInterest by lazy {
        val parcelable = BundleCompat.getParcelable(
            requireArguments(),
            "WithdrawConfirmationArgs",
            WithdrawConfirmationArgsInterest::class.java)
        requireNotNull(parcelable) {
            "Expected WithdrawConfirmationArgs to have non-null ${Int::class.simpleName}"
        }
    }
    /**
     * Comes from the activity's store, so the same instance the activity and its other fragments
     * use receives showSummary.
     */
    private val viewModel: WithdrawViewModel by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            // Disposes the composition when the view tree's lifecycle is destroyed, so it lives as
            // long as the fragment's view.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            setContent {
                BuxTheme {
                    Surface(
                        modifier = Modifier.fillMaxSize(),
                        shape = RoundedCornerShape(Dimens.cornerRadius),
                        color = MaterialTheme.colors.surface,
                    ) {
                        // Withdraw dismisses before asking the shared view model for the summary,
                        // while earn interest only dismisses.
                        WithdrawConfirmationDialogScreen(
                            args = args,
                            onWithdrawClick = {
                                dismiss()
                                viewModel.showSummary()
                            },
                            onEarnInterestClick = ::dismiss,
                        )
                    }
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // The dialog window exists only once super.onStart has run; WRAP_CONTENT sizes it to the
        // composed content instead of the default dialog width.
        dialog?.window?.apply {
            setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT)
            setGravity(Gravity.CENTER)
        }
    }
}
