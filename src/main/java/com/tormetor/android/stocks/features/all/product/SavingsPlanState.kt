/*
 * Savings plan section state: an optional boxed string plus create and edit flags.
 */
package com.tormetor.android.stocks.features.all.product

import com.tormetor.android.stocks.common.domain.BoxedString

data class SavingsPlanState(val addToPlan: BoxedString?, val createPlan: Boolean, val editPlan: Boolean)
