/*
 * Shows the onboarding list of agreement documents a user must accept. It returns RESULT_OK when
 * the view binder fires its accept callback, and RESULT_CANCELED on back. Tapping a document opens
 * a PDF reader activity with the URL from this intent's extras, a minimum scrolled-page count and
 * the agreements that document covers. A RESULT_OK from the reader marks that document accepted
 * after a short delay. Acceptance flags are kept both in @State fields, which survive recreation,
 * and in the view binder. onCreate seeds the binder from those fields before binding the layout.
 * Optional documents whose URL extra is null are hidden and count as accepted.
 */
package com.tormetor.android.stocks.app.onboarding.signedagreements.list

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import bh.getStringOrLog
import bh.setDataBindingContentView
import bh.setSystemBarsStyle
import com.evernote.android.state.State
import com.tormetor.android.onboarding.domain.step.signedAgreements.SignedAgreement
import com.tormetor.android.onboarding.domain.step.signedAgreements.SignedAgreement.Type.AACB_CLIENT_AGREEMENT
import com.tormetor.android.onboarding.domain.step.signedAgreements.SignedAgreement.Type.BUX_CLIENT_AGREEMENT
import com.tormetor.android.onboarding.domain.step.signedAgreements.SignedAgreement.Type.PRE_CONTRACTUAL_INFORMATION
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.app.StocksActivity
import com.tormetor.android.stocks.app.onboarding.signedagreements.reader.SignedAgreementsPdfViewActivity
import com.tormetor.android.stocks.app.pdf.PdfViewActivity
import com.tormetor.android.stocks.domain.model.onboarding.AgreementType
import com.tormetor.android.stocks.domain.model.onboarding.Country
import com.tormetor.android.stocks.domain.model.onboarding.IdentifiableAgreement
import da.OnboardingScreen
import ea.ActivitySignedAgreementsListBinding
import javax.inject.Inject
import kg.app_French_General_Banking_Conditions_Doc_Link
import kg.app_Ireland_General_Banking_Conditions_Doc_Link
import kotlinx.coroutines.delay
import wb.SignedAgreementsListViewBinder
import wf.LeanplumManager

@OnboardingScreen
class SignedAgreementsListActivity : StocksActivity() {

    companion object {

        /**
         * Intent extra keys. newIntent writes them and onCreate and onDocumentClick read them, so
         * the names must stay in step across all three.
         */
        private const val KEY_BUX_TERMS_DOC_URL = "bux_terms_doc_url"
        private const val KEY_CLEARANCE_BANK_DOC_URL = "clearance_bank_doc_url"
        private const val KEY_PRE_CONTRACTUAL_INFO_DOC_URL = "pre_contractual_info_doc_url"
        private const val ARG_COUNTRY_OF_RESIDENCE = "arg_country_of_residence"

        /**
         * Passed to the reader as the minimum scrolled pages for each document in onDocumentClick.
         * The pre-contractual document uses 0.
         */
        const val MIN_SCROLLED_PAGES_BUX = 1
        const val MIN_SCROLLED_PAGES_ABN = 4
        const val MIN_SCROLLED_PAGES_PRE_CONTRACTUAL_DOC = 0

        /**
         * Agreements handed to the reader for each document, each starting with accepted = false.
         */
        val BUX_AGREEMENTS_LIST = listOf(
            IdentifiableAgreement(AgreementType.BUX_GENERAL_TERMS, accepted = false),
            IdentifiableAgreement(AgreementType.SECURITIES_LENDING, accepted = false),
            IdentifiableAgreement(AgreementType.NOT_US, accepted = false),
            IdentifiableAgreement(AgreementType.FREE_SHARES_PROMO, accepted = false)
        )

        val CLEARANCE_BANK_AGREEMENTS_LIST = listOf(
            IdentifiableAgreement(AgreementType.ABN_GENERAL_TERMS, accepted = false)
        )

        /**
         * Chosen by getBankAgreementList when the country is DE. It adds the guarantee-scheme
         * entry to the single general-terms entry.
         */
        val CLEARANCE_BANK_AGREEMENTS_LIST_DE = listOf(
            IdentifiableAgreement(AgreementType.ABN_GENERAL_TERMS, accepted = false),
            IdentifiableAgreement(AgreementType.ABN_GENERAL_TERMS_GUARANTEE_SCHEME_DE, accepted = false)
        )

        val PRE_CONTRACTUAL_INFO_AGREEMENTS_LIST = listOf(
            IdentifiableAgreement(AgreementType.PRE_CONTRACTUAL_INFORMATION, accepted = false)
        )

        fun newIntent(
            context: Context,
            buxTermsUrl: String,
            clearanceBankAgreementsUrl: String?,
            preContractualDocUrl: String?,
            country: Country?
        ): Intent =
            Intent(context, SignedAgreementsListActivity::class.java).apply {
                putExtra(KEY_BUX_TERMS_DOC_URL, buxTermsUrl.replace("http://", "https://"))
                putExtra(KEY_CLEARANCE_BANK_DOC_URL, clearanceBankAgreementsUrl?.replace("http://", "https://"))
                putExtra(KEY_PRE_CONTRACTUAL_INFO_DOC_URL, preContractualDocUrl?.replace("http://", "https://"))
                // Stored as a parcelable extra and read back through getParcelableExtra in
                // countryOfResidence. It may be null.
                putExtra(ARG_COUNTRY_OF_RESIDENCE, country)
            }
    }

    /**
     * Annotated for saved-state handling, so after recreation these flags seed the view binder in
     * onCreate.
     */
    @State
    var buxTermsAccepted = false

    @State
    var clearanceBankAccepted = false

    @State
    var preContractualInformationAccepted = false

    /**
     * Lazy, so the intent is read once, on first access. A null country means no general banking
     * conditions link and never the German agreement list.
     */
    val countryOfResidence: Country? by lazy {
        intent.getParcelableExtra(ARG_COUNTRY_OF_RESIDENCE) as Country?
    }

    /**
     * Registered as property initializers, so registration happens before the activity starts, as
     * registerForActivityResult requires. Only RESULT_OK accepts; a cancelled reader leaves the
     * flags unchanged.
     */
    val buxTermsResult: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                acceptDocument(BUX_CLIENT_AGREEMENT)
            }
        }

    val clearanceBankResult: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                acceptDocument(AACB_CLIENT_AGREEMENT)
            }
        }

    private val preContractualInfoResult: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                acceptDocument(PRE_CONTRACTUAL_INFORMATION)
            }
        }

    @Inject
    lateinit var leanplumManager: LeanplumManager

    private lateinit var viewBinder: SignedAgreementsListViewBinder
    private lateinit var viewBinding: ActivitySignedAgreementsListBinding

    /**
     * Back always cancels, even if some or all documents were accepted.
     */
    override fun onBackPressed() {
        setResult(RESULT_CANCELED)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The first callback is the binder's accept-all action. The other three open their own
        // document through onDocumentClick.
        viewBinder = SignedAgreementsListViewBinder(
            ::onDocumentsAccepted,
            { onDocumentClick(BUX_CLIENT_AGREEMENT) },
            { onDocumentClick(AACB_CLIENT_AGREEMENT) },
            { onDocumentClick(PRE_CONTRACTUAL_INFORMATION) }
        )
        viewBinder.apply {
            // Only the restored bux and clearance-bank flags are copied here. The pre-contractual
            // flag is derived below, once visibility is known.
            this.buxTermsAccepted = this@SignedAgreementsListActivity.buxTermsAccepted
            this.clearanceBankAccepted = this@SignedAgreementsListActivity.clearanceBankAccepted
            // Visibility depends only on whether the URL extra is non-null. Example: a null
            // clearance URL gives clearanceBankVisible = false, so both clearance flags become
            // true just below.
            this.preContractualInformationVisible = intent.getStringExtra(KEY_PRE_CONTRACTUAL_INFO_DOC_URL) != null
            this.clearanceBankVisible = intent.getStringExtra(KEY_CLEARANCE_BANK_DOC_URL) != null
            this.generalBankingConditionsVisible =
                (countryOfResidence == Country("FR") || countryOfResidence == Country("IE"))
            // A hidden document counts as already accepted, so it never blocks the all-accepted
            // state. A restored acceptance is kept.
            this.clearanceBankAccepted = this@SignedAgreementsListActivity.clearanceBankAccepted || !clearanceBankVisible
            this.preContractualInformationAccepted =
                this@SignedAgreementsListActivity.preContractualInformationAccepted || !preContractualInformationVisible
            // Mirrors the optional flags into the activity's own state, which the
            // all-accepted check in acceptDocument reads.
            this@SignedAgreementsListActivity.clearanceBankAccepted = this.clearanceBankAccepted
            this@SignedAgreementsListActivity.preContractualInformationAccepted = this.preContractualInformationAccepted
        }
        // The binder must be assigned before the layout binds. Otherwise the layout would bind
        // without the flags set above.
        viewBinding = setDataBindingContentView(R.layout.activity_signed_agreements_list) {
            viewBinder = this@SignedAgreementsListActivity.viewBinder
        }
        setSystemBarsStyle(viewBinding.root)
        // Must run after viewBinding is assigned, because getGeneralConditionText touches
        // viewBinding; before that, the lateinit access would throw.
        viewBinder.generalBankingConditionsText = getGeneralConditionText()

        setSupportActionBar(viewBinding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    /**
     * Builds "<read document text> <general banking conditions title>" and makes only the title
     * tappable. Any country other than IE or FR, including null, gets an empty builder. The URL
     * comes from leanplumManager.valueOrDefault, using the key for that country.
     */
    private fun getGeneralConditionText(): SpannableStringBuilder {
        // Without a LinkMovementMethod the ClickableSpan would not receive taps. It is set even
        // when the text ends up empty.
        viewBinding.generalBankingConditionsText.movementMethod = LinkMovementMethod()

        val url: String

        when (countryOfResidence) {
            Country("IE") -> {
                url = leanplumManager.valueOrDefault(app_Ireland_General_Banking_Conditions_Doc_Link)
            }
            Country("FR") -> {
                url = leanplumManager.valueOrDefault(app_French_General_Banking_Conditions_Doc_Link)
            }
            else -> {
                return SpannableStringBuilder("")
            }
        }

        val readDocumentOptionInfo = SpannableStringBuilder(
            getString(R.string.onboarding_signed_agreements_list_bottom_read_document)
        )
        readDocumentOptionInfo.append(" ")

        // Opens the plain PDF viewer with an empty second argument. It is started without a result
        // launcher, so viewing this document never marks anything accepted.
        val clickableSpan: ClickableSpan = object : ClickableSpan() {
            override fun onClick(view: View) {
                startActivity(PdfViewActivity.newIntent(this@SignedAgreementsListActivity, url, ""))
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                // Keeps the default link drawing from the superclass and removes only the
                // underline.
                ds.isUnderlineText = false
            }
        }
        val text = SpannableString(getString(R.string.onboarding_signed_agreements_type_general_banking_conditions))
        // The span covers the whole title, from 0 to its length. EXCLUSIVE_EXCLUSIVE keeps text
        // added at either edge outside the span.
        text.setSpan(clickableSpan, 0, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        readDocumentOptionInfo.append(text)

        return readDocumentOptionInfo
    }

    /**
     * Each type goes through its own launcher, so the reader's result reaches the matching
     * acceptDocument call. The pre-contractual URL uses getStringExtra with an early return, so a
     * missing URL launches nothing.
     */
    private fun onDocumentClick(type: SignedAgreement.Type) {
        when (type) {
            BUX_CLIENT_AGREEMENT -> {
                buxTermsResult.launch(
                    SignedAgreementsPdfViewActivity.newIntent(
                        this,
                        intent.getStringOrLog(KEY_BUX_TERMS_DOC_URL),
                        MIN_SCROLLED_PAGES_BUX,
                        BUX_AGREEMENTS_LIST
                    )
                )
            }

            AACB_CLIENT_AGREEMENT -> {
                clearanceBankResult.launch(
                    SignedAgreementsPdfViewActivity.newIntent(
                        this,
                        intent.getStringOrLog(KEY_CLEARANCE_BANK_DOC_URL),
                        MIN_SCROLLED_PAGES_ABN,
                        getBankAgreementList()
                    )
                )
            }

            PRE_CONTRACTUAL_INFORMATION -> {
                preContractualInfoResult.launch(
                    SignedAgreementsPdfViewActivity.newIntent(
                        this,
                        intent.getStringExtra(KEY_PRE_CONTRACTUAL_INFO_DOC_URL) ?: return,
                        MIN_SCROLLED_PAGES_PRE_CONTRACTUAL_DOC,
                        PRE_CONTRACTUAL_INFO_AGREEMENTS_LIST
                    )
                )
            }
            else -> {
                // do nothing
            }
        }
    }

    /**
     * Germany gets the two-entry list; every other country, or null, gets the single-entry list.
     */
    private fun getBankAgreementList(): List<IdentifiableAgreement> =
        if (isGermany()) CLEARANCE_BANK_AGREEMENTS_LIST_DE else CLEARANCE_BANK_AGREEMENTS_LIST

    private fun isGermany(): Boolean = countryOfResidence == Country("DE")

    /**
     * Waits 500 ms inside manageCoroutine, then sets the flag in both the binder and the activity
     * state. The activity flag has to be set before the all-accepted check below reads it. Any
     * other type returns without the check.
     */
    private fun acceptDocument(type: SignedAgreement.Type) {
        manageCoroutine {
            delay(500)
            when (type) {
                BUX_CLIENT_AGREEMENT -> {
                    this@SignedAgreementsListActivity.viewBinder.buxTermsAccepted = true
                    this@SignedAgreementsListActivity.buxTermsAccepted = true
                }

                AACB_CLIENT_AGREEMENT -> {
                    this@SignedAgreementsListActivity.viewBinder.clearanceBankAccepted = true
                    this@SignedAgreementsListActivity.clearanceBankAccepted = true
                }

                PRE_CONTRACTUAL_INFORMATION -> {
                    this@SignedAgreementsListActivity.viewBinder.preContractualInformationAccepted = true
                    this@SignedAgreementsListActivity.preContractualInformationAccepted = true
                }

                else -> {
                    return@manageCoroutine
                }
            }

            // Example: bux terms just accepted, clearance bank hidden and therefore true since
            // onCreate, and pre-contractual info accepted earlier, so the condition holds and the
            // list scrolls.
            if (buxTermsAccepted && clearanceBankAccepted && preContractualInformationAccepted) {
                // Scroll to the bottom once every document has been accepted
                viewBinding.layout.post { viewBinding.layout.fullScroll(View.FOCUS_DOWN) }
            }
        }
    }

    /**
     * Reached only through the binder's accept callback. The caller receives RESULT_OK with no
     * data.
     */
    private fun onDocumentsAccepted() {
        setResult(RESULT_OK)
        finish()
    }
}
