/*
 * Renders an onboarding step in which the user ticks each listed agreement, may download any of
 * them, and then submits. AgreementsScreen reads state from AgreementsViewModel and hands plain
 * values and callbacks to AgreementsComposable. That layout splits the page into a centered header
 * (Content) and a Footer of AgreementCheckbox rows, a submit button and a note. Ticks go back up
 * as onCheckedChange calls to the view model, and the checkboxes redraw from each agreement's
 * accepted flag in the list it publishes, so the UI holds no check state of its own. A finished
 * download sets downloadedFile, which triggers opening that file, and agreementsStepBuilder
 * registers the screen in a navigation graph.
 */
@file:JvmName("AgreementsScreenKt")

package com.tormetor.android.stocks.onboarding.ui.agreements

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Checkbox
import androidx.compose.material.CheckboxDefaults
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowCircleDown
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Devices
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable

import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.common.domain.BoxedString
import com.tormetor.android.stocks.common.domain.model.onboarding.AgreementType
import com.tormetor.android.stocks.common.domain.model.onboarding.IdentifiableAgreement
import com.tormetor.android.stocks.common.utils.extension.unbox
import com.tormetor.android.stocks.onboarding.step.CurrentStepConfiguration
import com.tormetor.android.stocks.onboarding.sdk.domain.StepDescription
import com.tormetor.android.stocks.onboarding.widget.compose.OnboardingStep
import androidx.compose.material.Button
import androidx.compose.material.ContentAlpha
import androidx.compose.material.Scaffold
import com.tormetor.android.stocks.ui.appbar.BasicAppBar
import com.tormetor.android.stocks.ui.theme.BuxTheme
import com.tormetor.android.stocks.ui.theme.Dimens
import com.tormetor.android.stocks.ui.theme.regularTextStyle
import androidx.compose.foundation.layout.systemBarsPadding
import com.tormetor.android.stocks.ui.theme.boldTextStyle

/**
 * One agreement row holding a checkbox, the agreement's label in the remaining width, and a
 * download button. The caller's modifier is applied to the whole row, which is how Footer makes a
 * tap anywhere on the row toggle the agreement.
 */
@Composable
internal fun AgreementCheckbox(
    modifier: Modifier = Modifier,
    agreement: IdentifiableAgreement,
    checked: Boolean,
    onCheckedChange: (checked: Boolean) -> Unit,
    onDownload: (agreementId: String, title: String, type: AgreementType) -> Unit,
) {
    Row(
        modifier.fillMaxWidth().defaultMinSize(minHeight = 44.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The test tag is built from the lowercased agreement id, so id "ABC" gives
        // "checkbox_abc". The download button uses the same scheme with a "download_" prefix. Both
        // box colors are primary, so an unticked box keeps the primary color.
        Checkbox(
            checked = checked,
            onCheckedChange = onCheckedChange,
            modifier =
                Modifier
                    .scale(1.2f)
                    .padding(end = Dimens.x3)
                    .testTag("checkbox_${agreement.id.lowercase()}"),
            colors =
                CheckboxDefaults.colors(
                    checkedColor = MaterialTheme.colors.primary,
                    uncheckedColor = MaterialTheme.colors.primary,
                ),
        )
        // weight(1f) lets the label take the width the checkbox and the fixed 24 dp icon leave, so
        // a long title wraps instead of pushing the icon out of the row.
        AgreementText(
            agreement = agreement,
            modifier = Modifier.weight(1f).padding(end = Dimens.x3),
        )
        // Resolved during composition because stringResource is composable and can't be called
        // inside the onClick lambda; the resolved title goes to onDownload with the id and type.
        // getTitleRes throws for an unmapped type, so such an agreement fails this composition.
        val title = stringResource(agreement.getTitleRes())
        IconButton(
            onClick = { onDownload(agreement.id, title, agreement.type) },
            modifier =
                Modifier
                    .size(24.dp)
                    .testTag("download_${agreement.id.lowercase()}"),
        ) {
            Icon(
                imageVector = Icons.Default.ArrowCircleDown,
                contentDescription = null,
            )
        }
    }
}

@Composable
internal fun AgreementText(
    modifier: Modifier = Modifier,
    agreement: IdentifiableAgreement,
) {
    // The label is the shared prefix string, one space, then the type-specific title, both taken
    // from resources.
    Text(
        text =
            "${stringResource(R.string.onboarding_agreements_v2_item_prefix)}" +
                " ${stringResource(agreement.getTitleRes())}",
        modifier = modifier,
        style = regularTextStyle(14),
    )
}

/**
 * Screen entry for the step. The default viewModel comes from Hilt for the current
 * ViewModelStoreOwner; the two callbacks come from the navigation graph.
 */
@Composable
fun AgreementsScreen(
    onBackClick: (CurrentStepConfiguration) -> Unit,
    finishStepHandler: (StepDescription<*, *>) -> Unit,
    viewModel: AgreementsViewModel = hiltViewModel(),
) {
    // agreements, icon and accepted are collected as Compose state, so each emission recomposes
    // the screen; screenState is read as a plain property.
    val agreements by viewModel.agreements.collectAsState()
    val content = viewModel.screenState
    val icon by viewModel.icon.collectAsState()
    // The flow named accepted is used as a processing flag: while it is true, taps on the submit
    // button are dropped in AgreementsComposable.
    val isProcessing by viewModel.accepted.collectAsState()
    // downloadedFile is LiveData, so this value stays null until the view model posts a file.
    val downloadedFile by viewModel.downloadedFile.observeAsState()

    val context = LocalContext.current
    OnboardingStep(
        viewModel = viewModel,
        onConfigurationChange = onBackClick,
    ) {
        // Back does nothing while viewModel.stepEvents holds null; otherwise its current value
        // goes to onBackClick. Submit passes finishStepHandler to the view model, and the check
        // and download lambdas forward their arguments unchanged.
        AgreementsComposable(
            title = content.title,
            subtitle = content.description,
            bottomTitle = content.bottomDescription,
            bottomSubtitle = content.actionTitle,
            agreements = agreements,
            primaryButtonEnabled = !isProcessing,
            icon = icon,
            backButtonBlock = { viewModel.stepEvents.value?.let(onBackClick) },
            primaryButtonBlock = { viewModel.submitAgreements(finishStepHandler) },
            onCheckedChange = { agreement, value ->
                viewModel.onCheckedChange(
                    agreement,
                    value,
                )
            },
            onDownload = { agreementId, title, type ->
                viewModel.downloadAgreement(agreementId, title, type)
            },
        )
        // LaunchedEffect is keyed on the file, so it opens each distinct file once and is not
        // rerun by ordinary recompositions. A different file starts a new effect, while a value
        // equal to the previous one does not reopen it.
        downloadedFile?.let { file ->
            LaunchedEffect(file) {
                viewModel.openDownloadedFile(context, file)
            }
        }
    }
}

/**
 * Stateless layout taking only values and callbacks, which lets the preview draw it without a view
 * model. With the defaults, every callback is a no-op and submit clicks are ignored.
 */
@Composable
private fun AgreementsComposable(
    title: BoxedString,
    subtitle: BoxedString,
    bottomTitle: BoxedString,
    bottomSubtitle: BoxedString,
    agreements: List<IdentifiableAgreement>,
    primaryButtonEnabled: Boolean = false,
    @DrawableRes icon: Int?,
    backButtonBlock: () -> Unit = {},
    primaryButtonBlock: () -> Unit = {},
    onCheckedChange: (IdentifiableAgreement, Boolean) -> Unit = { _, _ -> },
    onDownload: (String, String, AgreementType) -> Unit = { _, _, _ -> },
) {
    val scaffoldState = rememberScaffoldState()
    Scaffold(
        modifier = Modifier.systemBarsPadding(),
        scaffoldState = scaffoldState,
        topBar = {
            AgreementsTopBar(
                icon = icon,
                backButtonBlock = backButtonBlock,
            )
        },
    ) { paddingValues ->
        Column {
            // Only the header gets the Scaffold's paddingValues, keeping the title clear of the
            // top bar; the Footer follows in the same Column without that padding.
            Content(
                title = title,
                modifier = Modifier.padding(paddingValues),
                subtitle = subtitle,
            )

            Footer(
                title = bottomTitle,
                subtitle = bottomSubtitle,
                agreements = agreements,
                onDownload = onDownload,
                primaryButtonBlock = {
                    if (primaryButtonEnabled) {
                        // Two gates apply to submit: the Button is enabled only when every
                        // agreement is ticked, and this check also drops clicks while
                        // primaryButtonEnabled is false, that is, while the view model's accepted
                        // flag is true.
                        primaryButtonBlock()
                    }
                },
                onCheckedChange = onCheckedChange,
            )
        }
    }
}

/** The bar above the agreements: the back or close icon, when the step has one. */
@Composable
private fun AgreementsTopBar(
    @DrawableRes icon: Int?,
    backButtonBlock: () -> Unit,
) {
    BasicAppBar(onBackClick = backButtonBlock, navIconRes = icon)
}

/**
 * Centered header. Title and subtitle are BoxedString values turned into text with context.unbox,
 * so they can be resource-backed, as BoxedString.Simple is in the preview.
 */
@Composable
internal fun Content(
    modifier: Modifier = Modifier,
    title: BoxedString,
    subtitle: BoxedString,
) {
    val context = LocalContext.current
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(Dimens.x4),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = context.unbox(title),
            textAlign = TextAlign.Center,
            style = boldTextStyle(24),
        )
        Spacer(modifier = Modifier.size(Dimens.x4))
        Text(
            text = context.unbox(subtitle),
            textAlign = TextAlign.Center,
            style = regularTextStyle(16),
        )
    }
}

/**
 * Lists the agreement rows, then the submit button labelled with bottomSubtitle (the view model's
 * actionTitle), then bottomDescription as a dimmed, centered note.
 */
@Composable
private fun Footer(
    title: BoxedString,
    subtitle: BoxedString,
    agreements: List<IdentifiableAgreement>,
    onDownload: (String, String, AgreementType) -> Unit,
    primaryButtonBlock: () -> Unit,
    onCheckedChange: (IdentifiableAgreement, Boolean) -> Unit,
) {
    val context = LocalContext.current
    Column(
        modifier = Modifier.padding(Dimens.x4),
    ) {
        // checkedStates is rebuilt on every composition from the list passed in, one flag per row
        // in list order. It is a local list, not remembered state, so the button's enabled flag
        // always matches the rows just drawn.
        val checkedStates = ArrayList<Boolean>()
        agreements.forEach { agreement ->
            val isChecked = agreement.accepted ?: false
            checkedStates.add(isChecked)
            AgreementCheckbox(
                modifier = Modifier.clickable {
                    onCheckedChange(
                        agreement,
                        !isChecked,
                    )
                },
                agreement = agreement,
                checked = isChecked,
                onCheckedChange = { checked ->
                    onCheckedChange(
                        agreement,
                        checked,
                    )
                },
                onDownload = onDownload,
            )
            Spacer(modifier = Modifier.size(Dimens.x2))
        }
        Spacer(modifier = Modifier.size(Dimens.x4))
        // The primary button is enabled only when there are agreements and all of them are accepted.
        Button(
            onClick = primaryButtonBlock,
            modifier = Modifier.fillMaxWidth(),
            enabled = checkedStates.isNotEmpty() && checkedStates.all { it },
        ) {
            Text(context.unbox(subtitle))
        }
        Spacer(modifier = Modifier.size(Dimens.x4))
        Text(
            text = context.unbox(title),
            modifier = Modifier.fillMaxWidth(1f),
            color = MaterialTheme.colors.onSurface.copy(alpha = ContentAlpha.medium),
            textAlign = TextAlign.Center,
            style = regularTextStyle(14),
        )
        Spacer(modifier = Modifier.size(Dimens.x4))
    }
}

/**
 * The preview tool uses the default arguments: two agreements with previewAccepted false, so both
 * boxes are unticked and the button is disabled. No icon is given and every callback is a no-op.
 */
@Composable
@Preview(device = Devices.NEXUS_5)
private fun AgreementsScreenPreview(
    darkTheme: Boolean = false,
    previewAccepted: Boolean = false,
) {
    BuxTheme(darkTheme = darkTheme) {
        AgreementsComposable(
            title = BoxedString.Simple(R.string.onboarding_agreements_v2_title),
            subtitle = BoxedString.Simple(R.string.onboarding_agreements_v2_subtitle),
            bottomTitle = BoxedString.Simple(R.string.onboarding_agreements_v2_bottom_title),
            bottomSubtitle = BoxedString.Simple(R.string.onboarding_agreements_v2_bottom_subtitle),
            agreements = listOf(
                IdentifiableAgreement(type = AgreementType.PRIVACY_POLICY, accepted = previewAccepted),
                IdentifiableAgreement(type = AgreementType.DATA_SHARING, accepted = previewAccepted),
            ),
            icon = null,
        )
    }
}

/**
 * Maps an agreement type to its label resource. Any type not listed throws
 * IllegalArgumentException; both the row label and the download title call this, so only listed
 * types can be shown on the screen.
 */
@StringRes
internal fun IdentifiableAgreement.getTitleRes(): Int {
    return when (type) {
        AgreementType.PRIVACY_POLICY -> R.string.onboarding_agreements_privacy_policy
        AgreementType.DATA_SHARING -> R.string.onboarding_agreements_data_sharing
        AgreementType.PLATFORM_USAGE_TERMS -> R.string.onboarding_agreements_risk_disclaimer
        AgreementType.READER_BUX_GENERAL -> R.string.onboarding_signed_agreements_reader_bux_general_label
        AgreementType.READER_SECURITIES -> R.string.onboarding_signed_agreements_reader_securities_label
        AgreementType.READER_NOT_US -> R.string.onboarding_signed_agreements_reader_not_us_label
        AgreementType.READER_TAX_RESIDENCE -> R.string.onboarding_signed_agreements_reader_tax_residence_label
        AgreementType.READER_FREE_SHARES -> R.string.onboarding_signed_agreements_reader_free_shares_label
        AgreementType.READER_CLEARANCE_BANK -> R.string.onboarding_signed_agreements_reader_clearance_bank_label
        AgreementType.READER_PRE_CONTRACTUAL -> R.string.onboarding_signed_agreements_reader_pre_contractual_label
        AgreementType.READER_BANK_GUARANTEE_SCHEME -> R.string.onboarding_signed_agreements_reader_bank_guarantee_scheme_label
        AgreementType.READER_BAAS_AGREEMENT -> R.string.crypto_signed_agreements_reader_baas_agreement_lablel
        else -> throw IllegalArgumentException("Type $type is not supported")
    }
}

/**
 * Registers AgreementsScreen as the destination with route "Agreements". defaultBack receives the
 * configuration the back button reports, and finishStepHandler is called through the view model's
 * submitAgreements.
 */
fun NavGraphBuilder.agreementsStepBuilder(
    defaultBack: (CurrentStepConfiguration) -> Unit,
    finishStepHandler: (StepDescription<*, *>) -> Unit,
) {
    composable("Agreements") {
        AgreementsScreen(
            onBackClick = defaultBack,
            finishStepHandler = finishStepHandler,
        )
    }
}
