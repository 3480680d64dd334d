package com.tormetor.android.stocks.common.domain.model.order

import kotlinx.parcelize.parcelableCreator

import android.os.Parcel
import android.os.Parcelable

import com.tormetor.android.stocks.common.domain.model.address.Address
import com.tormetor.android.stocks.common.domain.model.money.BigMoney
import com.tormetor.android.stocks.common.domain.model.money.ForexQuote
import com.tormetor.android.stocks.common.domain.model.onboarding.Country
import com.tormetor.android.stocks.common.domain.model.portfolio.Account
import com.tormetor.android.stocks.common.domain.model.portfolio.AccruedInterest
import com.tormetor.android.stocks.common.domain.model.portfolio.Interest
import com.tormetor.android.stocks.common.domain.model.portfolio.Portfolio
import com.tormetor.android.stocks.common.domain.model.portfolio.PortfolioOrders
import com.tormetor.android.stocks.common.domain.model.portfolio.PortfolioPositions
import com.tormetor.android.stocks.common.domain.model.position.AllTimeChanges
import com.tormetor.android.stocks.common.domain.model.position.Position
import com.tormetor.android.stocks.common.domain.model.position.SecurityPosition
import com.tormetor.android.stocks.common.domain.model.position.TodayPerformance
import com.tormetor.android.stocks.common.domain.model.raltatec.DetailedPlan
import com.tormetor.android.stocks.common.domain.model.raltatec.DraftPlan
import com.tormetor.android.stocks.common.domain.model.raltatec.InvestmentItem
import com.tormetor.android.stocks.common.domain.model.raltatec.Plan
import com.tormetor.android.stocks.common.domain.model.raltatec.PlanConfigurationResponse
import com.tormetor.android.stocks.common.domain.model.raltatec.category.ThematicPlan
import com.tormetor.android.stocks.common.domain.model.raltatec.category.ThematicPlansCategory
import com.tormetor.android.stocks.common.domain.model.raltatec.create.AssetWithPercentage
import com.tormetor.android.stocks.common.domain.model.raltatec.create.CreatePlanConfiguration
import com.tormetor.android.stocks.common.domain.model.raltatec.paymentmethods.PlanBankAccountDetails
import com.tormetor.android.stocks.common.domain.model.raltatec.paymentmethods.PlanMethod
import com.tormetor.android.stocks.common.domain.model.raltatec.paymentmethods.PlanPaymentMethodType
import com.tormetor.android.stocks.common.domain.model.sdd.DirectDebitMandate
import com.tormetor.android.stocks.common.domain.model.sdd.DirectDebitRecipient
import com.tormetor.android.stocks.common.domain.model.search.BasicTag
import com.tormetor.android.stocks.common.domain.model.search.CheckableBasicTag
import com.tormetor.android.stocks.common.domain.model.search.ContentAssetItem
import com.tormetor.android.stocks.common.domain.model.security.Security
import com.tormetor.android.stocks.common.domain.model.security.SecurityType

import java.math.BigDecimal

import org.joda.time.DateTime
import org.joda.time.LocalTime

// Shared Parcelable.Creator; kind selects which model type is read.
class ParcelableModelCreator<T>(val kind: Int) : Parcelable.Creator<T> {

    /**
     * Each branch reads fields in exactly the order they were written. Reordering one read shifts
     * every later value in the same parcel. Strings read with !! throw when null was written.
     * valueOf throws IllegalArgumentException for a name that matches no constant. Each
     * readSerializable cast throws when the value is null or of another type.
     */
    private fun create(parcel: Parcel): Any {
        // Any kind outside 0..28, including negative values, falls through to ContentAssetItem
        // instead of failing. The parcel is then read with the ContentAssetItem layout.
        return when (kind) {
            // priceDelta is read before market here, while kind 3 reads market first, so each
            // order must match its own writer. readParcelable may return null, and the model
            // class's loader resolves the nested Parcelable type.
            0 -> {
                // Reads exactly what RegularMarketContent.writeToParcel writes, in the same order.
                RegularMarketContent(
                    fee = parcel.readParcelable<Fee>(RegularMarketContent::class.java.classLoader)!!,
                    tradingType = TradingType.valueOf(parcel.readString()!!),
                    collar = List(parcel.readInt()) { parcelableCreator<OrderMarketCollar>().createFromParcel(parcel) }
                )
            }
            1 -> {
                // Reads exactly what SecurityOrder.writeToParcel writes, in the same order.
                SecurityOrder(
                    order = parcelableCreator<Order>().createFromParcel(parcel),
                    stockName = parcel.readString()!!,
                    forexQuote = if (parcel.readInt() == 0) null else parcelableCreator<ForexQuote>().createFromParcel(parcel)
                )
            }
            2 -> {
                // Reads exactly what TickSizeRegime.writeToParcel writes, in the same order.
                TickSizeRegime(
                    price = parcelableCreator<BigMoney>().createFromParcel(parcel),
                    tickSize = parcel.readSerializable() as BigDecimal
                )
            }
            3 -> {
                // Reads exactly what UnknownTradingContent.writeToParcel writes, in the same order.
                UnknownTradingContent(
                    tradingType = TradingType.valueOf(parcel.readString()!!),
                    fee = parcel.readParcelable<Fee>(UnknownTradingContent::class.java.classLoader)!!
                )
            }
            4 -> {
                // Account is parcelized: its own creator reads it.
                parcelableCreator<Account>().createFromParcel(parcel)
            }
            5 -> {
                // AccruedInterest is parcelized: its own creator reads it.
                parcelableCreator<AccruedInterest>().createFromParcel(parcel)
            }
            6 -> {
                // Interest is parcelized: its own creator reads it.
                parcelableCreator<Interest>().createFromParcel(parcel)
            }
            7 -> {
                // Portfolio is parcelized: its own creator reads it.
                parcelableCreator<Portfolio>().createFromParcel(parcel)
            }
            8 -> {
                // PortfolioOrders is parcelized: its own creator reads it.
                parcelableCreator<PortfolioOrders>().createFromParcel(parcel)
            }
            9 -> {
                // PortfolioPositions is parcelized: its own creator reads it.
                parcelableCreator<PortfolioPositions>().createFromParcel(parcel)
            }
            10 -> {
                // AllTimeChanges is parcelized: its own creator reads it.
                parcelableCreator<AllTimeChanges>().createFromParcel(parcel)
            }
            11 -> {
                // Position is parcelized: its own creator reads it.
                parcelableCreator<Position>().createFromParcel(parcel)
            }
            12 -> {
                // SecurityPosition is parcelized: its own creator reads it.
                parcelableCreator<SecurityPosition>().createFromParcel(parcel)
            }
            13 -> {
                // TodayPerformance is parcelized: its own creator reads it.
                parcelableCreator<TodayPerformance>().createFromParcel(parcel)
            }
            14 -> {
                // DetailedPlan is parcelized: its own creator reads it.
                parcelableCreator<DetailedPlan>().createFromParcel(parcel)
            }
            15 -> {
                // DraftPlan is parcelized: its own creator reads it.
                parcelableCreator<DraftPlan>().createFromParcel(parcel)
            }
            16 -> {
                // InvestmentItem is parcelized: its own creator reads it.
                parcelableCreator<InvestmentItem>().createFromParcel(parcel)
            }
            17 -> {
                // Plan is parcelized: its own creator reads it.
                parcelableCreator<Plan>().createFromParcel(parcel)
            }
            18 -> {
                // PlanConfigurationResponse is parcelized: its own creator reads it.
                parcelableCreator<PlanConfigurationResponse>().createFromParcel(parcel)
            }
            19 -> {
                // ThematicPlan is parcelized: its own creator reads it.
                parcelableCreator<ThematicPlan>().createFromParcel(parcel)
            }
            20 -> {
                // ThematicPlansCategory is parcelized: its own creator reads it.
                parcelableCreator<ThematicPlansCategory>().createFromParcel(parcel)
            }
            21 -> {
                // AssetWithPercentage is parcelized: its own creator reads it.
                parcelableCreator<AssetWithPercentage>().createFromParcel(parcel)
            }
            22 -> {
                // CreatePlanConfiguration is parcelized: its own creator reads it.
                parcelableCreator<CreatePlanConfiguration>().createFromParcel(parcel)
            }
            23 -> {
                // PlanBankAccountDetails is parcelized: its own creator reads it.
                parcelableCreator<PlanBankAccountDetails>().createFromParcel(parcel)
            }
            24 -> PlanMethod(
                type = PlanPaymentMethodType.valueOf(parcel.readString()!!)
            )
            25 -> {
                // DirectDebitMandate is parcelized: its own creator reads it.
                parcelableCreator<DirectDebitMandate>().createFromParcel(parcel)
            }
            26 -> {
                // DirectDebitRecipient is parcelized: its own creator reads it.
                parcelableCreator<DirectDebitRecipient>().createFromParcel(parcel)
            }
            27 -> {
                // BasicTag is parcelized: its own creator reads it.
                parcelableCreator<BasicTag>().createFromParcel(parcel)
            }
            28 -> {
                // CheckableBasicTag is parcelized: its own creator reads it.
                parcelableCreator<CheckableBasicTag>().createFromParcel(parcel)
            }
            else -> {
                // ContentAssetItem is parcelized: its own creator reads it.
                parcelableCreator<ContentAssetItem>().createFromParcel(parcel)
            }
        }
    }

    /**
     * Returns an array typed for the same kind that createFromParcel uses, with every slot null.
     * Kinds outside 0..28 get a ContentAssetItem array. A negative size throws
     * NegativeArraySizeException.
     */
    private fun array(params: Int): Array<out Any?> {
        return when (kind) {
            0 -> arrayOfNulls<RegularMarketContent>(params)
            1 -> arrayOfNulls<SecurityOrder>(params)
            2 -> arrayOfNulls<TickSizeRegime>(params)
            3 -> arrayOfNulls<UnknownTradingContent>(params)
            4 -> arrayOfNulls<Account>(params)
            5 -> arrayOfNulls<AccruedInterest>(params)
            6 -> arrayOfNulls<Interest>(params)
            7 -> arrayOfNulls<Portfolio>(params)
            8 -> arrayOfNulls<PortfolioOrders>(params)
            9 -> arrayOfNulls<PortfolioPositions>(params)
            10 -> arrayOfNulls<AllTimeChanges>(params)
            11 -> arrayOfNulls<Position>(params)
            12 -> arrayOfNulls<SecurityPosition>(params)
            13 -> arrayOfNulls<TodayPerformance>(params)
            14 -> arrayOfNulls<DetailedPlan>(params)
            15 -> arrayOfNulls<DraftPlan>(params)
            16 -> arrayOfNulls<InvestmentItem>(params)
            17 -> arrayOfNulls<Plan>(params)
            18 -> arrayOfNulls<PlanConfigurationResponse>(params)
            19 -> arrayOfNulls<ThematicPlan>(params)
            20 -> arrayOfNulls<ThematicPlansCategory>(params)
            21 -> arrayOfNulls<AssetWithPercentage>(params)
            22 -> arrayOfNulls<CreatePlanConfiguration>(params)
            23 -> arrayOfNulls<PlanBankAccountDetails>(params)
            24 -> arrayOfNulls<PlanMethod>(params)
            25 -> arrayOfNulls<DirectDebitMandate>(params)
            26 -> arrayOfNulls<DirectDebitRecipient>(params)
            27 -> arrayOfNulls<BasicTag>(params)
            28 -> arrayOfNulls<CheckableBasicTag>(params)
            else -> arrayOfNulls<ContentAssetItem>(params)
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun createFromParcel(source: Parcel): T = create(source) as T

    @Suppress("UNCHECKED_CAST")
    override fun newArray(size: Int): Array<T?> = array(size) as Array<T?>
}
