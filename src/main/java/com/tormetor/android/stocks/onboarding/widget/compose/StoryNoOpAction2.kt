/*
 * A second action that does nothing, for slots needing a () -> Unit.
 */
package com.tormetor.android.stocks.onboarding.widget.compose

private object StoryNoOpAction2 : () -> Unit {
    override fun invoke() = Unit
}
