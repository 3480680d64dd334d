/*
 * Immutable snapshot of a withdrawal form. It holds a validity flag, account data, an amount, a
 * validity category, a destination and a reference, plus fee, note and confirmation fields. The
 * single constructor takes a bit mask that can null out any of six arguments. It also sets fee,
 * note and confirmed to null unconditionally, so their getters return null for every instance. The
 * getters only return the stored fields.
 */
package com.tormetor.android.stocks.features.all.transfer.withdraw;

import com.tormetor.android.stocks.common.domain.BoxedString;
import com.tormetor.android.stocks.common.domain.model.account.BankAccount;
import com.tormetor.android.stocks.common.domain.model.account.BankAccountResponse;

public abstract class WithdrawInputState {

	public final boolean valid;
	public final BankAccountResponse accountResponse;
	public final BankAccount bankAccount;
	public final String amount;
	public final WithdrawInputState$WithdrawValidity validity;
	public final BoxedString fee;
	public final String destination;
	public final String reference;
	public final String note;
	public final Boolean confirmed;

	// Each set bit in defaultsMask makes the matching argument fall back to null
	public WithdrawInputState(boolean valid, BankAccountResponse accountResponse, BankAccount bankAccount, String amount, WithdrawInputState$WithdrawValidity validity, String destination, String reference, int defaultsMask) {
		BankAccountResponse responseValue;
		BankAccount accountValue;
		String amountValue;
		WithdrawInputState$WithdrawValidity validityValue;
		String destinationValue;
		String referenceValue;

		// With mask 1022, every tested bit is set: 1022 & 2 = 2, so responseValue is null even
		// when a response was passed. The same holds for the other five tested bits.
		if ((defaultsMask & 2) != 0) {
			responseValue = null;
		} else {
			responseValue = accountResponse;
		}

		if ((defaultsMask & 4) != 0) {
			accountValue = null;
		} else {
			accountValue = bankAccount;
		}

		if ((defaultsMask & 8) != 0) {
			amountValue = null;
		} else {
			amountValue = amount;
		}

		if ((defaultsMask & 16) != 0) {
			validityValue = null;
		} else {
			validityValue = validity;
		}

		if ((defaultsMask & 64) != 0) {
			destinationValue = null;
		} else {
			destinationValue = destination;
		}

		if ((defaultsMask & 128) != 0) {
			referenceValue = null;
		} else {
			referenceValue = reference;
		}

		// valid is stored exactly as passed, because no mask bit is checked for it.
		this.valid = valid;
		this.accountResponse = responseValue;
		this.bankAccount = accountValue;
		this.amount = amountValue;
		this.validity = validityValue;
		this.fee = null;
		this.destination = destinationValue;
		this.reference = referenceValue;
		this.note = null;
		this.confirmed = null;
	}

	public String getAmount() {
		return this.amount;
	}

	public BankAccountResponse getAccountResponse() {
		return this.accountResponse;
	}

	public String getReference() {
		return this.reference;
	}

	public String getNote() {
		return this.note;
	}

	public BoxedString getFee() {
		return this.fee;
	}

	public BankAccount getBankAccount() {
		return this.bankAccount;
	}

	public WithdrawInputState$WithdrawValidity getValidity() {
		return this.validity;
	}

	public String getDestination() {
		return this.destination;
	}

	public Boolean getConfirmed() {
		return this.confirmed;
	}
}
