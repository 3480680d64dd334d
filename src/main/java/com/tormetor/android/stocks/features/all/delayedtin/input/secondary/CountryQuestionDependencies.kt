/*
 * Bundles the question screen's state, navigation binding and context, keeping the activity only
 * as a plain Context.
 */
package com.tormetor.android.stocks.features.all.delayedtin.input.secondary

import android.content.Context
import app.binding.DelayedTinInputBinding

class CountryQuestionDependencies(
    context: DelayedTinCountryQuestionActivity,
    val state: SecondaryInputState,
    val navigator: DelayedTinInputBinding
) {
    val context: Context = context
}
