/*
 * An action that does nothing, for slots needing a () -> Unit.
 */
package com.tormetor.android.stocks.onboarding.widget.compose

private object StoryNoOpAction1 : () -> Unit {
    override fun invoke() = Unit
}
