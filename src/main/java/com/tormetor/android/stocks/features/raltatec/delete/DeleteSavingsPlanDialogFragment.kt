/*
 * Shows a centered confirmation dialog that asks whether to delete a savings plan. Its texts come
 * from CRM config keys, with string resources passed as defaults. Each button gets a
 * DeleteSavingsPlanClickListener that carries POSITIVE or NEGATIVE. The confirm choice reaches the
 * SavingsPlanSetupViewModel scoped to the edit-plan navigation graph, so it acts on the same
 * instance that other screens in that graph share.
 */
package com.tormetor.android.stocks.features.raltatec.delete

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import androidx.annotation.StringRes
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.analytics.tracking.HiltInjectedFragment
import com.tormetor.android.stocks.common.domain.BoxedString
import com.tormetor.android.stocks.common.utils.extension.unbox
import com.tormetor.android.stocks.crm.CrmEventListener
import com.tormetor.android.stocks.crm.toBoxedString
import app.layout.binding.DeleteDialogBinding
import com.tormetor.android.stocks.ui.viewbinding.viewBindingOf
import com.tormetor.android.stocks.features.raltatec.setup.SavingsPlanSetupViewModel
import app.onboarding3.ConfigKeys
import app.onboarding3.CrmVar
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
internal class DeleteSavingsPlanDialogFragment : HiltInjectedFragment(R.layout.fragment_delete_savings_plan_confirmation, 8) {

    @Inject
    lateinit var crmManager: CrmEventListener

    /**
     * Internal so that DeleteSavingsPlanClickListener can call deletePlan on it.
     */
    internal val viewModel: SavingsPlanSetupViewModel by hiltNavGraphViewModels(R.id.edit_plan_nav_graph)
    private val viewBinding: DeleteDialogBinding by viewBindingOf(this, ::DeleteDialogBinding)

    override fun onStart() {
        super.onStart()
        // allows programmatically setting the width/height and centering the view within the dialog
        dialog?.window?.apply {
            setLayout(
                WRAP_CONTENT, WRAP_CONTENT
            )
            setGravity(Gravity.CENTER)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewBinding.titleView.text = crmText(ConfigKeys.deleteConfirmationTitle, R.string.auto_invest_delete_title)
        viewBinding.descriptionView.text = crmText(ConfigKeys.deleteConfirmationText, R.string.auto_invest_delete_description)
        // The secondary button carries the confirm text and the POSITIVE listener, while the
        // primary button is the cancel action.
        viewBinding.secondaryButton.text = crmText(ConfigKeys.deleteConfirmationYesCta, R.string.auto_invest_delete_confirmation_button)
        viewBinding.primaryButton.text = crmText(ConfigKeys.deleteConfirmationNoCta, R.string.auto_invest_delete_cancel)

        viewBinding.primaryButton.setOnClickListener(DeleteSavingsPlanClickListener(this, NEGATIVE))
        viewBinding.secondaryButton.setOnClickListener(DeleteSavingsPlanClickListener(this, POSITIVE))
    }

    /**
     * Wraps the resource id in BoxedString.Simple as the default for the CRM lookup, then resolves
     * the result to text with the context; requireContext throws if the fragment is detached, so
     * call this only while attached.
     */
    private fun crmText(key: CrmVar<String?>, @StringRes defaultStrRes: Int) = requireContext().unbox(crmManager.toBoxedString(key, BoxedString.Simple(defaultStrRes)))
}

internal const val POSITIVE = 1
private const val NEGATIVE = 0
