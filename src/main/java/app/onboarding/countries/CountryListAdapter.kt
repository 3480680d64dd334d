/*
 * Shows countries through a single delegate, CountryListItem, and refreshes by diffing the
 * previous list against the new one so only changed rows are redrawn.
 */
package app.onboarding.countries

import androidx.recyclerview.widget.DiffUtil
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import identity.Identifiable
import app.news.list.NewsItemDiffCallback
import com.tormetor.android.stocks.common.domain.model.onboarding.Country
import com.tormetor.android.stocks.onboarding.kyc.personaldetails.countryselection.CountrySelectionActivity

class CountryListAdapter(
    context: CountrySelectionActivity,
    onClick: (Country) -> Unit
) : ListDelegationAdapter<List<Identifiable>>() {

    init {
        delegatesManager.addDelegate(CountryListItem(context, onClick))
    }

    @Suppress("UNCHECKED_CAST")
    fun setCountries(countries: List<Country>) {
        val oldItems: List<Identifiable>? = this.items
        val newItems = countries.toMutableList()
        // Items are replaced before dispatching so the adapter already reports the new list when
        // DiffUtil's updates arrive; oldItems is null on the first call.
        this.items = newItems

        // calculateDiff runs synchronously on the calling thread.
        val diff = DiffUtil.calculateDiff(
            NewsItemDiffCallback(
                oldItems,
                newItems
            )
        )

        diff.dispatchUpdatesTo(this)
    }

}
