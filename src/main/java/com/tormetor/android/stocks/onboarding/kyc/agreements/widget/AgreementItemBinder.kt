/*
 * Binds one agreement row: createBinding supplies an AgreementItemBindings, and bindItem fills it
 * with the tick state, click and check listeners and a localized title. A checkbox toggle goes
 * through AgreementCheckListener, which updates these bindings and then calls onCheckChanged. In
 * AgreementsAdapter that callback swaps in a copy of the agreement with the new accepted value and
 * resubmits the list. The title comes from getAgreementTitle, so binding an agreement whose type
 * has no title string fails.
 */
package com.tormetor.android.stocks.onboarding.kyc.agreements.widget

import android.content.Context
import androidx.databinding.ViewDataBinding
import app.bindings.ClickHandler
import app.news.list.ItemBindingDelegate
import listeners.ComposeHolder
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.common.domain.model.onboarding.AgreementType.*
import com.tormetor.android.stocks.common.domain.model.onboarding.IdentifiableAgreement
import com.tormetor.android.stocks.features.all.product.widget.WidgetClickListener
import identity.Identifiable

class AgreementItemBinder(
    val context: Context,
    val itemListener: ComposeHolder? = null,
    val onCheckChanged: (Boolean, IdentifiableAgreement) -> Unit,
) : ItemBindingDelegate<IdentifiableAgreement, ViewDataBinding, androidx.databinding.BaseObservable>(
    IdentifiableAgreement::class.java
) {

    override fun createBinding(component: ViewDataBinding): androidx.databinding.BaseObservable =
        AgreementItemBindings()

    override fun getLayoutId(): Int = R.layout.layout_agreement_item

    /**
     * The cast holds because createBinding always returns AgreementItemBindings; any other binding
     * object would throw ClassCastException here.
     */
    override fun bindItem(binding: androidx.databinding.BaseObservable, item: IdentifiableAgreement) = with(binding as AgreementItemBindings) {
        // Only accepted == true ticks the box; false and null both show as unchecked.
        setChecked((item as IdentifiableAgreement).accepted == true)
        // The row click handler is attached only when an itemListener was supplied.
        itemListener?.let { binding.setOnAgreementViewClick(ClickHandler(3, item, this@AgreementItemBinder)); }
        setOnAgreementClick(WidgetClickListener(1, binding, this@AgreementItemBinder, item))
        // The check listener receives these bindings, so a toggle updates them before this
        // binder's onCheckChanged runs.
        setOnAgreementCheck(AgreementCheckListener (this, this@AgreementItemBinder, item))
        setTitle(getAgreementTitle(item))
    }

    /**
     * Maps each listed agreement type to its string resource; any other type reaches the else
     * branch and throws IllegalArgumentException, which also aborts bindItem.
     */
    fun getAgreementTitle(item: IdentifiableAgreement): String = with(context) {
        when (item.type) {
            PRIVACY_POLICY -> getString(R.string.onboarding_agreements_privacy_policy)
            DATA_SHARING -> getString(R.string.onboarding_agreements_data_sharing)
            RISK_AND_WARNINGS_DISCLAIMER -> getString(R.string.onboarding_agreements_risk_disclaimer)
            BUX_GENERAL_TERMS -> getString(R.string.onboarding_signed_agreements_reader_bux_general_label)
            SECURITIES_LENDING -> getString(R.string.onboarding_signed_agreements_reader_securities_label)
            NOT_US -> getString(R.string.onboarding_signed_agreements_reader_not_us_label)
            TAX_RESIDENCE -> getString(R.string.onboarding_signed_agreements_reader_tax_residence_label)
            FREE_SHARES_PROMO -> getString(R.string.onboarding_signed_agreements_reader_free_shares_label)
            ABN_GENERAL_TERMS -> getString(R.string.onboarding_signed_agreements_reader_clearance_bank_label)
            PRE_CONTRACTUAL_INFORMATION -> getString(R.string.onboarding_signed_agreements_reader_pre_contractual_label)
            ABN_GENERAL_TERMS_GUARANTEE_SCHEME_DE -> getString(R.string.onboarding_signed_agreements_reader_bank_guarantee_scheme_label)
            CRYPTO_ABN_CLIENT_AGREEMENT -> getString(R.string.crypto_signed_agreements_reader_baas_agreement_lablel)
            else -> throw IllegalArgumentException("Type ${item.type} is not supported")
        }
    }
}
