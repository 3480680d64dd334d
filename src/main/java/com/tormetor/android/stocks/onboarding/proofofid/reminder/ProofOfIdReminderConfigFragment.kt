/*
 * Shows a bottom sheet whose body is a Compose view hosting the reminder config screen, backed by
 * a view model scoped to this fragment. When the user picks an option, the summary activity is
 * started with that option under the "SELECTED_OPTION" extra and the sheet is dismissed.
 */
package com.tormetor.android.stocks.onboarding.proofofid.reminder

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.common.app.BaseBottomSheetDialog
import com.tormetor.android.stocks.common.app.hideFocusedSoftKeyboard
import com.tormetor.android.stocks.onboarding.proofofid.reminder.summary.ProofOfIdReminderSummaryActivity
import com.tormetor.android.stocks.ui.theme.BuxTheme
import com.google.android.material.bottomsheet.BottomSheetDialog

internal class ProofOfIdReminderConfigFragment :
    BaseBottomSheetDialog(R.layout.fragment_proof_of_id_reminder) {

    /**
     * viewModels() ties the view model to this fragment, so it outlives configuration changes and
     * is cleared with the fragment.
     */
    private val viewModel: ProofOdIdReminderViewModel by viewModels()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The custom theme overlay replaces the default bottom sheet styling.
        return BottomSheetDialog(requireContext(), R.style.Base_ThemeOverlay_MyTheme_BottomSheetDialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The !! throws if the inflated layout has no container view.
        with(view.findViewById<ComposeView>(R.id.container)!!) {
            setContent {
                BuxTheme {
                    ProofOfIdReminderConfig(
                        viewModel = viewModel,
                        onOptionSelected = { selectedOption ->
                            val intent = Intent(requireContext(), ProofOfIdReminderSummaryActivity::class.java)
                            intent.putExtra("SELECTED_OPTION", selectedOption as Parcelable)
                            startActivity(intent)
                            dismiss()
                        },
                    )
                }
            }
        }

        // Hides the soft keyboard for the focused view in the host activity.
        hideFocusedSoftKeyboard(requireActivity())
    }

}
