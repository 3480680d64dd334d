/*
 * Turns taps on an alert's views into outcomes for the AlertDialogFragment it holds: the action
 * and dismiss kinds post an ACTION or CANCEL result under the dialog's request key and then close
 * the dialog, while every other kind opens the link URL stored in the fragment's arguments.
 */
package crm.alert

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.fragment.app.setFragmentResult
import androidx.core.os.bundleOf
import com.tormetor.android.stocks.crm.fragment.CrmAlertResult

class AlertClickListener(
    private val fragment: AlertDialogFragment,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            KIND_ACTION -> {
                fragment.setFragmentResult(
                    AlertDialogFragment.LEANPLUM_DIALOG_REQUEST,
                    bundleOf(Pair(AlertDialogFragment.DIALOG_RESULT_BUNDLE_KEY, CrmAlertResult.ACTION)),
                )
                // The result is posted before dismissing, so it is set while the fragment is still
                // attached.
                fragment.dismissAllowingStateLoss()
            }
            KIND_DISMISS -> {
                fragment.setFragmentResult(
                    AlertDialogFragment.LEANPLUM_DIALOG_REQUEST,
                    bundleOf(Pair(AlertDialogFragment.DIALOG_RESULT_BUNDLE_KEY, CrmAlertResult.CANCEL)),
                )
                fragment.dismissAllowingStateLoss()
            }
            else -> {
                // Reached for KIND_LINK and any unlisted kind; with no ARGS_LINK_URL argument the
                // tap does nothing, and the dialog stays open with no result posted.
                fragment.arguments?.getString(AlertDialogFragment.ARGS_LINK_URL)?.let { url ->
                    val intent = Intent(Intent.ACTION_VIEW)
                    intent.data = Uri.parse(url)
                    fragment.startActivity(intent)
                }
            }
        }
    }

    companion object {
        const val KIND_ACTION = 0
        const val KIND_DISMISS = 1
        const val KIND_LINK = 2
    }
}
