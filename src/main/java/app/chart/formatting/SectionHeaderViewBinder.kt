/*
 * Observable state for one section header view: each property lives in a delegate created with its
 * binding id, and the getters are marked Bindable so layouts can read them. SectionHeaderBinder
 * fills the style fields once per binding and the text for every item.
 */
package app.chart.formatting

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.View
import androidx.databinding.Bindable
import androidx.databinding.BaseObservable
import com.tormetor.android.stocks.features.all.order.input.createBindingHolder
import com.tormetor.android.stocks.features.all.order.input.createIndexedHolder

// The numbers are the generated data binding property ids
class SectionHeaderViewBinder : BaseObservable() {

    @get:Bindable
    var text: CharSequence? by createIndexedHolder(162)

    @get:Bindable
    var displayModeLabelColor: ColorStateList? by createBindingHolder(47, ColorStateList.valueOf(Color.TRANSPARENT))

    /**
     * Zero stays the text appearance until SectionHeaderBinder supplies its style resource.
     */
    @get:Bindable
    var textAppearance: Int? by createBindingHolder(163, 0)

    @get:Bindable
    var topMargin: Int? by createBindingHolder(175, 0)

    @get:Bindable
    var bottomMargin: Int? by createBindingHolder(21, 0)

    @get:Bindable
    var startMargin: Int? by createBindingHolder(149, 0)

    @get:Bindable
    var endMargin: Int? by createBindingHolder(149, 0)

    @get:Bindable
    @set:Bindable
    var onHelpClick: View.OnClickListener? by createBindingHolder(107, null)

    @set:Bindable
    var onHeaderClick: View.OnClickListener? by createBindingHolder(106, null)
}
