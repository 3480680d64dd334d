/*
 * Wraps a CashCorpAction as a logbook entry that can be flagged as a reversal. It parcels the
 * nested action first and then the flag as an int.
 */
package com.tormetor.android.stocks.domain.model.logbook

import android.os.Parcel
import android.os.Parcelable

class CashCorporateActionContent(
    val cashCorpAction: CashCorpAction,

    override val reversal: Boolean
) : LogbookContent(), CorporateAction {

    override fun writeToParcel(out: Parcel, flags: Int) = cashCorpAction.run {
        writeToParcel(out, flags)
        // The flag is stored as 1 or 0, and createFromParcel treats any nonzero int as true.
        out.writeInt(if (reversal) 1 else 0)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<CashCorporateActionContent> =
            object : Parcelable.Creator<CashCorporateActionContent> {

                // The nested action must be read before the flag, because writeToParcel puts it
                // there first.
                override fun createFromParcel(parcel: Parcel) =
                    CashCorporateActionContent(
                        CashCorpAction.CREATOR.createFromParcel(parcel),
                        parcel.readInt() != 0
                    )

                override fun newArray(size: Int) = arrayOfNulls<CashCorporateActionContent>(size)
            }
    }
}
