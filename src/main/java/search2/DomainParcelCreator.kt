/*
 * Rebuilds domain objects from a Parcel through one generic Parcelable.Creator. The kind value,
 * fixed at construction, selects both the reading branch in create and the element type in array.
 * createFromParcel and newArray are thin casts over those two private when blocks, so whoever
 * picks kind also fixes what T must be. Nested values are read in the same single pass, often by
 * handing the parcel to another type's CREATOR or to parcelize's parcelableCreator. Each nested
 * read leaves the parcel positioned at the next field.
 */
package search2

import kotlinx.parcelize.parcelableCreator

import android.os.Parcel
import android.os.Parcelable
import com.tormetor.android.stocks.common.domain.BoxedString
import com.tormetor.android.stocks.common.domain.model.account.renravo.RenravoBody
import com.tormetor.android.stocks.common.domain.model.money.BigMoney
import com.tormetor.android.stocks.common.domain.model.money.ForexQuote
import com.tormetor.android.stocks.common.domain.model.onboarding.Country
import com.tormetor.android.stocks.common.domain.model.order.Order
import com.tormetor.android.stocks.common.domain.model.position.Position
import com.tormetor.android.stocks.common.domain.model.search.AvailableCashTag
import com.tormetor.android.stocks.common.domain.model.search.Tag
import com.tormetor.android.stocks.common.domain.model.security.PriceChartTimeFrame
import com.tormetor.android.stocks.common.domain.model.security.ProductStats
import com.tormetor.android.stocks.common.domain.model.security.Security
import com.tormetor.android.stocks.common.domain.model.security.SecurityStatus
import com.tormetor.android.stocks.common.domain.model.security.SecurityType
import com.tormetor.android.stocks.common.domain.model.security.profile.AssetInfo
import com.tormetor.android.stocks.common.domain.model.security.profile.DividendFrequency
import com.tormetor.android.stocks.common.domain.model.security.profile.MarketOpeningHours
import com.tormetor.android.stocks.common.domain.model.security.profile.MarketState
import com.tormetor.android.stocks.common.domain.model.security.profile.ProfileResponse
import com.tormetor.android.stocks.common.domain.model.security.profile.SecurityStats
import com.tormetor.android.stocks.common.domain.model.social.FollowedSecurity
import com.tormetor.android.stocks.common.domain.model.social.FollowedSecurityItem
import com.tormetor.android.stocks.common.domain.model.social.SocialInfo
import com.tormetor.android.stocks.common.domain.model.user.AccountType
import com.tormetor.android.stocks.common.domain.model.user.AnnualRenravo
import com.tormetor.android.stocks.common.domain.model.user.Blocked
import com.tormetor.android.stocks.common.domain.model.user.CommunicationConfiguration
import com.tormetor.android.stocks.common.domain.model.user.DelayedTinInfo
import com.tormetor.android.stocks.common.domain.model.user.Deleted
import com.tormetor.android.stocks.common.domain.model.user.Deposit
import com.tormetor.android.stocks.common.domain.model.user.None
import com.tormetor.android.stocks.common.domain.model.user.PinAuthorizationResponse
import com.tormetor.android.stocks.common.domain.model.user.PinStatus
import com.tormetor.android.stocks.common.domain.model.user.Ready
import com.tormetor.android.stocks.common.domain.model.user.RenravoInfo
import com.tormetor.android.stocks.common.domain.model.user.StatusReason
import com.tormetor.android.stocks.common.domain.model.user.UpdateUserResponse
import com.tormetor.android.stocks.common.domain.model.user.User
import com.tormetor.android.stocks.common.domain.model.user.UserAccount
import com.tormetor.android.stocks.common.domain.model.user.UserFirstOrderState
import java.math.BigDecimal
import org.joda.time.DateTime

/**
 * One creator serves twenty-three Parcelable types, and kind picks which one. Each branch must read the
 * fields in exactly the order and encoding the type's writeToParcel used. A single mismatch shifts
 * every later read.
 */
class DomainParcelCreator<T>(@JvmField val kind: Int) : Parcelable.Creator<T> {
    /**
     * Every branch reads from the parcel's current position and returns the finished object. Any
     * kind outside 0..21, including negative values, falls to the else branch and is read as
     * UserFirstOrderState.
     */
    private fun create(source: Parcel): Any = when (kind) {
        // Three strings arrive in the order id, iconLarge, name. A null string in the parcel makes
        // !! throw NullPointerException.
        0 -> Tag(
            id = source.readString()!!,
            iconLarge = source.readString()!!,
            name = source.readString()!!
        )
        1 -> {
            // ProductStats is parcelized: its own creator reads it.
            parcelableCreator<ProductStats>().createFromParcel(source)
        }
        2 -> {
            // Security parcels itself: its own creator reads it.
            Security.CREATOR.createFromParcel(source)
        }
        3 -> {
            // Reads exactly what AssetInfo.writeToParcel writes, in the same order.
            AssetInfo(
                defaultMarketId = source.readString()!!
            )
        }
        4 -> {
            // Reads exactly what MarketOpeningHours.writeToParcel writes, in the same order.
            MarketOpeningHours(
                openingTime = source.readSerializable() as DateTime?,
                type = MarketState.valueOf(source.readString()!!)
            )
        }
        // Each nullable field here is preceded by an int that is 0 for null and non-zero for
        // present. pendingOrders then has a second int giving the list length. For example, the
        // ints 1 and 2 followed by two Order records give a two-element list, while a single 0
        // gives null and nothing more is read for that field. security, socialInfo, marketHours
        // and assetInfo carry no marker and must always be present.
        5 -> ProfileResponse(
            security = Security.CREATOR.createFromParcel(source),
            pendingOrders = if (source.readInt() == 0) null else List(source.readInt()) { Order.CREATOR.createFromParcel(source) },
            socialInfo = SocialInfo.CREATOR.createFromParcel(source),
            marketHours = MarketOpeningHours.CREATOR.createFromParcel(source),
            forexQuote = if (source.readInt() == 0) null else ForexQuote.CREATOR.createFromParcel(source),
            position = if (source.readInt() == 0) null else parcelableCreator<Position>().createFromParcel(source),
            assetInfo = AssetInfo.CREATOR.createFromParcel(source),
            securityPlanIds = source.createStringArrayList()
        )
        // The nullable BigMoney fields use the 0/non-zero marker. The BigDecimal and DateTime
        // fields come back through Java serialization, which stores a null inline, so they have no
        // marker. dividendFrequency has both a marker and a nullable string. valueOf throws
        // IllegalArgumentException on a name that is not a constant.
        6 -> {
            // Reads exactly what SecurityStats.writeToParcel writes, in the same order.
            SecurityStats(
                securityId = source.readString(),
                highPrice52week = if (source.readInt() == 0) null else parcelableCreator<BigMoney>().createFromParcel(source),
                lowPrice52week = if (source.readInt() == 0) null else parcelableCreator<BigMoney>().createFromParcel(source),
                marketCap = if (source.readInt() == 0) null else parcelableCreator<BigMoney>().createFromParcel(source),
                peRatio = source.readSerializable() as BigDecimal?,
                epsRatio = if (source.readInt() == 0) null else parcelableCreator<BigMoney>().createFromParcel(source),
                earningsDate = source.readSerializable() as DateTime?,
                revenue = if (source.readInt() == 0) null else parcelableCreator<BigMoney>().createFromParcel(source),
                dividendPerShare = if (source.readInt() == 0) null else parcelableCreator<BigMoney>().createFromParcel(source),
                dividendYield = source.readSerializable() as BigDecimal?,
                exDividendDate = source.readSerializable() as DateTime?,
                dividendFrequency = if (source.readInt() == 0) null else source.readString()?.let { DividendFrequency.valueOf(it) },
                dividendPayoutDate = source.readSerializable() as DateTime?
            )
        }
        // There are no presence markers here: both nested values are always written and are read
        // back to back by their own creators.
        7 -> FollowedSecurity(
            security = Security.CREATOR.createFromParcel(source),
            socialInfo = SocialInfo.CREATOR.createFromParcel(source)
        )
        // securityTypeLabel is the only nullable field. readParcelable first reads the stored
        // class name and resolves it with this class loader. hidePrice is a boolean stored as an
        // int, where any non-zero value means true.
        8 -> {
            // Reads exactly what FollowedSecurityItem.writeToParcel writes, in the same order.
            FollowedSecurityItem(
                id = source.readString()!!,
                name = source.readString()!!,
                securityTypeLabel = source.readParcelable<BoxedString>(FollowedSecurityItem::class.java.classLoader),
                bid = source.readString()!!,
                performanceAfterClosing = source.readString()!!,
                hidePrice = source.readInt() != 0
            )
        }
        // followers is a plain int count. following uses the int-as-boolean convention, so 0 is
        // false and anything else is true.
        9 -> {
            // Reads exactly what SocialInfo.writeToParcel writes, in the same order.
            SocialInfo(
                followers = source.readInt(),
                following = source.readInt() != 0
            )
        }
        // Each of the two fields is optional and carries its own 0/non-zero marker ahead of the
        // nested record.
        10 -> {
            // Reads exactly what AnnualRenravo.writeToParcel writes, in the same order.
            AnnualRenravo(
                info = if (source.readInt() == 0) null else parcelableCreator<RenravoInfo>().createFromParcel(source),
                body = if (source.readInt() == 0) null else parcelableCreator<RenravoBody>().createFromParcel(source)
            )
        }
        // Enums travel by constant name. valueOf rejects an unknown name with
        // IllegalArgumentException, and !! rejects a null string.
        11 -> {
            // Reads exactly what Blocked.writeToParcel writes, in the same order.
            Blocked(
                type = AccountType.valueOf(source.readString()!!),
                statusReason = StatusReason.valueOf(source.readString()!!)
            )
        }
        12 -> {
            // Reads exactly what CommunicationConfiguration.writeToParcel writes, in the same order.
            CommunicationConfiguration(
                monthlyTransactionsReportingEnabled = source.readInt() != 0
            )
        }
        // required comes first as an int. The two cut-off dates follow as serialized objects that
        // may each be null.
        13 -> {
            // Reads exactly what DelayedTinInfo.writeToParcel writes, in the same order.
            DelayedTinInfo(
                required = source.readInt() != 0,
                accountSuspendedCutOff = source.readSerializable() as DateTime?,
                accountDeletedCutOff = source.readSerializable() as DateTime?
            )
        }
        // Deleted, Deposit, None and Ready share one layout, a single AccountType name, and differ
        // only in the class that is built.
        14 -> {
            // Reads exactly what Deleted.writeToParcel writes, in the same order.
            Deleted(
                type = AccountType.valueOf(source.readString()!!)
            )
        }
        15 -> {
            // Reads exactly what Deposit.writeToParcel writes, in the same order.
            Deposit(
                type = AccountType.valueOf(source.readString()!!)
            )
        }
        16 -> {
            // Reads exactly what None.writeToParcel writes, in the same order.
            None(
                type = AccountType.valueOf(source.readString()!!)
            )
        }
        // expiresIn is a 64-bit value, so it must be read with readLong to stay aligned with the
        // writer.
        17 -> {
            // Reads exactly what PinAuthorizationResponse.writeToParcel writes, in the same order.
            PinAuthorizationResponse(
                accessToken = source.readString()!!,
                expiresIn = source.readLong()
            )
        }
        18 -> {
            // Reads exactly what Ready.writeToParcel writes, in the same order.
            Ready(
                type = AccountType.valueOf(source.readString()!!)
            )
        }
        19 -> {
            // Reads exactly what RenravoInfo.writeToParcel writes, in the same order.
            RenravoInfo(
                required = source.readInt() != 0,
                dueDate = source.readSerializable() as DateTime?
            )
        }
        // account uses readParcelable, which reads a class name first, and !! rejects a stored
        // null. profile, communicationConfiguration, renravoInfo and delayedTinInfo are read
        // straight through parcelize creators with no presence marker, so the writer must always
        // write them. The three agreement flags are ints where non-zero means true.
        20 -> {
            // Reads exactly what UpdateUserResponse.writeToParcel writes, in the same order.
            UpdateUserResponse(
                account = source.readParcelable<UserAccount>(UpdateUserResponse::class.java.classLoader)!!,
                profile = parcelableCreator<User>().createFromParcel(source),
                pinStatus = PinStatus.valueOf(source.readString()!!),
                usMarketDataSubscriptionActivated = source.readInt() != 0,
                etfAgreementAccepted = source.readInt() != 0,
                cryptoAgreementAccepted = source.readInt() != 0,
                communicationConfiguration = parcelableCreator<CommunicationConfiguration>().createFromParcel(source),
                renravoInfo = parcelableCreator<RenravoInfo>().createFromParcel(source),
                delayedTinInfo = parcelableCreator<DelayedTinInfo>().createFromParcel(source)
            )
        }
        // id must be a non-null string; nickname may be null.
        21 -> {
            // Reads exactly what User.writeToParcel writes, in the same order.
            User(
                id = source.readString()!!,
                nickname = source.readString()
            )
        }
        else -> {
            // UserFirstOrderState is parcelized: its own creator reads it.
            parcelableCreator<UserFirstOrderState>().createFromParcel(source)
        }
    }

    /**
     * This uses the same kind numbers as createFromParcel, so a new type needs the same number in
     * both when blocks. Unknown kinds also map to UserFirstOrderState here.
     */
    private fun array(size: Int): Array<out Any?> = when (kind) {
        // Each branch allocates an array whose runtime element type is the concrete domain class
        // rather than Object, so the cast in newArray yields an array of the real type.
        0 -> arrayOfNulls<Tag>(size)
        1 -> arrayOfNulls<ProductStats>(size)
        2 -> arrayOfNulls<Security>(size)
        3 -> arrayOfNulls<AssetInfo>(size)
        4 -> arrayOfNulls<MarketOpeningHours>(size)
        5 -> arrayOfNulls<ProfileResponse>(size)
        6 -> arrayOfNulls<SecurityStats>(size)
        7 -> arrayOfNulls<FollowedSecurity>(size)
        8 -> arrayOfNulls<FollowedSecurityItem>(size)
        9 -> arrayOfNulls<SocialInfo>(size)
        10 -> arrayOfNulls<AnnualRenravo>(size)
        11 -> arrayOfNulls<Blocked>(size)
        12 -> arrayOfNulls<CommunicationConfiguration>(size)
        13 -> arrayOfNulls<DelayedTinInfo>(size)
        14 -> arrayOfNulls<Deleted>(size)
        15 -> arrayOfNulls<Deposit>(size)
        16 -> arrayOfNulls<None>(size)
        17 -> arrayOfNulls<PinAuthorizationResponse>(size)
        18 -> arrayOfNulls<Ready>(size)
        19 -> arrayOfNulls<RenravoInfo>(size)
        20 -> arrayOfNulls<UpdateUserResponse>(size)
        21 -> arrayOfNulls<User>(size)
        else -> arrayOfNulls<UserFirstOrderState>(size)
    }

    /**
     * The cast is unchecked because T is erased, so it never fails here. A kind that does not
     * match T only surfaces as a ClassCastException where the caller uses the value as T.
     */
    @Suppress("UNCHECKED_CAST")
    override fun createFromParcel(source: Parcel): T = create(source) as T

    /**
     * The returned array holds only nulls. For example, size 3 with kind 9 gives three empty
     * SocialInfo slots for the caller to fill.
     */
    @Suppress("UNCHECKED_CAST")
    override fun newArray(size: Int): Array<T?> = array(size) as Array<T?>
}
