/*
 * Builds Android Intents that open screens across onboarding, deposits, withdrawal, web view and
 * savings plans, putting each screen's arguments in as extras under string keys. The companion
 * builders are static and take all their input as parameters. The instance builders pick a target
 * from `kind`, which the constructor sets. Because `kind` is read each time a method is called,
 * changing it after construction changes which screen later calls open.
 */
package com.tormetor.android.stocks.features.all.portfolio.overview

import android.content.Context
import android.content.Intent


import com.tormetor.android.stocks.common.app.StocksBaseActivity
import com.tormetor.android.stocks.common.domain.model.deposit.DepositMethodConfiguration
import com.tormetor.android.stocks.common.domain.model.deposit.YapilyBank
import com.tormetor.android.stocks.common.domain.model.money.BigMoney
import com.tormetor.android.stocks.features.all.transfer.deposit.direct.DirectDepositActivity
import com.tormetor.android.stocks.features.all.transfer.deposit.manual.BankTransferActivity
import com.tormetor.android.stocks.features.all.transfer.withdraw.WithdrawActivity
import com.tormetor.android.stocks.features.all.webview.WebViewActivity
import com.tormetor.android.stocks.features.raltatec.setup.SavingsPlanMainActivity
import com.tormetor.android.stocks.onboarding.financialdetails.appropriateness.investing.PreviousInvestmentsQuestionActivity
import com.tormetor.android.stocks.onboarding.financialdetails.riskassessment.fundstoinvest.FundsToInvestActivity
import com.tormetor.android.stocks.onboarding.kyc.personaldetails.countryselection.CountrySelectionActivity
import com.tormetor.android.stocks.onboarding.proofofaddress.ProofOfAddressActivity
import com.tormetor.android.stocks.onboarding.sdk.domain.step.financialDetails.FinancialDetails
import com.tormetor.android.stocks.onboarding.sdk.domain.step.financialDetails.FinancialDetailsConfig
import com.tormetor.android.stocks.onboarding.taxnumber.info.TaxNumberExtraInfoActivity



class IntentFactory(type: Int) {

    companion object {

        /**
         * Extras are looked up by key, so the receiving activity must read these exact strings.
         */
        private const val EXTRA_COUNTRIES = "EXTRA_COUNTRIES"
        private const val EXTRA_HINT = "EXTRA_HINT"
        private const val EXTRA_SHOW_NO_RESULTS = "EXTRA_SHOW_NO_RESULTS"

        @JvmStatic
        fun createCountrySelectionIntent(
            context: Context,
            hint: String?,
            countries: List<*>,
            showNoResults: Boolean,
        ): Intent =
            Intent(context, CountrySelectionActivity::class.java).apply {
                // The list is copied into an ArrayList because `putExtra` accepts a Serializable
                // ArrayList but not the general `List` interface.
                putExtra(EXTRA_COUNTRIES, ArrayList(countries))
                // A null hint is stored as a null String extra rather than being left out.
                putExtra(EXTRA_HINT, hint)
                putExtra(EXTRA_SHOW_NO_RESULTS, showNoResults)
            }

        @JvmStatic
        fun createDirectDepositIntent(context: StocksBaseActivity,
            config: DepositMethodConfiguration,
            initialAmount: BigMoney? = null,
            iban: String? = null,
            yapilyBank: YapilyBank? = null): Intent {
            // `initialAmount` is always put, even when it is null. `iban` and `yapilyBank` are
            // only added when non-null, so the receiver sees those keys as absent rather than
            // null.
            return Intent(context, DirectDepositActivity::class.java).apply {
                putExtra("arg_configuration", config)
                putExtra("arg_initial_amount", initialAmount)
                if(iban != null) {
                    putExtra("arg_iban", iban)
                }
                if(yapilyBank != null) {
                    putExtra("arg_yapily_bank", yapilyBank)
                }
            }
        }
    }

    @JvmField
    var kind: Int = type

    // Kinds other than 1..17, 27 and 28 fall back to 0.
    constructor(type: Int, unused: Int) : this(
        if (type == 27 ||
            type == 28 ||
            type in 1..17
        ) {
            // For example, 12 and 28 are kept as they are, while 18 or -1 become 0.
            type
        } else 0
    )

    fun createOnboardingIntent(context: Context): Intent {
        // Only kinds 6, 11 and 14 get dedicated screens. Every other value, including the fallback
        // 0, opens `TaxNumberExtraInfoActivity`.
        return when (kind) {
            6 -> Intent(context, WithdrawActivity::class.java)
            11 -> Intent(context, PreviousInvestmentsQuestionActivity::class.java)
            14 -> Intent(context, ProofOfAddressActivity::class.java)
            else -> Intent(context, TaxNumberExtraInfoActivity::class.java)
        }
    }

    /**
     * Ignores `kind` and always targets `FundsToInvestActivity`, with both objects stored as
     * extras.
     */
    fun createFundsToInvestIntent(
        context: Context,
        financialStepConfig: FinancialDetailsConfig,
        financialDetails: FinancialDetails,
    ): Intent {
        return Intent(context, FundsToInvestActivity::class.java).apply {
            putExtra("EXTRA_FINANCIAL_DETAILS_CONFIG", financialStepConfig)
            putExtra("EXTRA_FINANCIAL_DETAILS", financialDetails)
        }
    }

    fun createWebOrSavingsPlanIntent(context: Context, param: String?): Intent {
        // The same `param` is passed under a different key depending on the branch. Kind 7 stores
        // it as "URL", and any other kind stores it as "plan_id". A null `param` is passed through
        // unchanged.
        return when (kind) {
            7 -> {
                Intent(context, WebViewActivity::class.java).apply {
                    putExtra("URL", param)
                }
            }
            else -> {
                Intent(context, SavingsPlanMainActivity::class.java).apply {
                    putExtra("plan_id", param)
                }
            }
        }
    }

    /**
     * Does not depend on `kind`. The flag tells `BankTransferActivity` whether to run the
     * recurring-deposit flow.
     */
    fun createBankTransferIntent(context: Context, isRecurring: Boolean): Intent {
        return Intent(context, BankTransferActivity::class.java).apply {
            putExtra("recurring_deposit_flow", isRecurring)
        }
    }
}
