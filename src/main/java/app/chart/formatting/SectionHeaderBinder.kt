/*
 * Binds section header items, which may be any AxisLabelFormatter, to layout_section_header
 * through a SectionHeaderViewBinder. createBinding makes one view binder per binding and copies
 * the fixed style into it: the text appearance and bottom margin from the constructor, a zero top
 * margin, and the side_margin dimension for both start and end. bindItem then resolves each item's
 * label with the activity as context, stores it as text and calls refresh on the item.
 */
package app.chart.formatting

import android.content.res.ColorStateList
import androidx.annotation.StyleRes
import androidx.databinding.BaseObservable
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.common.app.StocksBaseActivity
import com.tormetor.android.stocks.features.all.common.stock.SecurityDisplayMode
import app.binding.SingleTextBinding
import app.news.list.ItemBindingDelegate
import identity.Identifiable

class SectionHeaderBinder(
    val context: StocksBaseActivity,
    @StyleRes val textAppearance: Int,
    val bottomMargin: Int
) : ItemBindingDelegate<AxisLabelFormatter, SingleTextBinding, BaseObservable>(AxisLabelFormatter::class.java) {

    val labelColor: ColorStateList? = null
    val topMargin = 0
    /**
     * getDimensionPixelSize turns the dimension into whole pixels once, when the binder is
     * constructed.
     */
    val startMargin =
        context.resources.getDimensionPixelSize(R.dimen.side_margin)
    val endMargin =
        context.resources.getDimensionPixelSize(R.dimen.side_margin)

    override fun getLayoutId(): Int = R.layout.layout_section_header

    override fun createBinding(component: SingleTextBinding): BaseObservable =
        SectionHeaderViewBinder().also {
            if (labelColor != null) {
                it.displayModeLabelColor = labelColor
            }
            it.textAppearance = textAppearance
            it.topMargin = this.topMargin
            it.bottomMargin = this.bottomMargin
            it.startMargin = this.startMargin
            it.endMargin = this.endMargin
        }

    override fun bindItem(viewBinder: BaseObservable, item: AxisLabelFormatter) {
        with((viewBinder as SectionHeaderViewBinder)) {
            item as AxisLabelFormatter
            // toString keeps only the characters, so any spans in a label are not shown, and
            // refresh runs only after the label has been read.
            text = item.getLabel(context).toString()
            item.refresh()
            topMargin = this@SectionHeaderBinder.topMargin
        }
    }

    init {
        val mode = SecurityDisplayMode.VALUE
    }

}
