/*
 * Empty back-click callback; calling it has no effect.
 */
package com.tormetor.android.stocks.onboarding.ui.personalDetails.dateBirth

internal val defaultOnBackClick: () -> Unit = {
        }
