package app.bindings

import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import com.tormetor.android.stocks.common.domain.model.account.BankAccount
import com.tormetor.android.stocks.common.domain.model.onboarding.Country
import com.tormetor.android.stocks.common.domain.model.onboarding.IdentifiableAgreement
import com.tormetor.android.stocks.common.domain.model.search.Tag
import com.tormetor.android.stocks.onboarding.kyc.agreements.widget.AgreementItemBinder
import com.tormetor.android.stocks.ui.numberpad.KeypadView
import com.tormetor.android.stocks.ui.text.edittext.ErrorEditText
import com.ixsafen.android.sdk.capture.internal.ui.countryselection.CountrySelectionAdapter
import com.ixsafen.android.sdk.capture.ui.camera.view.PlaybackControlsVideoPlayerView
import com.ixsafen.android.sdk.capture.ui.restricteddocument.DocumentTypeAdapter
import com.ixsafen.android.sdk.capture.ui.restricteddocument.DocumentTypeItem
import com.ixsafen.android.sdk.capture.utils.CountryCode
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.o_2
import com.skydoves.balloon.s_2
import com.skydoves.balloon.v_2
import com.skydoves.balloon.z_2
import android.content.Context
import android.view.inputmethod.InputMethodManager
import app.bankaccount.ui.BankAccountItemAdapter
import app.news.list.TopicOptionItem
import app.riskassessment.NetWorthItemDelegate
import app.onboarding.countries.CountryListItem
import oe.m_2
import kotlin.text.replace

/**
 * `tag` chooses how `source` and `item` are cast. A mismatched pair only fails, with
 * ClassCastException, when the view is clicked.
 */
internal class ClickHandler(
    val tag: Int,
    val source: Any?,
    val item: Any?
) : View.OnClickListener {

    @Suppress("UNCHECKED_CAST")
    override fun onClick(source: View?) {
        when(tag) {
            0 -> (this.source as TagItemBinder).onTagClick(item as Tag)
            1 -> (this.source as BankAccountItemAdapter).onItemClick(item as BankAccount)
            2 -> (this.source as NetWorthItemDelegate).callback(item as TopicOptionItem)
            3 -> (item as AgreementItemBinder).onCheckChanged(
                (this.source as IdentifiableAgreement).url.replace("http://", "https://"),
                (item as AgreementItemBinder).getAgreementTitle(this.source),
                this.source.type
            )
            4 -> (this.source as CountryListItem).onClick(item as Country)
            5 -> (item as KeypadView).viewBinder?.onKeyPress?.invoke((this.source as TextView).text.toString())
            6 -> {
                val keyboardView =
                    (this.source as ErrorEditText).binding.t
                // Focus must be on the field before showSoftInput, which targets the focused view.
                keyboardView.requestFocus()
                (item as Context)
                    .getSystemService(Context.INPUT_METHOD_SERVICE)
                    ?.let { it as InputMethodManager }
                    ?.showSoftInput(keyboardView, InputMethodManager.SHOW_IMPLICIT)
            }
            // The wrapped listener runs before `a(1)`.
            7 -> {
                (item as View.OnClickListener).onClick(source)
                (this.source as m_2).a(1)
            }

            // Tags 8 to 10 forward the clicked view together with the stored pair.
            8 -> CountrySelectionAdapter
                .a(this.source as CountrySelectionAdapter, this.item as CountryCode, source)
            9 -> PlaybackControlsVideoPlayerView
                .c(this.source as PlaybackControlsVideoPlayerView, this.item as ImageButton, source)
            10 -> DocumentTypeAdapter.DocumentTypeViewHolder
                .a(this.source as (DocumentTypeItem) -> Unit, this.item as DocumentTypeItem, source)
            11 -> {
                (this.source as v_2?)?.let { (it as o_2).a.invoke(source!!) }
                // `j()` is called only when this flag is set. The default branch checks `O`
                // instead.
                if ((this.item as Balloon).b.N) {
                    this.item.setValue()
                }
            }
            else -> {
                (this.source as z_2?)?.let { (it as s_2).a.invoke() }
                if ((this.item as Balloon).b.O) {
                    this.item.setValue()
                }
            }
        }
    }
}
