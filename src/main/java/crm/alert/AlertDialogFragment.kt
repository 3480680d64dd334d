/*
 * Shows an alert built from string arguments and optional phone or tablet bitmaps, and reports the
 * user's choice through the fragment result API. onViewCreated binds the argument texts into
 * AlertLayoutBinding and wires three views to AlertClickListener, which posts ACTION or CANCEL
 * under LEANPLUM_DIALOG_REQUEST. onStart sizes and places the window, and onDismiss posts CANCEL
 * when the dialog is cancelable. The bitmaps must be set by the caller before the view is created,
 * because they are read only there.
 */
package crm.alert

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Bitmap
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResult
import androidx.core.os.bundleOf
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.common.app.loading.CancelableDialog
import com.tormetor.android.stocks.crm.fragment.CrmAlertResult
import com.tormetor.android.stocks.common.utils.extension.isTablet
import app.databinding2.AlertLayoutBinding

class AlertDialogFragment : DialogFragment(R.layout.layout_leanplum_alert) {

    /**
     * Held only in this instance, unlike the texts in arguments, so a fragment recreated by the
     * system starts with null here.
     */
    var phoneImage: Bitmap? = null
    var tabletImage: Bitmap? = null

    companion object {
        const val ARGS_TITLE = "ARGS_TITLE"
        const val ARGS_DESCRIPTION = "ARGS_DESCRIPTION"
        const val ARGS_ACTION_BUTTON = "ARGS_ACTION_BUTTON"
        const val ARGS_DISMISS_BUTTON = "ARGS_DISMISS_BUTTON"
        const val ARGS_FORCE_HIDE_CLOSE = "ARGS_FORCE_HIDE_CLOSE"
        const val ARGS_LINK_COPY = "ARGS_LINK_COPY"
        const val ARGS_LINK_URL = "ARGS_LINK_URL"
        const val ARGS_LOW_POSITION = "ARGS_LOW_POSITION"

        /**
         * Key inside the result bundle whose value is a CrmAlertResult; listeners register under
         * LEANPLUM_DIALOG_REQUEST to receive it.
         */
        const val DIALOG_RESULT_BUNDLE_KEY = "DIALOG_RESULT_BUNDLE_KEY"
        const val LEANPLUM_DIALOG_REQUEST = "LEANPLUM_DIALOG_REQUEST"
    }

    override fun getTheme(): Int = R.style.Base_ThemeOverlay_MyTheme_DialogPopUp

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return CancelableDialog(this, requireActivity())
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Only a cancelable dialog reports CANCEL on dismissal; a non-cancelable one reports
        // solely through its buttons.
        if (isCancelable) {
            setFragmentResult(
                LEANPLUM_DIALOG_REQUEST,
                bundleOf(Pair(DIALOG_RESULT_BUNDLE_KEY, CrmAlertResult.CANCEL)),
            )
            dismissAllowingStateLoss()
        }
    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog
        dialog?.window?.let { window ->
            window.setWindowAnimations(R.style.Animation_AppTheme_BottomSheet_Modal_Faster)
            // Full width, with height following the content.
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
            // Always centred horizontally; ARGS_LOW_POSITION true pins the dialog to the bottom
            // edge, while false or missing centres it vertically.
            window.setGravity(Gravity.CENTER_HORIZONTAL or if (arguments?.getBoolean(ARGS_LOW_POSITION) == true) Gravity.BOTTOM else Gravity.CENTER_VERTICAL)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        AlertLayoutBinding.bind(view).let { binding ->
            binding.labelButton.setOnClickListener(AlertClickListener(this, AlertClickListener.KIND_ACTION))
            binding.hintButton.setOnClickListener(AlertClickListener(this, AlertClickListener.KIND_DISMISS))
            // The link text gets the link kind, so tapping it opens ARGS_LINK_URL instead of
            // posting a result.
            binding.subtitleText.setOnClickListener(AlertClickListener(this, AlertClickListener.KIND_LINK))

            binding.buttonText = arguments?.getString(ARGS_TITLE)
            binding.caption = arguments?.getString(ARGS_DESCRIPTION)
            binding.label = arguments?.getString(ARGS_ACTION_BUTTON)
            binding.hint = arguments?.getString(ARGS_DISMISS_BUTTON)
            // For example, a hint of "Not now" gives true, and so does ARGS_FORCE_HIDE_CLOSE set
            // to true; no hint and no flag gives false.
            binding.expanded = binding.hint != null || (arguments?.getBoolean(ARGS_FORCE_HIDE_CLOSE, false) == true)
            // The bitmap is picked once per view creation, according to whether the activity
            // reports a tablet.
            binding.image = if (requireActivity().isTablet()) tabletImage else phoneImage
            binding.subtitle = arguments?.getString(ARGS_LINK_COPY)
        }
    }
}
