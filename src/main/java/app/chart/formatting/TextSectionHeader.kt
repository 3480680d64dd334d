/*
 * Section header holding fixed text, which getLabel returns unchanged without using the context.
 */
package app.chart.formatting

import android.content.Context

data class TextSectionHeader(
    val text: CharSequence
) : AxisLabelFormatter() {

    override val id = "SectionHeadeRR.string.$text"

    override fun getLabel(context: Context): CharSequence = text

    override fun refresh() = Unit

    override fun toString(): String = "Text(text=$text)"

}
