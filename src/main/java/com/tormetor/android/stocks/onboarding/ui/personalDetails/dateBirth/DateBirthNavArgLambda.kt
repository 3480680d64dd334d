/*
 * Builds the navigation argument setup that gives an argument the PersonalDetailsNavArgType type,
 * created with the given context.
 */
package com.tormetor.android.stocks.onboarding.ui.personalDetails.dateBirth

import android.content.Context
import androidx.navigation.NavArgumentBuilder
import navargs.PersonalDetailsNavArgType

internal fun personalDetailsArgument(context: Context): NavArgumentBuilder.() -> Unit = {
    type = PersonalDetailsNavArgType(context = context)
}
