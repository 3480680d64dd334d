package com.tormetor.android.stocks.features.all.product

/** Opens the savings plan that already holds this security. */
data class EditSavingsPlan(val savingsPlanId: String) : ProductProfileEvent()
