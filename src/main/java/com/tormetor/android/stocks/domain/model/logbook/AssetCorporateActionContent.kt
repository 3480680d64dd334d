/*
 * Wraps an AssetCorpAction as logbook content with a reversal flag and marks it as a
 * CorporateAction. Its parcel form is the nested action's fields followed by a single int for the
 * flag.
 */
package com.tormetor.android.stocks.domain.model.logbook

import android.os.Parcel
import android.os.Parcelable

class AssetCorporateActionContent(
    val assetCorpAction: AssetCorpAction,
    override val reversal: Boolean
) : LogbookContent(), CorporateAction {
    override fun writeToParcel(out: Parcel, flags: Int) {
        assetCorpAction.writeToParcel(out, flags)
        // The flag is stored as an int, 1 for true and 0 for false. The reader treats any non-zero
        // value as true.
        out.writeInt(if (reversal) 1 else 0)
    }
    companion object {
        @JvmField val CREATOR: Parcelable.Creator<AssetCorporateActionContent> =
            object : Parcelable.Creator<AssetCorporateActionContent> {
                override fun createFromParcel(parcel: Parcel) = AssetCorporateActionContent(
                    assetCorpAction = AssetCorpAction.CREATOR.createFromParcel(parcel),
                    reversal = parcel.readInt() != 0
                )
                override fun newArray(size: Int) = arrayOfNulls<AssetCorporateActionContent>(size)
            }
    }
}
