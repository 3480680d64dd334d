/*
 * Shows the list of agreements the user must sign during onboarding. Each agreement opens a
 * document screen through its own result launcher. A RESULT_OK from that screen comes back through
 * SignedAgreementResultCallback into acceptDocument. After a delay, acceptDocument marks the
 * agreement accepted, both in a local flag and in the SignedAgreementsListObservable bound to the
 * layout. The three flags survive recreation through the saved-state bundle. An agreement whose
 * document URL extra is missing is hidden and counted as accepted from the start. Continue clears
 * the onboarding progress and finishes with RESULT_OK. Back finishes with RESULT_CANCELED.
 */
package com.tormetor.android.stocks.onboarding.signedagreements.list

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.activity.addCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import com.tormetor.android.stocks.BR
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.common.domain.model.onboarding.AgreementType
import com.tormetor.android.stocks.common.domain.model.onboarding.Country
import com.tormetor.android.stocks.common.domain.model.onboarding.IdentifiableAgreement
import com.tormetor.android.stocks.common.domain.model.onboarding.ProgressStep
import com.tormetor.android.stocks.common.domain.model.onboarding.SignedAgreement
import com.tormetor.android.stocks.common.util.spanned.AnnotationClickSpan
import com.tormetor.android.stocks.crm.CrmEventListener
import com.tormetor.android.stocks.navigation.navigator.AppNavigator
import com.tormetor.android.stocks.onboarding.domain.ProgressStepHandler
import com.tormetor.android.stocks.onboarding.proofofid.reminder.summary.ProofOfIdReminderSummaryHiltBase
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.SignedAgreementsBaseBinding
import javax.inject.Inject
import com.tormetor.android.stocks.common.app.setDataBindingContentView
import com.tormetor.android.stocks.common.app.setSystemBarsStyle
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.onboarding3.ConfigKeys
import app.onboarding3.getParcelableExtraCompat
import app.onboarding3.getRequiredStringExtra
import com.tormetor.android.stocks.features.all.portfolio.position.PositionNavigator
import annotations.OnboardingScreen

@AndroidEntryPoint
@OnboardingScreen
class SignedAgreementsListActivity : ProofOfIdReminderSummaryHiltBase(2) {

    private lateinit var viewBinding: SignedAgreementsBaseBinding
    private lateinit var viewBinder: SignedAgreementsListObservable

    @Inject
    lateinit var navigator: AppNavigator

    @Inject
    lateinit var crmManager: CrmEventListener

    @Inject
    lateinit var progressSteHandler: ProgressStepHandler

    /**
     * Decides whether the banking-conditions footer is shown and which clearance-bank agreement
     * list is used. Any value other than FR, IE or DE falls to the else branches below.
     */
    private val countryOfResidence by lazy { intent.getParcelableExtraCompat("arg_country_of_residence", Country::class.java) }

    /**
     * These flags mirror the binder's accepted state. They are saved in onSaveInstanceState, and
     * acceptDocument checks all three before scrolling.
     */
    private var buxTermsSigned = false
    private var clearanceBankSigned = false
    private var preContractualSigned = false

    /**
     * The launchers are registered while the activity is being constructed, as
     * registerForActivityResult requires. The index passed to each callback must match that
     * callback's when branches, so each result lands on the type that was opened.
     */
    private val buxTermsLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), SignedAgreementResultCallback(this, 0))
    private val clearanceBankLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), SignedAgreementResultCallback(this, 1))
    private val preContractualLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), SignedAgreementResultCallback(this, 2))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On a first launch the bundle is null, so all three flags start false.
        buxTermsSigned = savedInstanceState?.getBoolean("bux_terms") ?: false
        clearanceBankSigned = savedInstanceState?.getBoolean("clearance_bank") ?: false
        preContractualSigned = savedInstanceState?.getBoolean("pre_contractual") ?: false

        // The first lambda is the continue action; the other three open the matching agreement
        // screens.
        viewBinder = SignedAgreementsListObservable(
            {
                progressSteHandler.clearProgress()
                setResult(RESULT_OK)
                finish()
            },
            { openAgreement(SignedAgreement.Type.BUX_CLIENT_AGREEMENT) },
            { openAgreement(SignedAgreement.Type.AACB_CLIENT_AGREEMENT) },
            { openAgreement(SignedAgreement.Type.PRE_CONTRACTUAL_INFORMATION) }
        ).also {
            it.buxTermsAccepted = buxTermsSigned
            it.clearanceBankAccepted = clearanceBankSigned
            // A row is visible only when its document URL extra is present. The FR or IE check
            // must match the footer text built below.
            it.preContractualInformationVisible = intent.getStringExtra("pre_contractual_info_doc_url") != null
            it.clearanceBankVisible = intent.getStringExtra("clearance_bank_doc_url") != null
            it.generalBankingConditionsVisible = countryOfResidence == Country("FR") || countryOfResidence == Country("IE")

            // Example: with no clearance_bank_doc_url, the row is hidden and counted as accepted.
            // The flag is written back, so the "all signed" check never waits on a hidden document
            // and the bundle saves true.
            val markClearanceBankAccepted = clearanceBankSigned || !it.clearanceBankVisible
            it.clearanceBankAccepted = markClearanceBankAccepted
            clearanceBankSigned = markClearanceBankAccepted

            val markPreContractualInformationAccepted = preContractualSigned || !it.preContractualInformationVisible
            it.preContractualInformationAccepted = markPreContractualInformationAccepted
            preContractualSigned = markPreContractualInformationAccepted
        }

        // The binder must exist before this call, because it is bound as the layout's viewModel
        // variable.
        viewBinding = setDataBindingContentView(this, R.layout.activity_signed_agreements_list, { binding: SignedAgreementsBaseBinding ->
            binding.setVariable(BR.viewModel, viewBinder)
        }) as SignedAgreementsBaseBinding

        setSystemBarsStyle(this, viewBinding.root, true)
        // Without a movement method, the click span in the footer text would not respond to taps.
        viewBinding
            .footerText
            .movementMethod = LinkMovementMethod()

        // Only FR and IE get a footer with a link. Every other country gets an empty builder.
        viewBinder.generalBankingConditionsText = when (countryOfResidence) {
            Country("FR"), Country("IE") -> {
                val link = when (countryOfResidence) {
                    // The config value must be a String; the cast throws if it is not.
                    Country("IE") -> crmManager.resolveValue(ConfigKeys.irelandGeneralBankingConditionsLink) as String
                    else -> crmManager.resolveValue(ConfigKeys.frenchGeneralBankingConditionsLink) as String
                }
                // Builds the text: the read-document string, a space, then the
                // general-banking-conditions label with a click span covering its whole length.
                SpannableStringBuilder(getString(R.string.onboarding_signed_agreements_list_bottom_read_document)).apply {
                    append(" ")
                    val urlSpan = AnnotationClickSpan(1, this@SignedAgreementsListActivity, link)
                    val generalBankingConditionsLink = SpannableString(getString(R.string.onboarding_signed_agreements_type_general_banking_conditions))
                    generalBankingConditionsLink.setSpan(urlSpan, 0, generalBankingConditionsLink.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    append(generalBankingConditionsLink)
                }
            }
            else -> SpannableStringBuilder("")
        }

        setSupportActionBar(viewBinding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        progressSteHandler.setupProgressToolbar(viewBinding.toolbar, ProgressStep.CONFIRMATIONS, 80)
        // Back ends with RESULT_CANCELED, so the caller can tell it apart from the continue
        // action's RESULT_OK.
        onBackPressedDispatcher.addCallback(this) {
            setResult(RESULT_CANCELED)
            finish()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean("bux_terms", buxTermsSigned)
        outState.putBoolean("clearance_bank", clearanceBankSigned)
        outState.putBoolean("pre_contractual", preContractualSigned)
    }

    /**
     * Builds the document intent and launches it through the launcher registered for the same
     * type. The type then comes back through that launcher's callback.
     */
    private fun openAgreement(type: SignedAgreement.Type) {
        when (type) {
            SignedAgreement.Type.BUX_CLIENT_AGREEMENT -> {
                val intent = PositionNavigator.createSignedAgreementsIntent(
                    this@SignedAgreementsListActivity,
                    getRequiredStringExtra(intent, "bux_terms_doc_url"),
                    1,
                    buxAgreements,
                    null
                )
                buxTermsLauncher.launch(intent)
            }

            SignedAgreement.Type.PRE_CONTRACTUAL_INFORMATION -> {
                // With no URL the tap does nothing. The row is hidden in that case anyway.
                intent.getStringExtra("pre_contractual_info_doc_url")?.let {
                    val intent = PositionNavigator.createSignedAgreementsIntent(
                        this@SignedAgreementsListActivity,
                        it,
                        0,
                        preContractualAgreements,
                        null
                    )
                    preContractualLauncher.launch(intent)
                }
            }

            SignedAgreement.Type.AACB_CLIENT_AGREEMENT -> {
                val intent = PositionNavigator.createSignedAgreementsIntent(
                    this@SignedAgreementsListActivity,
                    getRequiredStringExtra(intent, "clearance_bank_doc_url"),
                    4,
                    when (countryOfResidence) {
                        Country("DE") -> abnGermanyAgreements
                        else -> abnAgreements
                    },
                    null
                )
                clearanceBankLauncher.launch(intent)
            }

            else -> {
                // Do nothing
            }
        }
    }

    /**
     * Called from SignedAgreementResultCallback on RESULT_OK. The work runs in lifecycleScope, so
     * it is cancelled if the activity is destroyed during the 500 ms delay. The job is tracked by
     * jobIdlingResource.
     */
    fun acceptDocument(type: SignedAgreement.Type) {
        jobIdlingResource.track(lifecycleScope.launch {
            delay(500L)
            when (type) {
                SignedAgreement.Type.BUX_CLIENT_AGREEMENT -> {
                    viewBinder.buxTermsAccepted = true
                    buxTermsSigned = true
                }

                SignedAgreement.Type.AACB_CLIENT_AGREEMENT -> {
                    viewBinder.clearanceBankAccepted = true
                    clearanceBankSigned = true
                }

                SignedAgreement.Type.PRE_CONTRACTUAL_INFORMATION -> {
                    viewBinder.preContractualInformationAccepted = true
                    preContractualSigned = true
                }

                else -> return@launch
            }
            // Example: the first agreement is accepted while the other two rows were hidden and
            // counted as accepted in onCreate, so the view scrolls to the bottom. post defers
            // fullScroll until after the pending layout pass.
            if (buxTermsSigned && clearanceBankSigned && preContractualSigned) {
                viewBinding.scrollView.post { viewBinding.scrollView.fullScroll(View.FOCUS_DOWN) }
            }
        })
    }

    /**
     * These are the agreement lists passed to createSignedAgreementsIntent for each document
     * screen.
     */
    companion object {
        private val buxAgreements = listOf(
            IdentifiableAgreement(AgreementType.BUX_GENERAL_TERMS),
            IdentifiableAgreement(AgreementType.SECURITIES_LENDING),
            IdentifiableAgreement(AgreementType.NOT_US),
            IdentifiableAgreement(AgreementType.FREE_SHARES_PROMO)
        )
        private val abnAgreements = listOf(
            IdentifiableAgreement(AgreementType.ABN_GENERAL_TERMS)
        )
        private val abnGermanyAgreements = listOf(
            IdentifiableAgreement(AgreementType.ABN_GENERAL_TERMS),
            IdentifiableAgreement(AgreementType.ABN_GENERAL_TERMS_GUARANTEE_SCHEME_DE)
        )
        private val preContractualAgreements = listOf(
            IdentifiableAgreement(AgreementType.PRE_CONTRACTUAL_INFORMATION)
        )
    }

}
