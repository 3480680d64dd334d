/*
 * Implements the empty factory contract and holds a PortfolioPresentationApi and a PaymentApi that
 * are passed in at construction and stored unchanged in final fields.
 */
package com.tormetor.android.stocks.features.all.transfer.withdraw;

import api.PaymentApi;
import api.PortfolioPresentationApi;

public final class WithdrawViewModelFactory implements WithdrawFactoryContract {
	public final PortfolioPresentationApi repository;
	public final PaymentApi useCase;

	public WithdrawViewModelFactory(PortfolioPresentationApi repository, PaymentApi useCase) {
		this.repository = repository;
		this.useCase = useCase;
	}
}
