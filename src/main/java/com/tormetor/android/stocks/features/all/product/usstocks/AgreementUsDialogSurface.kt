/*
 * Shows the US market data agreement dialog, with three agreement checkboxes that each have a
 * read-more link and a confirm button that is enabled only once all three are checked. Confirming
 * calls the view model's activateUsMarketData. While loadingFlow is true, the checkboxes are
 * disabled and the button shows progress. Results come back through marketDataFlow, which closes
 * the dialog through onDismiss with true on success or false on error. The close icon also
 * dismisses with false.
 */
package com.tormetor.android.stocks.features.all.product.usstocks

import android.content.Context
import android.content.ContextWrapper
import android.widget.Toast
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.common.app.StocksBaseActivity
import com.tormetor.android.stocks.features.all.pdf.PdfViewActivity
import com.tormetor.android.stocks.ui.button.ButtonState
import com.tormetor.android.stocks.ui.button.primaryButton
import com.tormetor.android.stocks.ui.theme.Dimens
import app.onboarding3.ConfigKeys

@Composable
internal fun AgreementUsDialogSurface(
    viewModel: AgreementUsViewModel,
    onDismiss: (Boolean) -> Unit,
) {
    Surface(
        shape = RoundedCornerShape(16),
        color = MaterialTheme.colors.surface,
    ) {
        Column(
            modifier = Modifier
                .padding(horizontal = Dimens.spacingLarge)
                .verticalScroll(rememberScrollState()),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The dialog's context may wrap the hosting activity
            val activity = LocalContext.current.let { context ->
                var current: Context = context
                // Walks down the wrapper chain through baseContext until it reaches a
                // StocksBaseActivity or a context that is not a wrapper.
                while (current !is StocksBaseActivity && current is ContextWrapper) {
                    current = current.baseContext
                }
                // If the chain ends without a StocksBaseActivity, this cast throws, so the dialog
                // must be shown from inside such an activity.
                current as StocksBaseActivity
            }

            // Keyed on the view model, so collection starts once and restarts only if a different
            // view model is passed in; it is cancelled when the dialog leaves composition.
            LaunchedEffect(viewModel) {
                viewModel.marketDataFlow.collect {
                    val event = it
                    // Any ErrorState closes the dialog with false, but an alert is shown only when
                    // its error is non-null.
                    if (event is ErrorState) {
                        event.error?.let { error -> activity.showErrorAlert(error) }
                        onDismiss(false)
                    } else {
                        // Every other emission counts as success: a long toast confirms signing
                        // and the dialog closes with true.
                        run {
                            Toast.makeText(
                                activity,
                                activity.getString(R.string.popup_us_agreements_signed_toast),
                                Toast.LENGTH_LONG
                            ).show()
                            onDismiss(true)
                        }
                    }
                }
            }

            // While loading is true, all three checkboxes are disabled and the confirm button
            // shows PROGRESS instead of IDLE.
            val loading by viewModel.loadingFlow.collectAsState()

            Spacer(modifier = Modifier.height(Dimens.spacingSection))

            Row {
                // The weighted spacer pushes the close icon to the row's end.
                Spacer(modifier = Modifier.weight(1f))
                Icon(
                    painter = painterResource(R.drawable.ic_close),
                    contentDescription = null,
                    modifier = Modifier.clickable { onDismiss(false) }
                )
            }

            Image(
                painter = painterResource(R.drawable.ic_icon_us),
                contentDescription = null,
                modifier = Modifier.size(60.dp)
            )

            Spacer(modifier = Modifier.height(Dimens.spacingSection))

            Text(
                text = stringResource(R.string.popup_us_agreements_title),
                textAlign = TextAlign.Center,
                fontWeight = FontWeight.Bold,
                fontSize = 20.sp
            )

            Spacer(modifier = Modifier.height(Dimens.spacingText))

            Text(
                text = stringResource(R.string.popup_us_agreements_message),
                textAlign = TextAlign.Center,
                fontSize = 16.sp
            )

            // The checkbox states use rememberSaveable so they survive recreation such as
            // rotation, and each one starts unchecked.
            var cboeChecked by rememberSaveable { mutableStateOf(false) }

            // Read-more opens the cboe agreement link in PdfViewActivity. The link is resolved
            // from crmManager at tap time and must be a String, or the cast throws.
            AgreementCheckbox(
                text = buildReadMoreText(textRes = R.string.popup_us_agreements_cboe),
                enabled = !loading,
                checked = cboeChecked,
                onCheckedChange = { newChecked: Boolean -> cboeChecked = newChecked },
                onReadMoreClick = {
                    activity.startActivity(
                        PdfViewActivity.createIntent(
                            activity,
                            viewModel.crmManager.resolveValue(ConfigKeys.cboeAgreementLink) as String,
                            ""
                        )
                    )
                },
                modifier = Modifier.padding(vertical = Dimens.spacingMedium)
            )

            var agreementChecked by rememberSaveable { mutableStateOf(false) }

            // Read-more here opens AgreementInfoActivity instead of a PDF.
            AgreementCheckbox(
                text = buildReadMoreText(textRes = R.string.popup_us_agreements_not_professional),
                enabled = !loading,
                checked = agreementChecked,
                onCheckedChange = { newChecked: Boolean -> agreementChecked = newChecked },
                onReadMoreClick = { activity.startActivity(AgreementInfoActivity.createIntent(activity)) },
                modifier = Modifier.padding(vertical = Dimens.spacingMedium)
            )

            var lendingChecked by rememberSaveable { mutableStateOf(false) }

            // Uses the same PDF flow as the first checkbox, with the securities lending link from
            // crmManager, which must also resolve to a String.
            AgreementCheckbox(
                text = buildReadMoreText(textRes = R.string.popup_us_agreements_securities_lending),
                enabled = !loading,
                checked = lendingChecked,
                onCheckedChange = { newChecked: Boolean -> lendingChecked = newChecked },
                onReadMoreClick = {
                    activity.startActivity(
                        PdfViewActivity.createIntent(
                            activity,
                            viewModel.crmManager.resolveValue(ConfigKeys.securitiesLendingAgreementLink) as String,
                            ""
                        )
                    )
                },
                modifier = Modifier.padding(vertical = Dimens.spacingMedium)
            )

            Spacer(modifier = Modifier.height(Dimens.spacingSection))

            // Keyed on all three flags, this derives their AND. For example, checked, checked,
            // unchecked gives false, so confirm stays disabled.
            val enabled by remember(cboeChecked, agreementChecked, lendingChecked) {
                derivedStateOf { cboeChecked && agreementChecked && lendingChecked }
            }

            // A click only triggers activateUsMarketData; the dialog closes later, when
            // marketDataFlow emits, not on the click itself.
            primaryButton(
                text = stringResource(R.string.common_confirm),
                onClick = viewModel::activateUsMarketData,
                isEnabled = enabled,
                state = if (loading) ButtonState.PROGRESS else ButtonState.IDLE
            )

            Spacer(modifier = Modifier.height(Dimens.spacingBottom))
        }
    }
}
