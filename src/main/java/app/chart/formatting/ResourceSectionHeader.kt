/*
 * Section header whose label is looked up from a string resource on every getLabel call, with the
 * resource id inside its id.
 */
package app.chart.formatting

import android.content.Context
import androidx.annotation.StringRes

data class ResourceSectionHeader(
    @StringRes val resId: Int
) : AxisLabelFormatter() {

    override val id = "SectionHeader.Resource.$resId"

    override fun getLabel(context: Context): CharSequence = context.getString(resId)

    override fun refresh() = Unit

    override fun toString(): String = "Resource(text=$resId)"

}
