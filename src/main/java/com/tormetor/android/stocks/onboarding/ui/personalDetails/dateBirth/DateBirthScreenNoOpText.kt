/*
 * Key callback that ignores the typed text and does nothing.
 */
package com.tormetor.android.stocks.onboarding.ui.personalDetails.dateBirth

internal val defaultTypeValue: (String) -> Unit = {
        }
