/*
 * Runs the proof-of-ID onboarding screen by loading a step description, then either opening the
 * pending-status screen or offering a list of documents that depends on the user's nationality.
 * When the user picks a document, the screen may ask for confirmation and then for camera
 * permission before it starts the Ixsafen capture flow with a single capture step. The capture
 * result comes back through onActivityResult: on completion the step is finalized and the
 * pending-status screen opens, and on error the step is fetched again. The status screen's result
 * either moves onboarding on to the next step or opens the rejected screen.
 */
package com.tormetor.android.stocks.app.onboarding.proofofid

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View

import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat

import com.tormetor.android.network.restful.error.HttpError
import com.tormetor.android.onboarding.domain.NoConfig
import com.tormetor.android.onboarding.domain.IxsafenInfo
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.app.StocksActivity
import com.tormetor.android.stocks.app.alert.AlertAction
import com.tormetor.android.stocks.app.alert.AlertStyle
import com.tormetor.android.stocks.app.onboarding.OnboardingStep
import com.tormetor.android.stocks.app.onboarding.proofofid.ProofOfIdActivity.Companion.Country.AUSTRIAN
import com.tormetor.android.stocks.app.onboarding.proofofid.ProofOfIdActivity.Companion.Country.BELGIUM
import com.tormetor.android.stocks.app.onboarding.proofofid.ProofOfIdActivity.Companion.Country.GERMAN
import com.tormetor.android.stocks.onboarding.proofofid.adapter.ProofOfIdOption
import com.tormetor.android.stocks.onboarding.proofofid.adapter.ProofOfIdOptionAdapter
import com.tormetor.android.stocks.common.BoxedString
import com.tormetor.android.stocks.common.analytics.AnalyticsDocumentType
import com.ixsafen.android.sdk.capture.DocumentType
import com.ixsafen.android.sdk.capture.Ixsafen
import com.ixsafen.android.sdk.capture.IxsafenConfig
import com.ixsafen.android.sdk.capture.IxsafenFactory
import com.ixsafen.android.sdk.capture.ui.options.FlowStep
import com.ixsafen.android.sdk.capture.ui.options.stepbuilder.DocumentCaptureStepBuilder
import com.ixsafen.android.sdk.capture.utils.CountryCode

import databinding.ActivityProofOfIdBinding
import dialogs.AlertDialogs
import extensions.setDataBindingContentView
import extensions.setSystemBarsStyle
import extensions.unbox
import com.tormetor.android.stocks.freshchat.FreshChatHelper
import javax.inject.Inject
import leanplum.LeanplumKeys
import com.tormetor.android.stocks.onboarding.OnboardingCoordinator
import onboardingflow.OnboardingScreen
import com.tormetor.android.stocks.onboarding.StepDescriptionEvent
import onfidoresult.IxsafenResultHandler
import com.tormetor.android.stocks.onboarding.proofofid.ProofOfIdModel
import proofofidstep.ProofOfIdViewBinder
import spans.TypefaceSpan
import com.tormetor.android.stocks.onboarding.widget.OnboardingProgressObservable as StepProgress
import analytics.AnalyticsEvents
import com.tormetor.android.stocks.analytics.manager.AnalyticsManager
import tracking.LeanplumManager
import variables.ProofOfIdVariables

/**
 * Depends on injected fields, so none of them may be read before injection, which happens before
 * onCreate's body runs.
 */
@OnboardingScreen
class ProofOfIdActivity : StocksActivity() {

    /**
     * Its ordinal also sets how many progress steps show as active in onCreate.
     */
    override val onboardingStep = OnboardingStep.ID_MIFID_TAX

    private lateinit var viewBinder: ProofOfIdViewBinder
    private lateinit var viewBinding: ActivityProofOfIdBinding
    /**
     * Created on first read inside the binding block in onCreate, and every option tap goes to
     * onDocumentClick.
     */
    private val optionAdapter by lazy { ProofOfIdOptionAdapter(::onDocumentClick) }

    /**
     * Holds the capture launch until the camera permission is granted. Each denied-permission tap
     * replaces it, so only the latest selection runs after the grant.
     */
    private var pendingPermissionAction: (() -> Unit)? = null

    @Inject
    lateinit var leanplumManager: LeanplumManager

    @Inject
    lateinit var freshChatHelper: FreshChatHelper

    /**
     * Assigned in onCreate, so startIxsafenFlow and onActivityResult must not run before onCreate.
     */
    private lateinit var ixsafen: Ixsafen

    @Inject
    lateinit var stepModel: ProofOfIdModel

    @Inject
    lateinit var onboardingCoordinator: OnboardingCoordinator

    @Inject
    lateinit var analyticsManager: AnalyticsManager

    @Inject
    lateinit var proofOfIdStepHandler: ProofOfIdStepHandler

    /**
     * Registered as a field initializer because AndroidX requires launchers to be registered
     * before the activity is started. Results that are not RESULT_OK are ignored.
     */
    private val statusLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // Uses a plain let, not a safe call, so status can be null. A null status matches
                // neither branch, and then nothing happens.
                result.data?.getParcelableExtra<ProofOfIdEvent>("STATUS").let { status ->
                    if (status is ProofOfIdEvent.OnAccepted) {
                        onNextStep()
                    } else if (status is ProofOfIdEvent.OnRejected) {
                        analyticsManager.sendEvent(AnalyticsEvents.ProofOfIdRejected())
                        startActivity(ProofOfIdStatusActivity.newIntent(this, ProofOfIdStatus.REJECTED))
                    }
                }
            }
        }

    /**
     * Each read sets a LinkMovementMethod, without which the ClickableSpan would get no taps, and
     * builds a new string. It reads viewBinding, so it must only be read after the binding is
     * assigned.
     */
    private val supportText: SpannableStringBuilder
        get() {
            viewBinding.supportContainer.supportText.movementMethod = LinkMovementMethod()
            val descriptionText = SpannableStringBuilder()
            val boldText = SpannableString(getString(R.string.onboarding_chat_support_label_chat_support)).apply {
                // The click span covers the whole label, from index 0 to its length, so any tap on
                // it opens the chat conversations.
                setSpan(
                    object : ClickableSpan() {
                        override fun onClick(widget: View) {
                            freshChatHelper.showConversations(this@ProofOfIdActivity)
                        }

                        override fun updateDrawState(ds: TextPaint) {
                            super.updateDrawState(ds)
                            // Keeps the link colour from super but removes the underline.
                            ds.isUnderlineText = false
                        }
                    },
                    0,
                    length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
                )
                // getFont can return null, in which case the label keeps the default typeface.
                ResourcesCompat.getFont(this@ProofOfIdActivity, R.font.maisonneue_book)?.let {
                    setSpan(TypefaceSpan(it), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            }
            // A narrow no-break space joins the prompt and the label, so a line break cannot
            // separate them.
            descriptionText
                .append(getString(R.string.onboarding_chat_support_label_need_help))
                .append("\u202f")
                .append(boldText)
            return descriptionText
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        overridePendingTransition(R.anim.from_right_in, R.anim.from_left_out)
        viewBinder = ProofOfIdViewBinder().apply {
            // Marks all steps up to this step's ordinal as active.
            stepProgress = StepProgress().apply { setActiveSteps(onboardingStep.ordinal) }
            onFinishLaterClick = { closeOnboardingFlow() }
            // Stays true until handleStepDescription gets a result, which is why the Loading event
            // needs no handling.
            loading = true
            // Uses the remote variable value if one is set, otherwise the bundled string resource,
            // and resolves it to text.
            title = unbox(
                this@ProofOfIdActivity,
                leanplumManager.valueOrDefault(
                    ProofOfIdVariables.title,
                    BoxedString.Simple(R.string.onboarding_proof_of_id_document_title_V3),
                ),
            )
            description = unbox(
                this@ProofOfIdActivity,
                leanplumManager.valueOrDefault(
                    ProofOfIdVariables.description,
                    BoxedString.Simple(R.string.onboarding_proof_of_id_document_description_V3),
                ),
            )
        }
        // The adapter is attached here, so the lazy optionAdapter is created during this call.
        viewBinding = setDataBindingContentView(this, R.layout.activity_proof_of_id) {
            viewBinder = this@ProofOfIdActivity.viewBinder
            optionList.adapter = optionAdapter
        }
        setSystemBarsStyle(this, viewBinding.root)
        // Comes after setDataBindingContentView because the supportText getter reads viewBinding.
        viewBinder.supportText = supportText
        setSupportActionBar(viewBinding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        ixsafen = IxsafenFactory.create(this).client

        // From here on, every step event from the handler goes to handleStepDescription.
        proofOfIdStepHandler.onStepDescriptionEventHandler = { handleStepDescription(it) }
        analyticsManager.sendEvent(AnalyticsEvents.ProofOfIdViewed())
    }

    /**
     * Loading needs nothing because loading is already true. Success with inProgress skips the
     * option list and opens the pending screen. Any other Success builds the options and the back
     * icon. Error shows a retry alert.
     */
    private fun handleStepDescription(event: StepDescriptionEvent<IxsafenInfo, NoConfig>) {
        when (event) {
            is StepDescriptionEvent.Loading -> {
            }
            is StepDescriptionEvent.Success -> {
                if (event.stepDescription.inProgress) {
                    startPendingActivity()
                    viewBinder.loading = false
                } else {
                    viewBinder.loading = false
                    // When the description has no data, no options are set and the list stays
                    // empty.
                    event.stepDescription.data?.let { setupOptionList(it) }
                    setupBackButton()
                }
            }
            is StepDescriptionEvent.Error -> manageCoroutine {
                // Retry fetches the step again, which comes back into this method. Cancel closes
                // the screen, and any other alert outcome leaves the screen as it is.
                when (showErrorAlert(event.httpError, AlertStyle.Retry)) {
                    AlertAction.ACTION -> proofOfIdStepHandler.fetchStep()
                    AlertAction.CANCEL -> finish()
                    else -> {
                    }
                }
            }
        }
    }

    /**
     * Starts capture at once if the camera permission is already granted. Otherwise it stores the
     * launch in pendingPermissionAction for onRequestPermissionsResult.
     */
    private fun onConfirmClick(ixsafenInfo: IxsafenInfo, documentType: DocumentType) {
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.CAMERA,
            ) == PackageManager.PERMISSION_DENIED
        ) {
            // 2 is the camera permission request code checked in onRequestPermissionsResult
            ActivityCompat.requestPermissions(
                this,
                arrayOf(Manifest.permission.CAMERA),
                2,
            )
            // Stored after the request call, which is fine because the permission result arrives
            // later, through the callback.
            pendingPermissionAction = { startIxsafenFlow(ixsafenInfo, documentType) }
        } else {
            startIxsafenFlow(ixsafenInfo, documentType)
        }
    }

    /**
     * Asks for confirmation only when a user who is not German or Austrian picks an ID card or a
     * driving licence. For example, nationality "fr" with NATIONAL_IDENTITY_CARD shows the
     * no-passport sheet, while nationality "de" goes straight to onConfirmClick.
     */
    private fun onDocumentClick(selectedOption: ProofOfIdOption) {
        val documentType = selectedOption.documentType
        if (selectedOption.ixsafenInfo.isUserNot(GERMAN, AUSTRIAN) &&
            (documentType == DocumentType.NATIONAL_IDENTITY_CARD || documentType == DocumentType.DRIVING_LICENCE)
        ) {
            AlertDialogs.showBottomSheetDialog(
                this,
                title = when (selectedOption.documentType) {
                    DocumentType.NATIONAL_IDENTITY_CARD ->
                        getString(R.string.onboarding_proof_of_id_no_passport_confirmation_title)
                    DocumentType.DRIVING_LICENCE ->
                        getString(R.string.onboarding_proof_of_id_no_passport_id_confirmation_title)
                    else -> null
                },
                description = null,
                negativeText = getString(R.string.common_cancel),
                positiveText = getString(R.string.onboarding_proof_of_id_no_document_confirm_button),
            ) { result ->
                if (result == AlertAction.ACTION) {
                    // Only the positive button goes on. Cancel or dismiss does nothing, and the
                    // list stays open.
                    onConfirmClick(selectedOption.ixsafenInfo, documentType)
                }
            }
        } else {
            onConfirmClick(selectedOption.ixsafenInfo, documentType)
        }
    }

    /**
     * Shows loading, asks the coordinator for the next step and then closes the onboarding flow.
     * On an HttpError, a retry runs the whole method again. Other exception types are not caught
     * here.
     */
    private fun onNextStep() {
        viewBinder.loading = true
        manageCoroutine {
            try {
                onboardingCoordinator.navigateNextStep(this@ProofOfIdActivity)
                closeOnboardingFlow()
            } catch (error: HttpError) {
                viewBinder.loading = false
                if (showErrorAlert(error, AlertStyle.Retry) == AlertAction.ACTION) {
                    onNextStep()
                }
            }
        }
    }

    /**
     * Finalizes the step on the model before opening the pending-status screen. On an HttpError, a
     * retry runs the finalize call again.
     */
    private fun onUserCompletedIxsafen() {
        viewBinder.loading = true
        manageCoroutine {
            try {
                stepModel.finalizeStep()
                startPendingActivity()
                viewBinder.loading = false
            } catch (error: HttpError) {
                viewBinder.loading = false
                if (showErrorAlert(error, AlertStyle.Retry) == AlertAction.ACTION) {
                    onUserCompletedIxsafen()
                }
            }
        }
    }

    private fun setupBackButton() {
        // With no previous link, the toolbar shows a close icon in place of the back arrow.
        if (!proofOfIdStepHandler.hasPreviousLink()) {
            viewBinding.toolbar.navigationIcon = ContextCompat.getDrawable(this, R.drawable.ic_close)
        }
    }

    private fun setupOptionList(ixsafenInfo: IxsafenInfo) {
        // Passport is offered unless the user is Belgian, and always when the remote flag is on.
        // For example, nationality "BE" with the flag false gives null, so listOfNotNull drops it
        // and leaves only the ID card and the licence.
        val passportOption = if (leanplumManager.valueOrDefault(LeanplumKeys.app_Onboarding_ShowBEPassportOption) ||
            ixsafenInfo.isUserNot(BELGIUM)
        ) {
            ProofOfIdOption(
                title = leanplumManager.valueOrDefault(
                    ProofOfIdVariables.passportTitle,
                    BoxedString.Simple(R.string.onboarding_proof_of_id_document_passport_title),
                ),
                description = BoxedString.Simple(R.string.onboarding_proof_of_id_document_passport_subtitle),
                iconId = R.drawable.ic_passport,
                documentType = DocumentType.PASSPORT,
                ixsafenInfo = ixsafenInfo,
                showNoGermanPassportHint = ixsafenInfo.isUserNot(GERMAN, AUSTRIAN),
                showAltStatesHintIDCard = ixsafenInfo.isUser(BELGIUM),
            )
        } else {
            null
        }
        val idCardOption = ProofOfIdOption(
            title = leanplumManager.valueOrDefault(
                ProofOfIdVariables.idCardTitle,
                BoxedString.Simple(R.string.onboarding_proof_of_id_document_identity_card_title),
            ),
            description = BoxedString.Simple(R.string.onboarding_proof_of_id_document_identity_card_subtitle),
            iconId = R.drawable.ic_identitycard,
            documentType = DocumentType.NATIONAL_IDENTITY_CARD,
            ixsafenInfo = ixsafenInfo,
            showNoGermanPassportHint = ixsafenInfo.isUser(BELGIUM),
        )
        val driversLicenceOption = ProofOfIdOption(
            title = leanplumManager.valueOrDefault(
                ProofOfIdVariables.driverLicenseTitle,
                BoxedString.Simple(R.string.onboarding_proof_of_id_document_drivers_licence_title),
            ),
            description = BoxedString.Simple(R.string.onboarding_proof_of_id_document_drivers_licence_subtitle),
            iconId = R.drawable.ic_driverslicense,
            documentType = DocumentType.DRIVING_LICENCE,
            ixsafenInfo = ixsafenInfo,
            showNoGermanPassportHint = ixsafenInfo.isUser(BELGIUM),
        )
        // Belgian, German and Austrian users see the ID card first. For example, "DE" gives the ID
        // card, then the passport, then the licence. Everyone else sees the passport first.
        val options = if (ixsafenInfo.isUser(BELGIUM, GERMAN, AUSTRIAN)) {
            listOfNotNull(idCardOption, passportOption, driversLicenceOption)
        } else {
            listOfNotNull(passportOption, idCardOption, driversLicenceOption)
        }
        optionAdapter.setOptions(options)
    }

    /**
     * Sends the capture-start event, builds one capture step for the chosen document and launches
     * the Ixsafen flow with the step's SDK token.
     */
    private fun startIxsafenFlow(ixsafenInfo: IxsafenInfo, documentType: DocumentType) {
        analyticsManager.sendEvent(
            AnalyticsEvents.DocumentCaptureStarted(
                when (documentType) {
                    DocumentType.NATIONAL_IDENTITY_CARD -> AnalyticsDocumentType.NATIONAL_ID_CARD
                    DocumentType.DRIVING_LICENCE -> AnalyticsDocumentType.DRIVERS_LICENSE
                    DocumentType.PASSPORT -> AnalyticsDocumentType.PASSPORT
                    else -> null
                },
            ),
        )

        // A driving licence uses the country of residence; every other type uses nationality. A
        // null value gives no country. Kotlin's enum valueOf is case-sensitive and throws
        // IllegalArgumentException for an unknown name.
        val countryCode = when (documentType) {
            DocumentType.DRIVING_LICENCE -> ixsafenInfo.countryOfResidence
            else -> ixsafenInfo.nationality
        }?.let { CountryCode.valueOf(it) }
        // Passport takes no country. Any type not listed returns here, after the analytics event
        // has already been sent.
        val documentCaptureStep: FlowStep = when (documentType) {
            DocumentType.NATIONAL_IDENTITY_CARD -> {
                DocumentCaptureStepBuilder.forNationalIdentity()
                    .run {
                        // Returns the builder with the country set, or the same builder unchanged
                        // when no country is known.
                        countryCode?.let { withCountry(it) } ?: this
                    }.build()
            }
            DocumentType.PASSPORT -> {
                DocumentCaptureStepBuilder.forPassport().build()
            }
            DocumentType.DRIVING_LICENCE -> {
                DocumentCaptureStepBuilder.forDrivingLicence()
                    .run {
                        countryCode?.let { withCountry(it) } ?: this
                    }.build()
            }
            DocumentType.RESIDENCE_PERMIT -> {
                DocumentCaptureStepBuilder.forResidencePermit()
                    .run {
                        countryCode?.let { withCountry(it) } ?: this
                    }.build()
            }
            else -> return
        }
        // The custom flow holds just the one document-capture step, so the SDK shows only that
        // step.
        val config = IxsafenConfig.builder(this)
            .withSDKToken(ixsafenInfo.ixsafenSdkToken)
            .withCustomFlow(arrayOf(documentCaptureStep)).build()
        // 1 is the Ixsafen request code handled in onActivityResult
        ixsafen.startActivityForResult(this, 1, config)
    }

    private fun startPendingActivity() {
        // Launched through statusLauncher, so the status screen's result comes back to that
        // callback.
        statusLauncher.launch(ProofOfIdStatusActivity.newIntent(this, ProofOfIdStatus.PENDING), null)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Results for other request codes go to super, which ComponentActivity also uses to
        // dispatch launcher results such as statusLauncher's.
        if (requestCode == 1) {
            IxsafenResultHandler.handleActivityResult(
                ixsafen,
                resultCode,
                data,
            ) {
                // An error fetches the step again, and the new event comes back through
                // handleStepDescription.
                onError { proofOfIdStepHandler.fetchStep() }
                onUserCompleted { onUserCompletedIxsafen() }
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * Does not call super, so the step handler alone decides what back does.
     */
    override fun onBackPressed() {
        analyticsManager.sendEvent(AnalyticsEvents.ProofOfIdBackPressed())
        proofOfIdStepHandler.handleBackButton()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String?>,
        grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // The result array can be empty when the request is interrupted, so it is checked first.
        // Only index 0 is read because only the camera permission was asked for. On denial the
        // stored action stays unused.
        if (requestCode == 2 && grantResults.isNotEmpty()) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                pendingPermissionAction?.invoke()
            }
        }
    }

    companion object {

        /**
         * True when the nationality matches any of the given codes, ignoring case. For example,
         * "be" matches BELGIUM.
         */
        fun IxsafenInfo.isUser(vararg countries: Country) = countries.any { nationality.equals(it.code, true) }

        /**
         * True when the nationality matches none of the codes. With no arguments at all it returns
         * true.
         */
        fun IxsafenInfo.isUserNot(vararg countries: Country) = countries.none { nationality.equals(it.code, true) }

        /**
         * Each code is compared against IxsafenInfo.nationality, case-insensitively.
         */
        enum class Country(
            val code: String,
        ) {
            BELGIUM("BE"),
            GERMAN("DE"),
            AUSTRIAN("AT"),
        }

        /**
         * Builds a plain launch intent with no extras. The step data comes from the injected
         * handler, not from the intent.
         */
        fun newIntent(context: Context) = Intent(context, ProofOfIdActivity::class.java)
    }
}
