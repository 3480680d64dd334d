/*
 * Draws the crypto agreements screen with Jetpack Compose. A stateful entry point reads the view
 * model's agreements and hands strings, state and callbacks to a stateless layout. The layout
 * shows a top bar with a back button, a description, one row per agreement and a footer with a
 * done button. A row's button opens its agreement until the agreement is accepted; after that, the
 * button is disabled and a check mark appears. User actions go back to the view model only through
 * the callbacks, and the screen keeps no state beyond the scaffold state.
 */
package com.tormetor.android.stocks.features.all.crypto.proptest

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.ContextCompat
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.common.domain.model.onboarding.AgreementType
import com.tormetor.android.stocks.common.domain.model.onboarding.IdentifiableAgreement
import com.tormetor.android.stocks.ui.button.primaryButton
import androidx.compose.material.Scaffold
import androidx.compose.material.TopAppBar
import androidx.compose.material.ContentAlpha

/**
 * Connects the view model to the stateless layout: the strings come from resources and the three
 * actions are view model method references.
 */
@Composable
fun CryptoAgreementScreen(
    viewModel: CryptoAgreementsViewModel
) {
    // collectAsState is called with no initial value, which Compose only allows on a StateFlow, so
    // the first frame already shows the current agreements and each new value recomposes the
    // screen.
    val state: State<CryptoAgreementsState> = viewModel.agreements.collectAsState()
    CryptoAgreementScreen(
        title = stringResource(id = R.string.crypto_terms_and_conditions_title),
        description = stringResource(id = R.string.crypto_terms_and_conditions_description),
        footerText = stringResource(id = R.string.onboarding_signed_agreements_list_bottom_description),
        footerCtaText = stringResource(id = R.string.common_done),
        state = state,
        onAgreementClick = viewModel::openAgreement,
        onFooterCtaClick = viewModel::onDoneClick,
        onBackClick = viewModel::onBackClick
    )
}

/**
 * Stateless layout; the footer and back callbacks default to doing nothing, so callers may leave
 * them out.
 */
@Composable
fun CryptoAgreementScreen(
    title: String,
    description: String,
    footerText: String,
    footerCtaText: String,
    state: State<CryptoAgreementsState>,
    onAgreementClick: (IdentifiableAgreement) -> Unit,
    onFooterCtaClick: () -> Unit = {},
    onBackClick: () -> Unit = {}
) {
    val scaffoldState = rememberScaffoldState()
    // navigationBarsPadding keeps the scaffold clear of the system navigation bar.
    Scaffold(
        modifier = Modifier.navigationBarsPadding(),
        scaffoldState = scaffoldState,
        topBar = {
            TopAppBar(
                title = { Text(text = title) },
                navigationIcon = {
                    IconButton(onClick = onBackClick) {
                        Icon(
                            imageVector = Icons.Filled.ArrowBack,
                            contentDescription = null
                        )
                    }
                },
            )
        },
        content = { paddingValues ->
            LazyColumn(modifier = Modifier.padding(paddingValues)) {
                // The scaffold's padding keeps the list below the top bar; the description is the
                // list's first item, so it scrolls together with the agreements.
                item {
                    Text(text = description)
                }

                // One row per agreement, in the state's order; reading state.value here makes the
                // rows follow each new state, and an empty list leaves only the description and
                // the footer.
                items(state.value.agreements) { agreement ->
                    AgreementListItem(agreement, onAgreementClick)
                }

                item {
                    // The footer is always passed enabled = true, so its text always shows and
                    // Done is clickable no matter how many agreements are accepted.
                    Footer(footerText, footerCtaText, true, onFooterCtaClick)
                }
            }
        }
    )
}

/**
 * One agreement row: a title above a button. accepted is nullable, and only true counts as
 * accepted, so null behaves like not accepted.
 */
@Composable
fun AgreementListItem(agreement: IdentifiableAgreement, onClick: (IdentifiableAgreement) -> Unit) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = dimensionResource(id = R.dimen.margin_medium)),
        horizontalAlignment = Alignment.Start
    ) {
        // Only CRYPTO_ABN_CLIENT_AGREEMENT has a localised title; any other type falls back to
        // the name of its type.
        val textTitle = when (agreement.type) {
            AgreementType.CRYPTO_ABN_CLIENT_AGREEMENT -> stringResource(id = R.string.crypto_abn_amro_clearing_cta)
            else -> agreement.type.name
        }

        Text(
            text = textTitle,
            style = TextStyle(fontSize = 18.sp)
        )

        Row(verticalAlignment = Alignment.Top) {
            // Accepted agreements get a check mark in front of the button
            if (agreement.accepted == true) {
                Image(
                    painter = painterResource(id = R.drawable.ic_loading_check),
                    contentDescription = null,
                    modifier = Modifier
                        .size(dimensionResource(id = R.dimen.margin_medium))
                        .align(Alignment.CenterVertically),
                    colorFilter = ColorFilter.tint(Color(ContextCompat.getColor(LocalContext.current, R.color.emerald)))
                )
                // The gap between the check mark and the button exists only when the mark is
                // shown.
                Spacer(Modifier.size(dimensionResource(id = R.dimen.margin_tiny)))
            }
            // The button is enabled only while the agreement is not accepted, so a signed
            // agreement cannot be opened again. Its disabled colours keep a transparent background
            // with faded onSurface text, so it reads as a label.
            Button(
                onClick = { onClick(agreement) },
                enabled = agreement.accepted != true,
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = Color.Transparent,
                    contentColor = MaterialTheme.colors.primary,
                    disabledBackgroundColor = Color.Transparent,
                    disabledContentColor = MaterialTheme.colors.onSurface.copy(alpha = ContentAlpha.disabled)
                ),
                contentPadding = PaddingValues(0.dp),
                content = { AgreementListItemContent(agreement) }
            )
        }
    }
}

/**
 * With enabled false, the explanatory text is hidden and the button is disabled; the spacer stays
 * either way.
 */
@Composable
fun Footer(text: String, ctaText: String, enabled: Boolean, onClick: () -> Unit) {
    Column(Modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) {
        if (enabled) {
            Text(text = text, textAlign = TextAlign.Center, style = TextStyle(fontSize = 14.sp))
        }
        Spacer(Modifier.size(dimensionResource(id = R.dimen.margin_medium)))
        primaryButton(text = ctaText, onClick = onClick, isEnabled = enabled)
    }
}

/** The agreement's button: to read and sign it, or that it is signed. */
@Composable
fun AgreementListItemContent(agreement: IdentifiableAgreement) {
    // Uses the same accepted == true test as the row, so the label switches exactly when the
    // button becomes disabled.
    Text(
        text = stringResource(
            id = if (agreement.accepted == true) R.string.crypto_agreement_accepted
            else R.string.crypto_signed_agreements_reader_baas_agreement_lablel
        ),
    )
}
