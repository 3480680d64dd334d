/*
 * A SavingsPlanReviewBase subtype holding the BigMoney amount to invest.
 */
package com.tormetor.android.stocks.features.raltatec.review

import com.tormetor.android.stocks.common.domain.model.money.BigMoney

data class Confirmation(val amountToInvest: BigMoney) : SavingsPlanReviewBase()
