/*
 * Defines a static welcome story page: a title and a description shown with one illustration
 * image.
 */
package com.tormetor.android.stocks.onboarding.ui.welcome

import com.tormetor.android.stocks.common.domain.BoxedString
import image.ImageResult

internal data class WelcomeStoryPageIllustration(
  val title: BoxedString,
  val description: BoxedString,
  val illustration: ImageResult,
) : WelcomeStoryBase()
