/*
 * A SavingsPlanReviewBase subtype that holds one automated payment method; equality compares only
 * that method.
 */
package com.tormetor.android.stocks.features.raltatec.review

import com.tormetor.android.stocks.common.domain.model.raltatec.paymentmethods.PlanPaymentMethod

data class AutomatedConfirmation(val method: PlanPaymentMethod.Automated) : SavingsPlanReviewBase()
