package com.tormetor.android.stocks.onboarding.kyc.agreements.widget

import android.content.Context
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.RecyclerView
import app.news.list.ImageUiModel
import com.tormetor.android.stocks.common.domain.model.onboarding.IdentifiableAgreement
import identity.Identifiable

class AgreementsAdapter(
    context: Context,
    val onItemsChanged: () -> Unit
) : ImageUiModel() {

    val listListener: AsyncListDiffer.ListListener<Identifiable> = AgreementsListListener(this)

    init {
        delegates.register(AgreementItemBinder(context, onCheckChanged = ::onAgreementCheck))
        state.listeners.add(listListener)
    }

    /**
     * Returns true for an empty list and false when state.items is not a List. Every item is cast
     * to IdentifiableAgreement, so any other item type throws. An agreement not accepted (false or null) is unticked.
     */
    fun areAllAgreementsChecked(): Boolean =
        (state.items as? List<*>)?.filter { (it as IdentifiableAgreement).accepted != true }?.isEmpty() ?: false

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        state.listeners.remove(listListener)
    }

    // This relies on whole list reconciliation to notify about updated state of the model
    private fun onAgreementCheck(checked: Boolean, item: IdentifiableAgreement) {
        // Only a placeholder. indexOfFirst overwrites it before it is read.
        var agreementIndex = DEFAULT_INDEX

        state.items.toMutableList().apply {
            // Matches by agreement type, not identity, and only the first match is replaced.
            agreementIndex = indexOfFirst { it is IdentifiableAgreement && it.type == item.type }
            // NO_POSITION equals indexOfFirst's not-found result, so an unknown type submits
            // nothing.
            if (agreementIndex != RecyclerView.NO_POSITION) {
                this[agreementIndex] = item.copyWithAccepted(checked)
                submitItems(this)
            }
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
