/*
 * Immutable bundle of four BoxedString texts: a title, two descriptions and an action title.
 */
package com.tormetor.android.stocks.onboarding.ui.agreements

import com.tormetor.android.stocks.common.domain.BoxedString

data class AgreementsViewState(
        val title: BoxedString,
        val description: BoxedString,
        val bottomDescription: BoxedString,
        val actionTitle: BoxedString
)
