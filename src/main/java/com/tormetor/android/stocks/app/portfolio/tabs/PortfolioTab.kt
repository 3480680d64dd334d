/*
 * Lists the portfolio tabs, each paired with a string resource for its title, and lets a tab cross
 * a Parcel by writing its constant name and reading it back.
 */
package com.tormetor.android.stocks.app.portfolio.tabs

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.StringRes
import com.tormetor.android.stocks.R

enum class PortfolioTab(@StringRes val titleRes: Int) : Parcelable {
    HOLDINGS(R.string.portfolio_tab_holdings),
    PLANS(R.string.portfolio_tab_plans);

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<PortfolioTab> =
            object : Parcelable.Creator<PortfolioTab> {

                override fun createFromParcel(parcel: Parcel): PortfolioTab {
                    // Reads back the name written by writeToParcel: a null string fails on the
                    // non-null assertion, and a name with no matching constant makes valueOf
                    // throw.
                    return PortfolioTab.valueOf(parcel.readString()!!)
                }

                override fun newArray(size: Int): Array<PortfolioTab?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
