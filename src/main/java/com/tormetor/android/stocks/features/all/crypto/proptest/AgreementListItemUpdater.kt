/*
 * Holds one agreement and its click listener, so the agreement row composable can be called later
 * as a no-argument composable with those same values.
 */
package com.tormetor.android.stocks.features.all.crypto.proptest

import androidx.compose.runtime.Composable

import com.tormetor.android.stocks.common.domain.model.onboarding.IdentifiableAgreement

class AgreementListItemUpdater(
    private val item: IdentifiableAgreement,
    private val clickListener: (IdentifiableAgreement) -> Unit,
) {
    @Composable
    operator fun invoke(): Unit = AgreementListItem(item, clickListener)
}
