/*
 * Shows the proof-of-ID onboarding step, a list of identity documents to scan, built from step
 * state that ProofOfIdStepHandler pushes through onStateChanged. Tapping a document checks the
 * camera permission and then starts a one-step Ixsafen capture, whose result comes back through
 * onActivityResult. A completed capture is submitted with ProofOfIdModel.process, and then the
 * pending checkpoint screen is launched. That screen's result reaches resultLauncher, which either
 * advances the onboarding coordinator or opens the rejected status screen. Each stage drives the
 * loading flag, retry alerts and analytics events, and every launched coroutine is passed to
 * jobIdlingResource.
 */
package com.tormetor.android.stocks.onboarding.proofofid

import dagger.hilt.android.AndroidEntryPoint
import com.tormetor.android.stocks.common.app.showAlert
import android.content.Context
import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DiffUtil
import com.tormetor.android.stocks.BR
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.analytics.manager.AnalyticsManager
import com.tormetor.android.stocks.analytics.models.OnboardingIdentityDocumentType
import com.tormetor.android.stocks.common.account.AccountFeatureMarker
import com.tormetor.android.stocks.common.account.FeatureFlag
import com.tormetor.android.stocks.common.app.alert.AlertResult
import com.tormetor.android.stocks.common.app.alert.AlertStyle
import com.tormetor.android.stocks.common.domain.BoxedString
import com.tormetor.android.stocks.common.domain.model.onboarding.ProgressStep
import com.tormetor.android.stocks.common.domain.model.onboarding.ProgressStepStatus
import com.tormetor.android.stocks.common.network.restful.error.HttpError
import com.tormetor.android.stocks.common.utils.extension.unbox
import com.tormetor.android.stocks.crm.CrmEventListener
import com.tormetor.android.stocks.crm.toBoxedString
import com.tormetor.android.stocks.features.all.common.ActionClickableSpan
import com.tormetor.android.stocks.features.all.portfolio.position.PositionIntentFactory
import com.tormetor.android.stocks.features.all.transfer.deposit.reminder.setup.BaseActivity
import com.tormetor.android.stocks.freshchat.FreshChatHelper
import com.tormetor.android.stocks.onboarding.ErrorResult
import com.tormetor.android.stocks.onboarding.OnboardingCoordinator
import com.tormetor.android.stocks.onboarding.OnboardingStep
import com.tormetor.android.stocks.onboarding.StepContentEvent
import com.tormetor.android.stocks.onboarding.StepResult
import com.tormetor.android.stocks.onboarding.checkpoint.OnboardingCheckpointNavigator
import com.tormetor.android.stocks.onboarding.checkpoint.OnboardingCheckpointViewState
import com.tormetor.android.stocks.onboarding.domain.ProgressStepHandler
import com.tormetor.android.stocks.onboarding.ixsafen.IxsafenResultBuilder
import com.tormetor.android.stocks.onboarding.ixsafen.IxsafenResultForwarder
import com.tormetor.android.stocks.onboarding.proofofid.adapter.ProofOfIdOption
import com.tormetor.android.stocks.onboarding.proofofid.adapter.ProofOfIdOptionAdapter
import com.tormetor.android.stocks.onboarding.proofofid.reminder.ProofOfIdReminderConfigFragment
import com.tormetor.android.stocks.onboarding.proofofid.security.ProofOfIdSecurityActivity
import com.tormetor.android.stocks.onboarding.sdk.domain.IxsafenInfo
import com.tormetor.android.stocks.onboarding.widget.OnboardingProgressObservable
import com.tormetor.android.stocks.ui.util.FontSpan
import com.ixsafen.android.sdk.capture.DocumentFormat
import com.ixsafen.android.sdk.capture.DocumentType
import com.ixsafen.android.sdk.capture.Ixsafen
import com.ixsafen.android.sdk.capture.IxsafenConfig
import com.ixsafen.android.sdk.capture.IxsafenFactory
import com.ixsafen.android.sdk.capture.ui.options.FlowStep
import com.ixsafen.android.sdk.capture.ui.options.stepbuilder.DocumentCaptureStepBuilder
import com.ixsafen.android.sdk.capture.utils.CountryCode
import app.databinding.LoadAgreementError
import app.news.list.NewsItemDiffCallback
import app.analytics.events.DepositTikkieCompleted
import app.analytics.events.OnboardingIdScan
import app.analytics.events.OnboardingIdScanClosed
import app.analytics.events.OnboardingIdScanFail
import fonts.FontLoader
import javax.inject.Inject
import com.tormetor.android.stocks.common.app.setSystemBarsStyle
import kotlinx.coroutines.launch
import prefs.UserFlag
import com.tormetor.android.stocks.user.core.UserSessionStorage
import disclaimer.CloseDisclaimerHandler
import app.onboarding3.ProofOfIdCopy
import app.onboarding3.getParcelableExtraCompat
import annotations.OnboardingScreen

@AndroidEntryPoint
// The base injects this screen for any index past the 29 others (0–28).
@OnboardingScreen
class ProofOfIdActivity : BaseActivity(29) {

    /**
     * Used only in onNextStep, once the checkpoint screen reports acceptance.
     */
    @Inject
    lateinit var onboardingCoordinator: OnboardingCoordinator

    @Inject
    lateinit var analyticsManager: AnalyticsManager

    /**
     * Source of step state: its onStateChanged callback builds the options list, and fetchStep is
     * called again after Ixsafen or HTTP errors.
     */
    @Inject
    lateinit var proofOfIdStepHandler: ProofOfIdStepHandler

    @Inject
    lateinit var progressStepHandler: ProgressStepHandler

    /**
     * Builds the checkpoint intent in showPendingStatus; when it returns null, nothing is
     * launched.
     */
    @Inject
    lateinit var checkpointHandler: OnboardingCheckpointNavigator

    /**
     * Only written here: the PROOF_OF_ID flag is set to false each time the pending status is
     * shown.
     */
    @Inject
    lateinit var userStorage: UserSessionStorage

    @Inject
    lateinit var closeDisclaimerHandler: CloseDisclaimerHandler

    /**
     * Resolves screen and option copy from a ProofOfIdCopy key paired with a local string
     * resource.
     */
    @Inject
    lateinit var crmManager: CrmEventListener

    /**
     * Checked only to decide whether Belgian nationals get the passport option.
     */
    @Inject
    lateinit var featureFlagProvider: AccountFeatureMarker

    @Inject
    lateinit var freshChatHelper: FreshChatHelper

    /**
     * Created directly in onCreate; it holds the loading, text and click state that the layout
     * binds to.
     */
    private lateinit var viewBinder: ProofOfIdViewModel

    private lateinit var viewBinding: LoadAgreementError

    /**
     * Set in onCreate from IxsafenFactory; startIxsafen and onActivityResult both read it, so
     * neither may run before onCreate.
     */
    private lateinit var ixsafen: Ixsafen

    @Inject
    lateinit var proofOfIdModel: ProofOfIdModel

    /**
     * Its ordinal is the active-step value given to the progress observable.
     */
    private val currentStep = OnboardingStep.ID_MIFID_TAX

    /**
     * Lazy, so it is built when onCreate attaches it to the RecyclerView; each option tap calls
     * onDocumentClick.
     */
    private val optionAdapter: ProofOfIdOptionAdapter by lazy {
        ProofOfIdOptionAdapter(this::onDocumentClick)
    }

    /**
     * Capture waiting for camera permission; each tap that has to ask for permission replaces it,
     * and it runs from onRequestPermissionsResult.
     */
    private var permissionGrantedAction: (() -> Unit)? = null

    /**
     * Registered when the activity is constructed, as the Activity Result API requires before the
     * activity starts; it receives the outcome of the checkpoint screen launched by
     * showPendingStatus.
     */
    private val resultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            // A non-OK result, a missing extra or any other event type falls through with no
            // action.
            val proofResult = result.data?.getParcelableExtraCompat("STATUS", ProofOfIdEvent::class.java)
            if (proofResult is ProofOfIdEvent.OnAccepted) {
                onNextStep()
            } else if (proofResult is ProofOfIdEvent.OnRejected) {
                // A rejection logs the scan failure and opens the status screen in REJECTED state;
                // this activity is not finished and stays underneath.
                analyticsManager.setScreenListener(OnboardingIdScanFail())
                val status = ProofOfIdStatus.REJECTED
                startActivity(
                    Intent(this, ProofOfIdStatusActivity::class.java).apply {
                        putExtra("STATUS", status)
                    }
                )
            }
        }
    }

    /**
     * Advances past this step; the loading flag set here is cleared only on failure, before the
     * retry alert.
     */
    private fun onNextStep() {
        viewBinder.setIsLoading(true)
        val job = lifecycleScope.launch {
            try {
                onboardingCoordinator.navigateNextStep(this@ProofOfIdActivity, "")
                // The broadcast is sent only after navigation succeeds.
                sendFinishOnboardingBroadcast()
            } catch (error: HttpError) {
                viewBinder.setIsLoading(false)
                // A retry tries navigation again.
                if (showAlert(error, AlertStyle.Retry) == AlertResult.ACTION) {
                    onNextStep()
                }
            }
        }
        jobIdlingResource.track(job)
    }

    /**
     * Submits the finished capture. process(null) must succeed before the pending checkpoint is
     * shown, so a failed submission never opens that screen.
     */
    private fun onUserCompletedIxsafen() {
        viewBinder.setIsLoading(true)
        val job = lifecycleScope.launch {
            try {
                proofOfIdModel.process(null)
                showPendingStatus()
                viewBinder.setIsLoading(false)
            } catch (error: HttpError) {
                // Cleared before the alert, so a retry's loading state is not cleared by this job.
                viewBinder.setIsLoading(false)
                val alertResult = showAlert(error, AlertStyle.Retry)
                if (alertResult == AlertResult.ACTION) {
                    onUserCompletedIxsafen()
                }
            }
        }
        jobIdlingResource.track(job)
    }

    /**
     * Starts a one-step Ixsafen capture for the chosen document. The analytics event fires before
     * the type is checked, so an unsupported type still logs, with a null document type.
     */
    private fun startIxsafen(ixsafenInfo: IxsafenInfo, documentType: DocumentType) {
        // Maps the SDK type to the analytics type; RESIDENCE_PERMIT has no analytics counterpart
        // and is logged as null.
        val onboardingDocumentParam = when (documentType) {
            DocumentType.PASSPORT -> OnboardingIdentityDocumentType.PASSPORT
            DocumentType.NATIONAL_IDENTITY_CARD -> OnboardingIdentityDocumentType.NATIONAL_ID_CARD
            DocumentType.DRIVING_LICENCE -> OnboardingIdentityDocumentType.DRIVERS_LICENSE
            else -> null
        }
        analyticsManager.setScreenListener(DepositTikkieCompleted(onboardingDocumentParam))
        // A licence is matched to the country of residence and every other type to nationality; a
        // null source leaves the country unset. For example, a licence with a residence naming
        // CountryCode.FR and a German nationality is captured as a French licence.
        val countryCode = if (documentType == DocumentType.DRIVING_LICENCE) {
            ixsafenInfo.countryOfResidence?.let {
                CountryCode.valueOf(it)
            }
        } else {
            ixsafenInfo.nationality?.let {
                CountryCode.valueOf(it)
            }
        }
        // Only these four types build a step. Any other type returns here, after the analytics
        // event has already been sent.
        val ixsafenFlowStep: FlowStep = when (documentType) {
            DocumentType.PASSPORT ->
                // no option to change country
                DocumentCaptureStepBuilder.forPassport().build()

            DocumentType.NATIONAL_IDENTITY_CARD ->
                DocumentCaptureStepBuilder.forNationalIdentity().apply {
                    // With no country, neither a country nor a format is set on the builder.
                    countryCode?.let { country ->
                        withCountry(country)
                        // Add additional document format config here as needed
                        if (country == CountryCode.IT) {
                            // Italian ID cards are captured in CARD format; other countries get no
                            // explicit format.
                            withDocumentFormat(DocumentFormat.CARD)
                        }
                    }
                }.build()

            DocumentType.DRIVING_LICENCE ->
                DocumentCaptureStepBuilder.forDrivingLicence().apply {
                    countryCode?.let { country ->
                        withCountry(country)
                        // Add additional document format config here as needed
                        if (country == CountryCode.FR) {
                            // French driving licences get the CARD format in the same way.
                            withDocumentFormat(DocumentFormat.CARD)
                        }
                    }
                }.build()

            DocumentType.RESIDENCE_PERMIT -> {
                DocumentCaptureStepBuilder.forResidencePermit().apply {
                    // Add additional document config here as needed
                    countryCode?.let { withCountry(it) } }.build()
            }

            else -> return
        }

        // The custom flow holds just this one capture step, authorised by the step's SDK token.
        val ixsafenClient = IxsafenConfig.builder(this)
            .withSDKToken(ixsafenInfo.ixsafenSdkToken)
            .withCustomFlow(arrayOf(ixsafenFlowStep))
            .build()

        // The result arrives in onActivityResult under IXSAFEN_REQUEST_CODE.
        ixsafen.startActivityForResult(
            /* activity = */ this,
            /* requestCode = */ IXSAFEN_REQUEST_CODE,
            /* config = */ ixsafenClient
        )
    }

    /**
     * Marks the ID step as verifying and opens the checkpoint screen. It is called after a capture
     * is submitted and also when a fetched step is already in progress. The user flag is cleared
     * first, so it stays false even when createExploreIntent returns null and nothing is launched.
     */
    fun showPendingStatus() {
        userStorage.setFlag(UserFlag.PROOF_OF_ID, false)
        // Personal details appear complete and proof of ID appears as verifying.
        val checkpoints = listOf(
            OnboardingCheckpointViewState(
                ProgressStep.PERSONAL_DETAILS, ProgressStepStatus.COMPLETE
            ),
            OnboardingCheckpointViewState(
                ProgressStep.PROOF_OF_ID, ProgressStepStatus.VERIFYING
            ),
        )
        val status = ProofOfIdStatus.PENDING
        // Launched through resultLauncher so that the checkpoint's outcome is handled there; the
        // status intent passed in carries PENDING.
        resultLauncher.launch(
            checkpointHandler.createExploreIntent(
                navIconRes = R.drawable.ic_close,
                titleRes = R.string.onboarding_checkpoint_poi_title,
                descriptionRes = R.string.onboarding_checkpoint_poi_description,
                intent = Intent(this@ProofOfIdActivity, ProofOfIdStatusActivity::class.java).apply {
                    putExtra("STATUS", status)
                },
                currentStatus = checkpoints
            ) ?: return
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Ixsafen reports through the legacy result callback. Other request codes go to super so
        // the registered launcher still gets its results.
        if (requestCode == IXSAFEN_REQUEST_CODE) {
            ixsafen.handleActivityResult(resultCode, data, IxsafenResultForwarder(IxsafenResultBuilder().apply {
                // An Ixsafen error asks the step handler to retry; a completed capture submits the
                // step.
                onErrorAction = { proofOfIdStepHandler.fetchStep() }
                onUserCompleted = { onUserCompletedIxsafen() }
            }))
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * The view model and binding are set up before onStateChanged is assigned, because that
     * handler reads viewBinder, viewBinding and optionAdapter.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        overridePendingTransition(R.anim.from_right_in, R.anim.from_left_out)
        val viewModel = ProofOfIdViewModel().apply {
            setStepProgress(OnboardingProgressObservable().apply {
                setActiveSteps(currentStep.ordinal)
            })
            setOnFinishLaterClick {
                // The tag lookup stops repeated taps from stacking a second reminder sheet.
                val tag = "REMINDER_SHEET_FRAGMENT"
                if (supportFragmentManager.findFragmentByTag(tag) == null) {
                    val fragment = fragmentFactory.instantiate(
                        classLoader, ProofOfIdReminderConfigFragment::class.java.name
                    ) as DialogFragment
                    fragment.show(supportFragmentManager, tag)
                }
            }
            setOnSecurityInfoClick {
                startActivity(ProofOfIdSecurityActivity.createIntent(this@ProofOfIdActivity))
            }
            // Loading stays on until the step handler reports a StepResult or a retry path clears
            // it.
            setIsLoading(true)
            // Title and description come from crmManager.toBoxedString with a ProofOfIdCopy key
            // and a local resource, then are unboxed against this activity.
            setTitle(crmManager.toBoxedString(
                ProofOfIdCopy.title,
                BoxedString.Simple(R.string.onboarding_proof_of_id_document_title_V3)
            ).unbox(this@ProofOfIdActivity))
            setDescription(crmManager.toBoxedString(
                ProofOfIdCopy.description,
                BoxedString.Simple(R.string.onboarding_proof_of_id_document_description_V4)
            ).unbox(this@ProofOfIdActivity))
            setSecurityInfoLink(getString(R.string.onboarding_proof_of_id_security_info_title))
        }
        viewBinder = viewModel
        // Binds the view model to the layout and attaches the lazy option adapter to its
        // RecyclerView.
        viewBinding = setDataBindingContentView<LoadAgreementError>(R.layout.activity_proof_of_id) {
            setVariable(BR.viewModel, viewBinder)
            recyclerView.adapter = optionAdapter
        }.also { binding ->
            setSystemBarsStyle(this, binding.root, true)
            // Without a LinkMovementMethod, taps on clickable spans in titleView's text are
            // ignored.
            binding.includedLayout.titleView.movementMethod = LinkMovementMethod()
            // The support text is the help label, a separator, then the chat label. Only the chat
            // label carries the click span and, when the font loads, the font span; a null
            // typeface leaves the default font.
            viewModel.setSupportText(SpannableStringBuilder().apply {
                val chatSpan = ActionClickableSpan(this@ProofOfIdActivity, 8)
                SpannableString(getString(R.string.onboarding_chat_support_label_chat_support)).also {
                    it.setSpan(chatSpan, 0, it.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    val font = R.font.maisonneue_book
                    FontLoader.getFont(font, this@ProofOfIdActivity)?.let { typeface ->
                        it.setSpan(FontSpan(typeface), 0, it.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    }
                }.also { updateText ->
                    append(getString(R.string.onboarding_chat_support_label_need_help))
                    // U+202F is a narrow no-break space, so the two labels are not split at a line
                    // wrap.
                    append("\u202f")
                    append(updateText)
                }
            })
            setSupportActionBar(binding.toolbar)
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
        }
        val toolbar = viewBinding.toolbar
        // The progress toolbar shows the proof-of-ID step at 20 percent.
        progressStepHandler.setupProgressToolbar(toolbar, ProgressStep.PROOF_OF_ID, currentPercent = 20)
        ixsafen = IxsafenFactory.create(this).client
        proofOfIdStepHandler.onStateChanged = {
            when (it) {
                is StepResult -> {
                    // data is cast to IxsafenInfo. Null skips rebuilding the options, and any other
                    // type throws ClassCastException.
                    val stepDescription = it.stepDescription
                    // An in-progress step skips the choice and opens the pending checkpoint
                    // straight away; loading is cleared on either branch.
                    if (stepDescription.inProgress) {
                        showPendingStatus()
                        viewBinder.setIsLoading(false)
                    } else {
                        viewBinder.setIsLoading(false)
                    }
                    (stepDescription.data as IxsafenInfo?)?.let { info ->
                        val isBelgianPassportAvailable = featureFlagProvider.isEnabled(FeatureFlag.AbFlag.APP_ONBOARDING_SHOW_BE_PASSPORT_OPTION) || info.isNationalityOutside(Country.BELGIUM)
                        val passportOption = if (isBelgianPassportAvailable) {
                            // Extra info on the passport option shows only for nationalities
                            // outside Germany and Austria.
                            ProofOfIdOption(
                                name = crmManager.toBoxedString(
                                    ProofOfIdCopy.passportTitle,
                                    BoxedString.Simple(R.string.onboarding_proof_of_id_document_passport_title)
                                ), description = BoxedString.Simple(R.string.onboarding_proof_of_id_document_passport_subtitle),
                                documentType = DocumentType.PASSPORT, ixsafenInfo = info, showExtraInfo = info.isNationalityOutside(Country.GERMAN, Country.AUSTRIAN)
                            )
                        } else {
                            null
                        }
                        val idCardOption = ProofOfIdOption(
                            name = crmManager.toBoxedString(
                                ProofOfIdCopy.idCardTitle,
                                BoxedString.Simple(R.string.onboarding_proof_of_id_document_identity_card_title)
                            ),
                            description = BoxedString.Simple(R.string.onboarding_proof_of_id_document_identity_card_subtitle),
                            documentType = DocumentType.NATIONAL_IDENTITY_CARD, ixsafenInfo = info, showExtraInfo = false
                        )
                        val drivingLicenceOption = ProofOfIdOption(
                            name = crmManager.toBoxedString(
                                ProofOfIdCopy.driverLicenseTitle,
                                BoxedString.Simple(R.string.onboarding_proof_of_id_document_drivers_licence_title)
                            ),
                            description = BoxedString.Simple(R.string.onboarding_proof_of_id_document_drivers_licence_subtitle),
                            documentType = DocumentType.DRIVING_LICENCE, ixsafenInfo = info, showExtraInfo = false
                        )

                        // put id card first if user has these nationalities
                        val isLocalCountryUser = arrayOf(Country.BELGIUM, Country.GERMAN, Country.AUSTRIAN).any { country ->
                            info.nationality.equals(country.code, ignoreCase = true)
                        }
                        // Example: nationality "de" matches "DE" when case is ignored, giving ID
                        // card, passport, licence; "NL" gives passport, ID card, licence.
                        // listOfNotNull drops a null passport, which leaves two options.
                        val sortedOptions = if (isLocalCountryUser) {
                            listOfNotNull(idCardOption, passportOption, drivingLicenceOption)
                        } else {
                            listOfNotNull(passportOption, idCardOption, drivingLicenceOption)
                        }

                        // The diff is computed against the old items before they are replaced and
                        // then dispatched, so the adapter updates only the rows that changed.
                        val diffResult = DiffUtil.calculateDiff(NewsItemDiffCallback(optionAdapter.items, sortedOptions))
                        optionAdapter.items = sortedOptions
                        diffResult.dispatchUpdatesTo(optionAdapter)
                    }
                    // When there is an earlier step to return to, the toolbar shows a close icon
                    // in place of the up arrow.
                    if (proofOfIdStepHandler.hasPreviousStep()) {
                        val closeIcon = ContextCompat.getDrawable(this, R.drawable.ic_close)
                        viewBinding.toolbar.navigationIcon = closeIcon
                    }
                }

                is StepContentEvent -> {
                }
                is ErrorResult -> {
                    // Retry fetches the step again, cancel closes the screen, and any other
                    // outcome leaves the screen as it is.
                    val job = lifecycleScope.launch {
                        val alertResult = showAlert(it.httpError, AlertStyle.Retry)
                        when (alertResult) {
                            AlertResult.ACTION -> proofOfIdStepHandler.fetchStep()
                            AlertResult.CANCEL -> finish()
                            else -> Unit
                        }
                    }
                    jobIdlingResource.track(job)
                }
            }
        }
        // The screen view is logged on every onCreate, including recreation.
        analyticsManager.setScreenListener(OnboardingIdScan())
        // A back press logs the close event, then leaves the navigation to the step handler.
        closeDisclaimerHandler.setupBackCallback(this, null) {
            analyticsManager.setScreenListener(OnboardingIdScanClosed())
            proofOfIdStepHandler.handleBackButton()
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only the camera request is handled. Since it asks for a single permission, the first
        // grant result is the camera's; an empty result or a denial runs nothing.
        if (requestCode == REQUEST_CAMERA_PERMISSION_CODE) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                permissionGrantedAction?.invoke()
            }
        }
    }

    /**
     * Starts the capture at once if the camera is allowed; otherwise it asks for permission and
     * stores the capture to run once it is granted.
     */
    fun onDocumentClick(option: ProofOfIdOption) {
        val ixsafenInfo = option.ixsafenInfo
        val documentType = option.documentType
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_DENIED) {
            ActivityCompat.requestPermissions(
                /* activity = */ this, /* permissions = */ arrayOf(Manifest.permission.CAMERA), /* requestCode = */ REQUEST_CAMERA_PERMISSION_CODE
            )
            // Stored after the request is sent; the grant callback comes later, so the action is
            // already in place when it runs.
            permissionGrantedAction = { startIxsafen(ixsafenInfo = ixsafenInfo, documentType = documentType) }
        } else {
            startIxsafen(ixsafenInfo = ixsafenInfo, documentType = documentType)
        }
    }

    /**
     * Delegates to PositionIntentFactory.isNationalityOutside, passing the varargs on with the
     * spread operator.
     */
    private fun IxsafenInfo.isNationalityOutside(vararg countries: Country) =
        PositionIntentFactory.isNationalityOutside(this, *countries)

    companion object {
        /** Opens this step's screen. */
        fun createIntent(context: Context): Intent = Intent(context, ProofOfIdActivity::class.java)


        // The two request codes must differ, because onActivityResult and
        // onRequestPermissionsResult each route on their own code.
        private const val IXSAFEN_REQUEST_CODE = 1

        private const val REQUEST_CAMERA_PERMISSION_CODE = 2

        /**
         * Two-letter codes are matched against IxsafenInfo.nationality, ignoring case. BELGIUM,
         * GERMAN and AUSTRIAN users see the ID card first.
         */
        enum class Country(val code: String) {
            BELGIUM("BE"),
            GERMAN("DE"),
            AUSTRIAN("AT")
        }
    }
}
