/*
 * Lays out the body of the agreements screen as a padded column: a description, a spacer, a
 * scrollable list of agreement rows and a footer. The rows and the footer's enabled flag both read
 * the same State value, so one change to the agreements list updates the rows and the footer
 * together. Side and top margins come from dimension resources.
 */
package com.tormetor.android.stocks.features.all.crypto.proptest

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource

import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.common.domain.model.onboarding.IdentifiableAgreement
import com.tormetor.android.stocks.ui.theme.regularTextStyle

class CryptoAgreementsContentLambda(
    private val description: String,
    private val state: State<List<IdentifiableAgreement>>,
    private val onAgreementClick: (IdentifiableAgreement) -> Unit,
    private val footerText: String,
    private val footerCtaText: String,
    private val onFooterCtaClick: () -> Unit,
) {
    @Composable
    operator fun invoke(
        paddingValues: PaddingValues,
    ): Unit = Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                horizontal = dimensionResource(id = R.dimen.margin_large),
                vertical = dimensionResource(id = R.dimen.margin_super),
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(text = description, style = regularTextStyle(16, 0, 0L, 6))
        Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.margin_medium)))
        // weight(1f) gives the list only the height left after the description, spacer and footer
        // are measured. The footer stays visible, and long lists scroll inside the list area.
        LazyColumn(
            modifier = Modifier
                .weight(1f),
        ) {
            // Each agreement becomes one AgreementListItem that shares the same click callback. An
            // empty list shows no rows, and because all returns true on an empty list, the footer
            // CTA is then enabled.
            items(state.value) { item ->
                AgreementListItem(item, onAgreementClick)
            }
        }
        // The footer CTA is enabled only once every agreement is accepted.
        Footer(
            footerText,
            footerCtaText,
            state.value.all { it.accepted == true },
            onFooterCtaClick,
        )
    }
}
