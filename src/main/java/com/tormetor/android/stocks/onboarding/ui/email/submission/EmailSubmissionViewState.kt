/*
 * Holds boxed texts for the e-mail form's heading, description and button label.
 */
package com.tormetor.android.stocks.onboarding.ui.email.submission

import com.tormetor.android.stocks.common.domain.BoxedString

data class EmailSubmissionViewState(
    val title: BoxedString,
    val subtitle: BoxedString,
    val action: BoxedString,
)
