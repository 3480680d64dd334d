package com.tormetor.android.stocks.onboarding.ui.email.confirmation

import com.tormetor.android.stocks.common.domain.BoxedString

/**
 * UI state for the email confirmation onboarding screen,
 * holding the texts shown to the user.
 */
data class EmailConfirmationViewState(
  val title: BoxedString,
  val description: BoxedString,
  val primaryTitle: BoxedString,
  val secondaryTitle: BoxedString
)
