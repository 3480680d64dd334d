/*
 * Shows a confirmation screen, built in Compose inside a fragment, for the bank account of an
 * automated savings-plan payment method, and routes the user onward depending on whether a
 * direct-debit mandate already exists. All shown data comes from the navigation arguments. The
 * first Automated entry in the plan configuration's payment methods supplies the bank details and
 * the mandate, and the injected formatter renders the amount, day and time. Continuing goes
 * straight to the plan review when the mandate has an id, and otherwise to the mandate flow. That
 * flow reports back through the "mandate_result" fragment result, which rebuilds the configuration
 * with the returned mandate id and then opens the review.
 */
package com.tormetor.android.stocks.features.raltatec.paymentmethods.iban

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.analytics.events.AutoInvestDirectDebitChangeIbanTapped
import app.analytics.events.AutoInvestDirectDebitConfirmedPaymentMethod
import app.money.format.LocalizedFormatter
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.analytics.manager.AnalyticsManager
import com.tormetor.android.stocks.common.domain.model.raltatec.paymentmethods.PlanPaymentMethod
import com.tormetor.android.stocks.common.domain.model.raltatec.paymentmethods.PlanPaymentMethodType
import com.tormetor.android.stocks.common.domain.model.sdd.DirectDebitMandate
import com.tormetor.android.stocks.common.utils.format.currency.format
import com.tormetor.android.stocks.crm.CrmEventListener
import app.onboarding3.ConfigKeys
import com.tormetor.android.stocks.features.all.crypto.proptest.steps.HiltInjectedFragment
import com.tormetor.android.stocks.features.raltatec.PlanConfiguration
import com.tormetor.android.stocks.ui.theme.BuxTheme
import com.tormetor.android.stocks.ui.theme.NavigationIconTopAppBar
import com.tormetor.android.stocks.ui.theme.TopAppBarIcon
import javax.inject.Inject

class PaymentMethodBankAccountFragment : HiltInjectedFragment(10) {

    private val args by navArgs<PaymentMethodBankAccountFragmentArgs>()

    /**
     * Recomputed from the args on every read. first() throws NoSuchElementException when the
     * configuration holds no Automated entry, so the screen requires one to be present.
     */
    private val automatedPaymentMethod: PlanPaymentMethod.Automated
        get() = args.savingsConfig.paymentMethods.filterIsInstance<PlanPaymentMethod.Automated>().first()

    /**
     * This field and the two below are lateinit, so they must be injected before the composable
     * content or any click callback reads them.
     */
    @Inject
    lateinit var analyticsManager: AnalyticsManager

    @Inject
    lateinit var numberFormatter: LocalizedFormatter

    @Inject
    lateinit var crmManager: CrmEventListener

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The view is created in code rather than inflated, and the whole UI lives in its
        // composition.
        val composeView = ComposeView(requireContext())
        // Disposes the composition when the view tree's lifecycle is destroyed, so it follows the
        // fragment's view and not the window attachment.
        composeView.setViewCompositionStrategy(
            ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
        )

        // Every callback below reads args and automatedPaymentMethod freshly, so the values always
        // match the current navigation arguments.
        composeView.setContent {
            BuxTheme {
                // The back icon only calls navigateUp and sends no analytics event.
                NavigationIconTopAppBar(
                    modifier = Modifier.systemBarsPadding(),
                    navigationIcon = {
                        TopAppBarIcon(
                            onIconClick = { findNavController().navigateUp() },
                            iconId = R.drawable.ic_back_arrow
                        )
                    },
                    bodyContent = {
                        PaymentMethodBankAccountScreen(
                            bankAccountDetails = automatedPaymentMethod.bankAccountDetails
                                ?: throw IllegalArgumentException("This screen should only be visible when bankAccountDetails is not null"),
                            processedBy = crmManager.resolveValue(ConfigKeys.savingsPlanProcessedBy) as String,
                            amount = numberFormatter.format(args.savingsPlan.amountToInvest),
                            day = numberFormatter.formatOrdinal(args.savingsPlan.executionDay),
                            time = numberFormatter.time().print(args.savingsConfig.executionTime),
                            onProcessedByClick = {
                                val processedByLink = crmManager.resolveValue(ConfigKeys.savingsPlanProcessedByLink) as String
                                val launchIntent = Intent(Intent.ACTION_VIEW)
                                runCatching { launchIntent.data = Uri.parse(processedByLink) }
                                startActivity(launchIntent)
                            },
                            onContinueClick = {
                                analyticsManager.setScreenListener(AutoInvestDirectDebitConfirmedPaymentMethod.instance)

                                if (automatedPaymentMethod.mandate.id != null) // user already has mandate set, proceed to Review screen
                                    findNavController()
                                        .navigate(
                                            ActionPaymentMethodBankAccountToSavingsPlanReview(
                                                savingsPlan = args.savingsPlan,
                                                savingsConfig = args.savingsConfig,
                                                draftId = args.draftId
                                            )
                                        )
                                else // user needs to go through mandate process
                                    findNavController()
                                        .navigate(
                                            ActionToPaymentMethodMandate(
                                                bankAccountDetails = automatedPaymentMethod.bankAccountDetails
                                                    ?: throw IllegalArgumentException("This screen should only be visible when bankAccountDetails is not null"),
                                                mandate = automatedPaymentMethod.mandate
                                            )
                                        )
                            },
                            onChangeIbanClick = {
                                analyticsManager.setScreenListener(AutoInvestDirectDebitChangeIbanTapped())
                                findNavController().navigate(
                                    ActionOnlyNavDirections(R.id.action_paymentMethodBankAccount_to_paymentMethodChangeIban)
                                )
                            }
                        )
                    }
                )
            }
        }

        // The listener is registered each time the view is created. When a result bundle has no
        // "mandate_id" string, it returns early, so nothing changes and no navigation happens.
        setFragmentResultListener("mandate_result") { _, bundle ->
            val newItemId =
                bundle.getString("mandate_id") ?: return@setFragmentResultListener

            // The controller is taken once and used for the final navigate, after the new
            // configuration has been built.
            val navController = findNavController()

            // Only entries whose type is Automated are replaced, and every other entry is kept as
            // it is. For example, in a two-entry list whose second entry is Automated, the first
            // stays the same and the second becomes a new Automated copy with the returned mandate
            // id. The copy's other fields come from automatedPaymentMethod, that is, from the
            // first Automated instance.
            val newPaymentMethods = args.savingsConfig.paymentMethods.map { paymentMethod ->
                if (paymentMethod.type == PlanPaymentMethodType.Automated) PlanPaymentMethod.Automated(
                    directDebitRemainder = automatedPaymentMethod.directDebitRemainder,
                    bankAccountDetails = automatedPaymentMethod.bankAccountDetails,
                    mandate = automatedPaymentMethod.mandate.let {
                        // Only the id changes. Address, receiver and date are carried over from
                        // the existing mandate, so the review sees the same mandate details with
                        // the new id.
                        DirectDebitMandate(
                            id = newItemId,
                            address = it.address,
                            receiver = it.receiver,
                            date = it.date
                        )
                    },
                    earliestExecutionDate = automatedPaymentMethod.earliestExecutionDate
                ) else paymentMethod
            }

            // The configuration is rebuilt field by field, with only paymentMethods differing from
            // the argument. Any field added to PlanConfiguration must also be copied here, or it
            // will not reach the review.
            val newPlanConfiguration = PlanConfiguration(
                executionDay = args.savingsConfig.executionDay,
                executionTime = args.savingsConfig.executionTime,
                name = args.savingsConfig.name,
                minimumItemAmount = args.savingsConfig.minimumItemAmount,
                maximumItemAmount = args.savingsConfig.maximumItemAmount,
                maxInvestmentItemCount = args.savingsConfig.maxInvestmentItemCount,
                fee = args.savingsConfig.fee,
                directDebitLimit = args.savingsConfig.directDebitLimit,
                paymentMethods = newPaymentMethods
            )

            // Opens the review with the original plan and draft id but the updated configuration.
            // From there, the review's mandate id is non-null, matching the branch that Continue
            // takes when a mandate already exists.
            navController
                .navigate(
                    ActionPaymentMethodBankAccountToSavingsPlanReview(
                        savingsPlan = args.savingsPlan,
                        savingsConfig = newPlanConfiguration,
                        draftId = args.draftId
                    )
                )
        }

        // The fragment's view is this ComposeView alone. The result listener registered above is
        // not tied to it.
        return composeView
    }
}
