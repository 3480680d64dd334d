/*
 * Builds a back action that pops the current entry off the navigation back stack.
 */
package com.tormetor.android.stocks.onboarding.ui.personalDetails.dateBirth

import androidx.navigation.NavController


internal fun stepBackAction(navController: NavController): () -> Unit = {
                navController.popBackStack()
            }
