package com.tormetor.android.stocks.common.domain.model.raltatec.paymentmethods

/** Whether the method debits a linked bank account: only an automated method with its details. */
fun PlanPaymentMethod.hasBankAccountDetails(): Boolean =
	(this as? PlanPaymentMethod.Automated)?.bankAccountDetails != null
