/*
 * Defines an animated welcome story page: a title, a raw animation resource and
 * placeholder-to-text replacements for that animation.
 */
package com.tormetor.android.stocks.onboarding.ui.welcome

import com.tormetor.android.stocks.common.domain.BoxedString

internal data class WelcomeStoryPageAnimation(
  val title: BoxedString,
  val rawAnimation: Int,
  val stringReplacements: List<Pair<String, BoxedString>?>,
) : WelcomeStoryBase()
