package com.tormetor.android.stocks.onboarding.proofofid.adapter

import app.databinding.ProofOfIdBaseBinding
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder as AdapterDelegateViewHolder

class ProofOfIdOptionBinder(
    private val holder: AdapterDelegateViewHolder<ProofOfIdOption, ProofOfIdBaseBinding>,
    private val adapter: ProofOfIdOptionAdapter
) : (List<Any>) -> Unit {
    override fun invoke(items: List<Any>) {
        // The listener reads holder.item at click time, so a recycled holder reports its current
        // item.
        holder.binding.root.setOnClickListener { adapter.onOptionSelected.invoke(holder.item) }
        // The binding has no setter for its option, so a recycled holder is redrawn by hand.
        holder.binding.adapter = holder.item
        holder.binding.invalidateAll()
    }
}
