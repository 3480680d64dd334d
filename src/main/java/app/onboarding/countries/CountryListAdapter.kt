package app.onboarding.countries

import app.adapter.DelegatingListAdapter
import app.news.list.NewsItemDiffCallback
import com.tormetor.android.stocks.common.domain.model.onboarding.Country
import com.tormetor.android.stocks.onboarding.kyc.personaldetails.countryselection.CountrySelectionActivity
import com.google.android.gms.internal.mlkit_vision_barcode.k1_2

class CountryListAdapter(
    context: CountrySelectionActivity,
    onClick: (Country) -> Unit
) : DelegatingListAdapter() {

    init {
        // Only this delegate is registered, so the list renders Country items.
        delegatesManager.addDelegate(CountryListItem(context, onClick))
    }

    @Suppress("UNCHECKED_CAST")
    fun setCountries(countries: List<Country>) {
        // Taken before items is replaced, so the diff sees the previous list.
        val oldItems = this.items as List<Any>
        // Copies the input, so later changes to the caller's list leave items untouched.
        val newItems = countries.toMutableList()
        this.items = newItems

        val diff = k1_2.a(
            NewsItemDiffCallback(
                oldItems,
                newItems
            )
        )

        // Items already holds newItems when the diff result is given this adapter.
        diff.b(this)
    }

}
