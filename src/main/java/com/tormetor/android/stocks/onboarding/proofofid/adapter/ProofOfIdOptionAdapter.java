/*
 * Shows a List of ProofOfIdOption items through a single adapter delegate, which the constructor
 * registers. The delegate is built from an inflater, a view-type matcher, a view-holder
 * initializer that receives this adapter, and an inflater provider. The onOptionSelected callback
 * is stored before that delegate is created.
 */
package com.tormetor.android.stocks.onboarding.proofofid.adapter;

import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter;
import com.hannesdorfmann.adapterdelegates4.dsl.DslViewBindingListAdapterDelegate;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class ProofOfIdOptionAdapter extends ListDelegationAdapter<List<ProofOfIdOption>> {
	public final Function1 onOptionSelected;

	public ProofOfIdOptionAdapter(Function1 onOptionSelected) {
		this.onOptionSelected = onOptionSelected;
		DslViewBindingListAdapterDelegate delegate = new DslViewBindingListAdapterDelegate(
				ProofOfIdOptionInflater.INSTANCE,
				new ProofOfIdOptionViewTypeMatcher(),
				new ProofOfIdOptionViewHolderInit(ProofOfIdOptionAdapter.this),
				ProofOfIdOptionInflaterProvider.INSTANCE);
		delegatesManager.addDelegate(delegate);
	}
}
