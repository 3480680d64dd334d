package com.tormetor.android.stocks.domain.model.position

import android.os.Parcel
import android.os.Parcelable
import com.tormetor.android.stocks.domain.model.money.BigMoney
import com.tormetor.android.stocks.domain.model.money.ForexQuote
import com.tormetor.android.stocks.domain.model.security.Security
import com.tormetor.android.stocks.domain.model.security.SecurityQuote
import com.google.gson.annotations.SerializedName
import identity.Identifiable

/**
 * Represents a security and the position the user has on it.
 *
 * @property security the security linked to the position, see [Security]
 * @property position the position on the security, see [Position]
 */
data class SecurityPosition(
    @SerializedName(value = "security", alternate = ["stock"])
    override val security: Security,
    override val position: Position
) : PositionInfoProvider, Identifiable, Parcelable {

    /**
     * The id comes from the security, so two positions on the same security share an id.
     */
    override val id: String
        get() = security.id

    /**
     * Calculates the current value for this security position.
     */
    val value: BigMoney
        get() = security.bid * position.quantity

    /**
     * Reads the security and then the position, the same order writeToParcel uses.
     */
    companion object CREATOR : Parcelable.Creator<SecurityPosition> {
        override fun createFromParcel(parcel: Parcel): SecurityPosition {
            return SecurityPosition(
                Security.CREATOR.createFromParcel(parcel),
                Position.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<SecurityPosition?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Creates a new [SecurityPosition] with the updated [security] quote
     *
     * @param quote the [SecurityQuote] to update.
     * @return the updated [SecurityPosition].
     */
    fun copyWithQuote(quote: SecurityQuote): SecurityPosition {
        // Only the security is replaced, and the position is kept as it was.
        return copy(security = security.copyWithQuote(quote))
    }

    /**
     * Create a new [SecurityPosition] with an updated [Position].
     *
     * @param position the [Position] to update.
     * @return the updated [SecurityPosition]
     */
    fun copyWithPosition(position: Position): SecurityPosition {
        return copy(position = position)
    }

    /**
     * Create a new [PositionInfoProvider] with an updated forex rate.
     *
     * @param quote The forex rate to apply.
     * @return the updated [PositionInfoProvider].
     */
    fun copyWithForexQuote(quote: ForexQuote): SecurityPosition {
        // Only the forex quote changes. Quantity, prices and changes are kept, so getPositionValue
        // is converted at the new rate.
        return copyWithPosition(position.copy(forexQuote = quote))
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The order must match createFromParcel, with the security first and the position second.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        security.writeToParcel(out, flags)
        position.writeToParcel(out, flags)
    }
}
