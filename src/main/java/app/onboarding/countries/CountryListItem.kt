/*
 * Renders one Country row: the binding gets the localized name, a flag drawable looked up by
 * country code through the activity context, and a click listener that reports the row's country.
 */
package app.onboarding.countries

import androidx.databinding.ViewDataBinding
import app.databinding.ListItemBinding
import app.news.list.ItemBindingDelegate
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.common.domain.model.onboarding.Country
import com.tormetor.android.stocks.onboarding.kyc.personaldetails.countryselection.CountrySelectionActivity
import com.tormetor.android.stocks.domain.model.onboarding.CountryFlags

class CountryListItem(
    private val context: CountrySelectionActivity,
    private val onClick: (Country) -> Unit
) : ItemBindingDelegate<Country, ListItemBinding, CountryItemBinding>(Country::class.java) {

    override fun getLayoutId(): Int = R.layout.layout_country_item

    /**
     * A new CountryItemBinding is created on each call; the passed binding is not used to build
     * it.
     */
    override fun createBinding(binding: ListItemBinding): CountryItemBinding {
        binding as ListItemBinding
        return CountryItemBinding()
    }

    override fun bindItem(viewBinder: CountryItemBinding, item: Country) {
        viewBinder.setCountryName(item.getLocalizedName())
        viewBinder.setCountryIcon(CountryFlags.drawable(context, item.countryCode))
        // A fresh listener is set on each bind and captures that item, so a recycled row always
        // reports the country it currently shows.
        viewBinder.setOnClickListener(android.view.View.OnClickListener {
            onClick(item)
        })
    }
}
