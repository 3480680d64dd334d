package search2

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
import com.tormetor.android.stocks.features.all.alert.detail.AlertActivity
import com.tormetor.android.stocks.features.all.alert.detail.AlertSecurity
import com.tormetor.android.stocks.features.all.alert.detail.AlertUiState
import com.tormetor.android.stocks.features.all.appwidget.portfolio.PortfolioWidgetData
import com.tormetor.android.stocks.features.all.appwidget.watchlist.WatchlistWidgetData
import com.tormetor.android.stocks.features.all.assetlist.AssetListScreen
import com.tormetor.android.stocks.features.all.assetlist.AssetListSection
import com.tormetor.android.stocks.features.all.assetlist.AssetListSource
import com.tormetor.android.stocks.features.all.common.stock.SecurityDisplayMode
import java.math.BigDecimal
import org.joda.time.DateTime

/**
 * One creator serves thirty Parcelable types, and kind picks which one. Each branch must read the
 * fields in exactly the order and encoding the type's writeToParcel used. A single mismatch shifts
 * every later read.
 */
class DomainParcelCreator(@JvmField val kind: Int) : Parcelable.Creator<Any> {
    /**
     * Nullable values are preceded by an int flag, where 0 means null. Booleans are ints, and any
     * nonzero value means true. Enums travel as their name through valueOf, which throws
     * IllegalArgumentException for an unknown name. Lists are an int count followed by that many
     * elements.
     */
    override fun createFromParcel(source: Parcel): Any = when (kind) {
        0 -> Tag(
            id = source.readString()!!,
            iconLarge = source.readString()!!,
            name = source.readString()!!
        )
        1 -> ProductStats(
            close = if (source.readInt() == 0) null else (BigMoney.CREATOR.createFromParcel(source) as BigMoney),
            open = if (source.readInt() == 0) null else (BigMoney.CREATOR.createFromParcel(source) as BigMoney)
        )
        // categories reads two ints, a presence flag and then a size: 1, 2 means two Tags follow.
        // hasShariahScreening is a flag plus a value: 0 gives null, 1,0 gives false and 1,3 gives
        // true. priceChartTimeFrame has no flag and always starts with a count.
        2 -> Security(
            id = source.readString()!!,
            symbol = source.readString()!!,
            displayName = source.readString()!!,
            high = BigMoney.CREATOR.createFromParcel(source) as BigMoney,
            low = BigMoney.CREATOR.createFromParcel(source) as BigMoney,
            openTime = source.readString(),
            ask = if (source.readInt() == 0) null else (BigMoney.CREATOR.createFromParcel(source) as BigMoney),
            bid = if (source.readInt() == 0) null else (BigMoney.CREATOR.createFromParcel(source) as BigMoney),
            categories = if (source.readInt() == 0) null else List(source.readInt()) { Tag.CREATOR.createFromParcel(source) },
            status = source.run { if (readInt() == 0) null else readString()!!.let{ SecurityStatus.valueOf(it) } },
            country = if (source.readInt() == 0) null else (Country.CREATOR.createFromParcel(source) as Country),
            exchange = source.readString(),
            securityType = if (source.readInt() == 0) null else SecurityType.valueOf(source.readString()!!),
            priceChartTimeFrame = List(source.readInt()) { PriceChartTimeFrame.valueOf(source.readString()!!) },
            stats = if (source.readInt() == 0) null else ProductStats.CREATOR.createFromParcel(source),
            forexBid = if (source.readInt() == 0) null else ForexQuote.CREATOR.createFromParcel(source),
            hasShariahScreening = source.run { if (readInt() == 0) null else readInt() != 0 }
        )
        3 -> AssetInfo(
            description = source.readString()
        )
        // time comes through Java serialization with readSerializable. A null stored there fails
        // the non-null cast.
        4 -> MarketOpeningHours(
            time = source.readSerializable() as DateTime,
            state = source.readString()!!.let{ MarketState.valueOf(it) }
        )
        // Nested types are read through their CREATOR directly, with no class name in front.
        // readParcelable, used elsewhere, expects a class name written before the object.
        5 -> ProfileResponse(
            security = Security.CREATOR.createFromParcel(source),
            orders = if (source.readInt() == 0) null else List(source.readInt()) { Order.CREATOR.createFromParcel(source) },
            socialInfo = SocialInfo.CREATOR.createFromParcel(source),
            marketOpeningHours = MarketOpeningHours.CREATOR.createFromParcel(source),
            forexQuote = if (source.readInt() == 0) null else ForexQuote.CREATOR.createFromParcel(source),
            position = if (source.readInt() == 0) null else Position.CREATOR.createFromParcel(source),
            assetInfo = AssetInfo.CREATOR.createFromParcel(source),
            profilePictures = source.createStringArrayList()
        )
        // The DateTime and BigDecimal fields use readSerializable with non-null casts, so each one
        // must have been written as a non-null value.
        6 -> SecurityStats(
            id = source.readString()!!,
            marketCap = if (source.readInt() == 0) null else (BigMoney.CREATOR.createFromParcel(source) as BigMoney),
            dividend = if (source.readInt() == 0) null else (BigMoney.CREATOR.createFromParcel(source) as BigMoney),
            weekly52High = if (source.readInt() == 0) null else (BigMoney.CREATOR.createFromParcel(source) as BigMoney),
            weekly52Change = (source.readSerializable() as BigDecimal),
            dividendNet = if (source.readInt() == 0) null else (BigMoney.CREATOR.createFromParcel(source) as BigMoney),
            dividendNextDate = (source.readSerializable() as DateTime),
            weekly52HighDate = if (source.readInt() == 0) null else (BigMoney.CREATOR.createFromParcel(source) as BigMoney),
            weekly52Low = if (source.readInt() == 0) null else (BigMoney.CREATOR.createFromParcel(source) as BigMoney),
            dividendGrossYield = (source.readSerializable() as BigDecimal),
            dividendExDate = (source.readSerializable() as DateTime),
            dividendFrequency = if (source.readInt() == 0) null else source.readString()!!.let{ DividendFrequency.valueOf(it) },
            weekly52LowDate = (source.readSerializable() as DateTime)
        )
        7 -> FollowedSecurity(
            security = Security.CREATOR.createFromParcel(source),
            socialInfo = SocialInfo.CREATOR.createFromParcel(source)
        )
        // securityName is read with the class loader of FollowedSecurityItem, and the !! rejects a
        // null entry.
        8 -> FollowedSecurityItem(
            followUserId = source.readString()!!,
            securityId = source.readString()!!,
            securityName = source.readParcelable<BoxedString>(FollowedSecurityItem::class.java.classLoader)!!,
            symbol = source.readString()!!,
            securityType = source.readString()!!,
            hasShariahScreening = source.readInt() != 0
        )
        9 -> SocialInfo(
            followingCount = source.readInt(),
            isFollowing = source.readInt() != 0
        )
        10 -> AnnualRenravo(
            info = if (source.readInt() == 0) null else (RenravoInfo.CREATOR.createFromParcel(source) as RenravoInfo),
            renravoBody = if (source.readInt() == 0) null else (RenravoBody.CREATOR.createFromParcel(source) as RenravoBody)
        )
        11 -> Blocked(
            accountType = source.readString()!!.let{ AccountType.valueOf(it) },
            reason = source.readString()!!.let{ StatusReason.valueOf(it) }
        )
        12 -> CommunicationConfiguration(
            emailOptIn = source.readInt() != 0
        )
        13 -> DelayedTinInfo(
            requested = source.readInt() != 0,
            endCutOff = source.readSerializable() as DateTime,
            scheduledEndTime = source.readSerializable() as DateTime
        )
        14 -> Deleted(
            accountType = source.readString()!!.let{ AccountType.valueOf(it) }
        )
        15 -> Deposit(
            accountType = source.readString()!!.let{ AccountType.valueOf(it) }
        )
        16 -> None(
            accountType = source.readString()!!.let{ AccountType.valueOf(it) }
        )
        17 -> PinAuthorizationResponse(
            pin = source.readString()!!,
            validUntil = source.readLong()
        )
        18 -> Ready(
            accountType = source.readString()!!.let{ AccountType.valueOf(it) }
        )
        19 -> RenravoInfo(
            renravoNeeded = source.readInt() != 0,
            renravoLimit = source.readSerializable() as DateTime
        )
        // Only account carries a class name through readParcelable. The nested objects after it
        // are read inline through their creators.
        20 -> UpdateUserResponse(
            account = source.readParcelable<UserAccount>(UpdateUserResponse::class.java.classLoader)!!,
            user = User.CREATOR.createFromParcel(source),
            pinUpdateState = source.readString()!!.let{ PinStatus.valueOf(it) },
            manualAMLEvidenceNeeded = source.readInt() != 0,
            fundingRequired = source.readInt() != 0,
            authorizationAccepted = source.readInt() != 0,
            communicationConfiguration = CommunicationConfiguration.CREATOR.createFromParcel(source),
            renravoInfo = RenravoInfo.CREATOR.createFromParcel(source),
            delayedTinInfo = DelayedTinInfo.CREATOR.createFromParcel(source)
        )
        21 -> User(
            firstName = source.readString()!!,
            id = source.readString()!!
        )
        22 -> UserFirstOrderState(
            accepted = source.readInt() != 0
        )
        23 -> AlertActivity.Companion.OpenAlertInput(
            alertId = source.readString()!!,
            openSource = source.readString()!!,
            securityId = source.readString()!!,
            openWithLinkRemoveConfirmation = source.readInt() != 0
        )
        24 -> AlertSecurity(
            name = source.readString()!!,
            imageId = source.readString()!!,
            verticalId = source.readInt()
        )
        // The last three fields come from readParcelable without !!, so each one may be null.
        25 -> AlertUiState(
            alertId = source.readString()!!,
            isLoading = source.readInt() != 0,
            isForexSecurity = source.readInt() != 0,
            openWithLinkRemoveConfirmation = source.readInt() != 0,
            securityDetails = source.readParcelable(AlertUiState::class.java.classLoader),
            alertPrice = source.readParcelable(AlertUiState::class.java.classLoader),
            closePrice = source.readParcelable(AlertUiState::class.java.classLoader)
        )
        // positionList is a count followed by that many readParcelable entries, each required to
        // be non-null. The two trailing parcelables may be null.
        26 -> PortfolioWidgetData(
            positionList = List(source.readInt()) { source.readParcelable(PortfolioWidgetData::class.java.classLoader)!! },
            displayMode = source.readString()!!.let{ SecurityDisplayMode.valueOf(it) },
            maskPortfolioBalanceData = source.readInt() != 0,
            portfolioNonShariahPositionSum = source.readParcelable(PortfolioWidgetData::class.java.classLoader),
            totalPositionValue = source.readParcelable(PortfolioWidgetData::class.java.classLoader)
        )
        // watchList uses the same count-then-readParcelable layout as positionList, and
        // displayMode follows it as an enum name.
        27 -> WatchlistWidgetData(
            watchList = List(source.readInt()) { source.readParcelable(WatchlistWidgetData::class.java.classLoader)!! },
            displayMode = source.readString()!!.let{ SecurityDisplayMode.valueOf(it) }
        )
        // favoriteIds is never read from the parcel and always comes back null. Any kind outside 0
        // to 28 falls through to AssetListSection.
        28 -> AssetListScreen(
            source = source.readString()!!.let{ AssetListSource.valueOf(it) },
            title = source.readString()!!,
            tag = source.readParcelable(AssetListScreen::class.java.classLoader),
            availableCashTag = if (source.readInt() == 0) null else AvailableCashTag.valueOf(source.readString()!!),
            favoriteIds = null
        )
        else -> AssetListSection(
            title = source.readParcelable<BoxedString>(AssetListSection::class.java.classLoader),
            largeTiles = source.readInt() != 0,
            assets = List(source.readInt()) { source.readParcelable(AssetListSection::class.java.classLoader)!! },
            showHeader = source.readInt() != 0
        )
    }

    /**
     * This uses the same kind numbers as createFromParcel, so a new type needs the same number in
     * both when blocks. Unknown kinds also map to AssetListSection here.
     */
    override fun newArray(size: Int): Array<out Any?> = when (kind) {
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
        22 -> arrayOfNulls<UserFirstOrderState>(size)
        23 -> arrayOfNulls<AlertActivity.Companion.OpenAlertInput>(size)
        24 -> arrayOfNulls<AlertSecurity>(size)
        25 -> arrayOfNulls<AlertUiState>(size)
        26 -> arrayOfNulls<PortfolioWidgetData>(size)
        27 -> arrayOfNulls<WatchlistWidgetData>(size)
        28 -> arrayOfNulls<AssetListScreen>(size)
        else -> arrayOfNulls<AssetListSection>(size)
    }

}
