/*
 * Shows CryptoAgreementsContent with fixed data: one unchecked crypto client agreement with an
 * empty url, texts from string resources, and a check handler that does nothing.
 */
package com.tormetor.android.stocks.features.all.crypto.proptest

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.res.stringResource
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.common.domain.model.onboarding.AgreementType
import com.tormetor.android.stocks.common.domain.model.onboarding.IdentifiableAgreement

internal object CryptoAgreementsScreenLambda1 {
    @Composable
    operator fun invoke() {
        // remember keeps the same MutableState across recompositions; without it each
        // recomposition would build a fresh list and drop any change made to it.
        val agreements = remember {
            mutableStateOf(
                listOf(
                    IdentifiableAgreement(
                        agreementType = AgreementType.CRYPTO_ABN_CLIENT_AGREEMENT,
                        url = "",
                        isChecked = false,
                    )
                )
            )
        }
        CryptoAgreementsContent(
            headerTitle = stringResource(id = R.string.crypto_terms_and_conditions_title),
            headerDescription = stringResource(id = R.string.crypto_terms_and_conditions_description),
            listBottomDescription = stringResource(id = R.string.onboarding_signed_agreements_list_bottom_description),
            buttonText = stringResource(id = R.string.common_done),
            agreementsFlow = agreements,
            onCheckedClicked = CryptoAgreementsScreenLambda1Inner,
        )
    }
}
