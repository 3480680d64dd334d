package com.tormetor.android.stocks.onboarding.proofofid.adapter;

import kotlin.jvm.functions.Function1;

import rh.f_2;

public final class ProofOfIdOptionAdapter extends f_2 {
	public final Function1 onOptionSelected;

	public ProofOfIdOptionAdapter(Function1 onOptionSelected) {
		this.onOptionSelected = onOptionSelected;
		// The callback is assigned first so it is already set before this adapter is handed to the
		// delegate below.
		sh.b_2 delegate = new sh.b_2(ProofOfIdOptionAdapter$delegate$1.INSTANCE,
				new ProofOfIdOptionAdapter$special$$inlined$adapterDelegateViewBinding$default$1(),
				new ProofOfIdOptionAdapter$delegate$2(ProofOfIdOptionAdapter.this),
				ProofOfIdOptionAdapter$special$$inlined$adapterDelegateViewBinding$default$2.INSTANCE);
		f.a(delegate);
	}
}
