/*
 * Shows a screen explaining unpaid fees: a fixed bold heading followed by body text taken from the
 * string resource id passed in. The screen implements Parcelable by hand so it can be saved and
 * restored. Only the body id is written and read back, and that one value rebuilds the screen.
 */
package com.tormetor.android.stocks.features.all.portfolio.overview

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.navigation.voyager.UniqueScreen
import com.tormetor.android.stocks.ui.theme.Dimens
import com.tormetor.android.stocks.ui.theme.regularTextStyle
import com.tormetor.android.stocks.ui.theme.boldTextStyle

class UnpaidFeesScreen(@StringRes val body: Int) : UniqueScreen(), Parcelable {

    @Composable
    override fun Content() = Column(
        modifier = Modifier.padding(horizontal = Dimens.spacingLarge, vertical = Dimens.spacingMedium),
        horizontalAlignment = Alignment.Start,
    ) {
        // The spacer before the heading adds to the column's own vertical padding. The second
        // spacer separates the heading from the body.
        Spacer(modifier = Modifier.height(Dimens.spacingMedium))
        Text(
            text = stringResource(R.string.account_details_account_value_unpaid_fees_warning_card),
            style = boldTextStyle(20),
        )
        Spacer(modifier = Modifier.height(Dimens.spacingMedium))
        Text(text = stringResource(body), style = regularTextStyle(14))
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<UnpaidFeesScreen> {
            // Reads the single int written by writeToParcel. Reads and writes must stay in the
            // same order and count, or restoring the screen fails.
            override fun createFromParcel(parcel: Parcel) = UnpaidFeesScreen(parcel.readInt())

            override fun newArray(size: Int) = arrayOfNulls<UnpaidFeesScreen>(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The body resource id is the only state this screen has, so it is the only value written.
        dest.writeInt(body)
    }
}
