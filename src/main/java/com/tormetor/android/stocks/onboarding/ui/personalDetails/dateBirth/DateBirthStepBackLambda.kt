package com.tormetor.android.stocks.onboarding.ui.personalDetails.dateBirth

import androidx.navigation.f0_2

/**
 * Returns a lambda that calls navController.o() each time it runs.
 */
internal fun stepBackAction(navController: f0_2): () -> Unit = {
                navController.o()
            }
