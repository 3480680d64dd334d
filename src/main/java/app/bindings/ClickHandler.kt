/*
 * A single View.OnClickListener that runs one of several click actions, chosen by the integer tag
 * given at construction. Each case casts the stored source and item to the types it expects, so
 * the creator must pair the tag with matching objects. The clicked View passed to onClick is not
 * used; the field is always read through this.source.
 */
package app.bindings

import android.view.View
import android.widget.TextView
import com.tormetor.android.stocks.common.domain.model.account.BankAccount
import com.tormetor.android.stocks.common.domain.model.onboarding.IdentifiableAgreement
import com.tormetor.android.stocks.common.domain.model.search.Tag
import com.tormetor.android.stocks.onboarding.kyc.agreements.widget.AgreementItemBinder
import com.tormetor.android.stocks.ui.numberpad.KeypadView
import com.tormetor.android.stocks.ui.text.edittext.ErrorEditText
import android.content.Context
import android.view.inputmethod.InputMethodManager
import app.bankaccount.ui.BankAccountItemAdapter
import app.riskassessment.NetWorthItemDelegate
import com.tormetor.android.stocks.domain.model.onboarding.StocksTopicOption as TopicOptionItem

/**
 * A tag paired with the wrong source or item types is not caught here; it throws
 * ClassCastException when the view is clicked.
 */
internal class ClickHandler(
    val tag: Int,
    val source: Any?,
    val item: Any?
) : View.OnClickListener {

    @Suppress("UNCHECKED_CAST")
    override fun onClick(source: View?) {
        // Tag 4, and any tag other than 0, 1, 2, 3, 5 and 6, makes a click do nothing.
        when(tag) {
            0 -> (this.source as TagItemBinder).onTagClick(item as Tag)
            1 -> (this.source as BankAccountItemAdapter).onItemClick(item as BankAccount)
            2 -> ((this.source as NetWorthItemDelegate).callback as (TopicOptionItem) -> Unit)(item as TopicOptionItem)
            3 -> (item as AgreementItemBinder).itemListener?.invoke(
                (this.source as IdentifiableAgreement).url.replace("http://", "https://"),
                (item as AgreementItemBinder).getAgreementTitle(this.source),
                this.source.type
            )
            5 -> (item as KeypadView).viewBinder?.onKeyPress?.invoke((this.source as TextView).text.toString())
            6 -> {
                val keyboardView =
                    (this.source as ErrorEditText).binding.editText
                // Focus is requested first, so showSoftInput has a focused editor to open the
                // keyboard for.
                keyboardView.requestFocus()
                (item as Context)
                    .getSystemService(Context.INPUT_METHOD_SERVICE)
                    ?.let { it as InputMethodManager }
                    ?.showSoftInput(keyboardView, InputMethodManager.SHOW_IMPLICIT)
            }
        }
    }
}
