/*
 * Renders the label for an agreement row's button. It picks one of two string resources from the
 * agreement's accepted flag and draws the text with the shared regular text style.
 */
package com.tormetor.android.stocks.features.all.crypto.proptest

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.common.domain.model.onboarding.IdentifiableAgreement
import com.tormetor.android.stocks.ui.theme.regularTextStyle

class AgreementButtonLabel(private val item: IdentifiableAgreement) {
    @Composable
    operator fun invoke(rowScope: RowScope) {
        // The flag is compared with true, so both false and null show the read-and-accept label.
        val agreementBtnText = if (item.accepted == true) {
            stringResource(id = R.string.crypto_agreement_accepted)
        } else {
            stringResource(id = R.string.onboarding_signed_agreements_list_read_and_accept_button)
        }
        Text(text = agreementBtnText, style = regularTextStyle(14, 0, 0L, 6))
    }
}
