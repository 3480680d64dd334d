/*
 * Rebuilds one of thirty account, alert, asset, deposit, logbook and onboarding models from an
 * Android Parcel, and the integer kind given to the constructor picks which one. createFromParcel
 * passes the parcel to create, which reads that model's fields one after another. newArray passes
 * the size to array, which allocates an array of the matching element type. Both results are cast
 * to T. A Parcel holds values without names, so each branch must read the same values, in the same
 * order, as were written. Any slip shifts every later read. Nested models are read in the middle
 * of the outer read, through parcelableCreator or a CREATOR field.
 */
package account.serialization

import kotlinx.parcelize.parcelableCreator

import android.os.Parcel
import android.os.Parcelable
import com.tormetor.android.stocks.common.domain.BoxedString
import com.tormetor.android.stocks.common.domain.model.account.BankAccount
import com.tormetor.android.stocks.common.domain.model.account.BankAccountInterest
import com.tormetor.android.stocks.common.domain.model.account.BankAccountResponse
import com.tormetor.android.stocks.common.domain.model.account.LinkedBankAccount
import com.tormetor.android.stocks.common.domain.model.account.renravo.LegalDetails
import com.tormetor.android.stocks.common.domain.model.account.renravo.RenravoAddress
import com.tormetor.android.stocks.common.domain.model.account.renravo.RenravoBody
import com.tormetor.android.stocks.common.domain.model.account.renravo.RenravoFinancialDetails
import com.tormetor.android.stocks.common.domain.model.account.renravo.RenravoPersonalDetails
import com.tormetor.android.stocks.common.domain.model.account.renravo.RenravoStatus
import com.tormetor.android.stocks.common.domain.model.address.Address
import com.tormetor.android.stocks.common.domain.model.alert.Alert
import com.tormetor.android.stocks.common.domain.model.alert.AlertTriggerInfo
import com.tormetor.android.stocks.common.domain.model.asset.AssetItem
import com.tormetor.android.stocks.common.domain.model.asset.Filters
import com.tormetor.android.stocks.common.domain.model.asset.ToggleFilter
import com.tormetor.android.stocks.common.domain.model.asset.ValueFilter
import com.tormetor.android.stocks.common.domain.model.contentful.ContentScreen
import com.tormetor.android.stocks.common.domain.model.deposit.BankTransferInformation
import com.tormetor.android.stocks.common.domain.model.deposit.BankTransferMethodItem
import com.tormetor.android.stocks.common.domain.model.deposit.TikkieConfiguration
import com.tormetor.android.stocks.common.domain.model.deposit.TikkieMethodItem
import com.tormetor.android.stocks.common.domain.model.deposit.UnknownMethodItem
import com.tormetor.android.stocks.common.domain.model.deposit.YapilyBank
import com.tormetor.android.stocks.common.domain.model.deposit.YapilyBankConfiguration
import com.tormetor.android.stocks.common.domain.model.deposit.YapilyBankMethodItem
import com.tormetor.android.stocks.common.domain.model.deposit.YapilyConfiguration
import com.tormetor.android.stocks.common.domain.model.deposit.YapilyMethodItem
import com.tormetor.android.stocks.common.domain.model.kickoff.KickOffLead
import com.tormetor.android.stocks.common.domain.model.logbook.AssetCorpAction
import com.tormetor.android.stocks.common.domain.model.logbook.AssetDepositCorporateActionEntry
import com.tormetor.android.stocks.common.domain.model.logbook.AssetDepositCorporateActionReversalEntry
import com.tormetor.android.stocks.common.domain.model.logbook.CashCorpAction
import com.tormetor.android.stocks.common.domain.model.money.BigMoney
import com.tormetor.android.stocks.common.domain.model.money.FxRate
import com.tormetor.android.stocks.common.domain.model.onboarding.Country
import org.joda.time.DateTime
import java.math.BigDecimal

/**
 * [Parcelable.Creator] shared by several domain models; [kind] selects the model that is read
 * and the type of array that is created.
 */
class ModelParcelCreator<T>(val kind: Int) : Parcelable.Creator<T> {
    /**
     * The branches reuse a few layouts. A list is an int count followed by that many elements. A
     * nullable parcelable is an int flag, and the value follows only when the flag is non-zero. A
     * Boolean is an int where non-zero means true. An enum is its constant name, read as a string.
     * readString()!! throws NullPointerException when a required string reads as null. Any kind
     * other than 0 to 28, negatives included, falls to the else branch.
     */
    private fun create(parcel: Parcel): Any {
        return when(kind) {
            // Example: a leading int of 2 reads two BankAccount entries. A flag of 0 then leaves
            // the interest null. A BigMoney follows, then a DateTime restored by readSerializable
            // and cast. A count of 0 gives an empty list.
            0 -> BankAccountResponse(parcel.readInt().let { count -> ArrayList<BankAccount>(count).apply { repeat(count) {this.add(parcelableCreator<BankAccount>().createFromParcel(parcel))} } }, if (parcel.readInt() != 0) parcelableCreator<BankAccountInterest>().createFromParcel(parcel) else null, parcelableCreator<BigMoney>().createFromParcel(parcel), parcel.readSerializable() as DateTime)
            1 -> LinkedBankAccount(parcel.readString()!!, parcel.readString()!!)
            2 -> LegalDetails(parcel.readInt() != 0)
            3 -> {
                // Reads exactly what RenravoAddress.writeToParcel writes, in the same order.
                RenravoAddress(
                    building = parcel.readString(),
                    street = parcel.readString()!!,
                    number = parcel.readString()!!,
                    numberAddition = parcel.readString(),
                    city = parcel.readString()!!,
                    postalCode = parcel.readString()!!,
                    province = parcel.readString(),
                    country = parcel.readString()!!,
                    county = parcel.readString()
                )
            }
            // The four nested parts are read in constructor order by their CREATORs, then the
            // status name. RenravoStatus.valueOf throws IllegalArgumentException for a name that
            // is not a constant.
            4 -> RenravoBody(RenravoPersonalDetails.CREATOR.createFromParcel(parcel), RenravoAddress.CREATOR.createFromParcel(parcel), RenravoFinancialDetails.CREATOR.createFromParcel(parcel), LegalDetails.CREATOR.createFromParcel(parcel), RenravoStatus.valueOf(parcel.readString()!!))
            5 -> RenravoFinancialDetails(parcel.readString()!!)
            // Five required strings, read in constructor order.
            6 -> RenravoPersonalDetails(parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!)
            7 -> {
                // Address is parcelized: its own creator reads it.
                parcelableCreator<Address>().createFromParcel(parcel)
            }
            // Reads four strings and a BigMoney, then an optional AlertTriggerInfo behind its int
            // flag.
            8 -> Alert(parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcelableCreator<BigMoney>().createFromParcel(parcel), if (parcel.readInt() != 0) parcelableCreator<AlertTriggerInfo>().createFromParcel(parcel) else null)
            9 -> AlertTriggerInfo(parcel.readSerializable() as DateTime, BigMoney.CREATOR.createFromParcel(parcel))
            // The optional Country uses the flag layout. The BoxedString goes through
            // readParcelable with AssetItem's class loader and must not be null.
            10 -> AssetItem(parcel.readString()!!, if (parcel.readInt() != 0) parcelableCreator<Country>().createFromParcel(parcel) else null, parcel.readString()!!, parcel.readParcelable<BoxedString>(AssetItem::class.java.classLoader)!!, parcel.readString()!!, parcel.readString()!!)
            // Reads two lists back to back, toggles first, each with its own count.
            11 -> Filters(parcel.readInt().let { count -> ArrayList<ToggleFilter>(count).apply { repeat(count) {this.add(parcelableCreator<ToggleFilter>().createFromParcel(parcel))} } }, parcel.readInt().let { count -> ArrayList<ValueFilter>(count).apply { repeat(count) {this.add(parcelableCreator<ValueFilter>().createFromParcel(parcel))} } })
            // The third argument is a nullable Boolean stored in up to two ints. Flag 1 then 0
            // gives false, and flag 1 then 1 gives true. Flag 0 gives null, and no second int is
            // read.
            12 -> ToggleFilter(parcel.readString()!!, parcel.readInt() != 0, if (parcel.readInt() != 0) parcel.readInt() != 0 else null, parcel.readString()!!, parcel.readString()!!)
            13 -> ValueFilter(parcel.readString()!!, parcel.readString()!!, parcel.readString()!!)
            // ContentScreen is an enum, restored from its constant name.
            14 -> ContentScreen.valueOf(parcel.readString()!!)
            15 -> BankTransferInformation(parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, if (parcel.readInt() != 0) parcelableCreator<BankAccount>().createFromParcel(parcel) else null)
            // Reads one int and discards it, so the parcel position moves past that int. The
            // result is always the same BankTransferMethodItem instance.
            16 -> {
                parcel.readInt()
                BankTransferMethodItem
            }
            17 -> TikkieConfiguration(parcelableCreator<BigMoney>().createFromParcel(parcel), parcelableCreator<BigMoney>().createFromParcel(parcel), if (parcel.readInt() != 0) parcelableCreator<LinkedBankAccount>().createFromParcel(parcel) else null)
            18 -> TikkieMethodItem(parcelableCreator<TikkieConfiguration>().createFromParcel(parcel))
            // Works like kind 16, for the UnknownMethodItem instance.
            19 -> {
                parcel.readInt()
                UnknownMethodItem
            }
            // The third field is a string list read by createStringArrayList, and !! rejects a
            // null list.
            20 -> YapilyBank(parcel.readString()!!, parcel.readString()!!, parcel.createStringArrayList()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!)
            // Reads the same first four fields as kind 23, then the nested YapilyBank.
            21 -> YapilyBankConfiguration(parcelableCreator<BigMoney>().createFromParcel(parcel), parcelableCreator<BigMoney>().createFromParcel(parcel), if (parcel.readInt() != 0) parcelableCreator<LinkedBankAccount>().createFromParcel(parcel) else null, parcel.readString()!!, parcelableCreator<YapilyBank>().createFromParcel(parcel))
            22 -> YapilyBankMethodItem(YapilyBankConfiguration.CREATOR.createFromParcel(parcel))
            23 -> YapilyConfiguration(parcelableCreator<BigMoney>().createFromParcel(parcel), parcelableCreator<BigMoney>().createFromParcel(parcel), if (parcel.readInt() != 0) parcelableCreator<LinkedBankAccount>().createFromParcel(parcel) else null, parcel.readString()!!)
            24 -> YapilyMethodItem(YapilyConfiguration.CREATOR.createFromParcel(parcel))
            // A string, followed by a plain int that is used as read.
            25 -> KickOffLead(parcel.readString()!!, parcel.readInt())
            26 -> {
                // AssetCorpAction is parcelized: its own creator reads it.
                parcelableCreator<AssetCorpAction>().createFromParcel(parcel)
            }
            // Kinds 27 and 28 share one layout: a DateTime, a string and a nested AssetCorpAction.
            27 -> AssetDepositCorporateActionEntry(parcel.readSerializable() as DateTime, parcel.readString()!!, parcelableCreator<AssetCorpAction>().createFromParcel(parcel))
            28 -> AssetDepositCorporateActionReversalEntry(parcel.readSerializable() as DateTime, parcel.readString()!!, parcelableCreator<AssetCorpAction>().createFromParcel(parcel))
            else -> {
                // CashCorpAction is parcelized: its own creator reads it.
                parcelableCreator<CashCorpAction>().createFromParcel(parcel)
            }
        }
    }

    /**
     * Allocates an array of nulls whose runtime element type is the model for kind. It follows the
     * same numbering as create, so newArray matches createFromParcel. A negative size throws
     * NegativeArraySizeException.
     */
    private fun array(size: Int): Array<out Any?> {
        return when(kind) {
            0 -> arrayOfNulls<BankAccountResponse>(size)
            1 -> arrayOfNulls<LinkedBankAccount>(size)
            2 -> arrayOfNulls<LegalDetails>(size)
            3 -> arrayOfNulls<RenravoAddress>(size)
            4 -> arrayOfNulls<RenravoBody>(size)
            5 -> arrayOfNulls<RenravoFinancialDetails>(size)
            6 -> arrayOfNulls<RenravoPersonalDetails>(size)
            7 -> arrayOfNulls<Address>(size)
            8 -> arrayOfNulls<Alert>(size)
            9 -> arrayOfNulls<AlertTriggerInfo>(size)
            10 -> arrayOfNulls<AssetItem>(size)
            11 -> arrayOfNulls<Filters>(size)
            12 -> arrayOfNulls<ToggleFilter>(size)
            13 -> arrayOfNulls<ValueFilter>(size)
            14 -> arrayOfNulls<ContentScreen>(size)
            15 -> arrayOfNulls<BankTransferInformation>(size)
            16 -> arrayOfNulls<BankTransferMethodItem>(size)
            17 -> arrayOfNulls<TikkieConfiguration>(size)
            18 -> arrayOfNulls<TikkieMethodItem>(size)
            19 -> arrayOfNulls<UnknownMethodItem>(size)
            20 -> arrayOfNulls<YapilyBank>(size)
            21 -> arrayOfNulls<YapilyBankConfiguration>(size)
            22 -> arrayOfNulls<YapilyBankMethodItem>(size)
            23 -> arrayOfNulls<YapilyConfiguration>(size)
            24 -> arrayOfNulls<YapilyMethodItem>(size)
            25 -> arrayOfNulls<KickOffLead>(size)
            26 -> arrayOfNulls<AssetCorpAction>(size)
            27 -> arrayOfNulls<AssetDepositCorporateActionEntry>(size)
            28 -> arrayOfNulls<AssetDepositCorporateActionReversalEntry>(size)
            else -> arrayOfNulls<CashCorpAction>(size)
        }
    }

    /**
     * The cast to T is unchecked. If T does not match kind, the error shows up only later, where
     * the value is used as T.
     */
    @Suppress("UNCHECKED_CAST")
    override fun createFromParcel(source: Parcel): T = create(source) as T

    /**
     * Applies the same unchecked cast as createFromParcel, this time to the typed array that array
     * returns.
     */
    @Suppress("UNCHECKED_CAST")
    override fun newArray(size: Int): Array<T?> = array(size) as Array<T?>
}
