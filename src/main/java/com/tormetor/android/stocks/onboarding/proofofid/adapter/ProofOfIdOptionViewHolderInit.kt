/*
 * Registers a ProofOfIdOptionBinder as the holder's bind callback and shares adapter with it. Each
 * bind then points the row's click listener at holder.item and pushes that item into the binding.
 */
package com.tormetor.android.stocks.onboarding.proofofid.adapter

import app.databinding.ProofOfIdBaseBinding
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder as AdapterDelegateViewHolder

class ProofOfIdOptionViewHolderInit(
    private val adapter: ProofOfIdOptionAdapter
) : (AdapterDelegateViewHolder<ProofOfIdOption, ProofOfIdBaseBinding>) -> Unit {
    override fun invoke(holder: AdapterDelegateViewHolder<ProofOfIdOption, ProofOfIdBaseBinding>) {
        holder.bind(ProofOfIdOptionBinder(holder, adapter))
    }
}
