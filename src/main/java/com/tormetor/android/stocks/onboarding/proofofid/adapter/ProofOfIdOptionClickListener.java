/*
 * Ties one sh.a option item to an adapter; each click forwards the adapter, the item and the
 * clicked View to ProofOfIdOptionAdapter$delegate$2$1.onClick.
 */
package com.tormetor.android.stocks.onboarding.proofofid.adapter;

import android.view.View;

public final class ProofOfIdOptionClickListener implements View.OnClickListener {

	public final ProofOfIdOptionAdapter adapter;
	public final sh.a optionItem;

	public ProofOfIdOptionClickListener(sh.a optionItem, ProofOfIdOptionAdapter optionAdapter) {
		this.adapter = optionAdapter;
		this.optionItem = optionItem;
	}

	@Override
	public final void onClick(View view) {
		ProofOfIdOptionAdapter$delegate$2$1.onClick(adapter, optionItem, view);
	}
}
