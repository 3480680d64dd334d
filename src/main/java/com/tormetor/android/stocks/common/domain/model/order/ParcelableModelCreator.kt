package com.tormetor.android.stocks.common.domain.model.order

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
class ParcelableModelCreator(val kind: Int) : Parcelable.Creator<Any> {

    /**
     * Each branch reads fields in exactly the order they were written. Reordering one read shifts
     * every later value in the same parcel. Strings read with !! throw when null was written.
     * valueOf throws IllegalArgumentException for a name that matches no constant. Each
     * readSerializable cast throws when the value is null or of another type.
     */
    override fun createFromParcel(parcel: Parcel): Any {
        // Any kind outside 0..28, including negative values, falls through to ContentAssetItem
        // instead of failing. The parcel is then read with the ContentAssetItem layout.
        return when (kind) {
            // priceDelta is read before market here, while kind 3 reads market first, so each
            // order must match its own writer. readParcelable may return null, and the model
            // class's loader resolves the nested Parcelable type.
            0 -> RegularMarketContent(
                priceDelta = parcel.readParcelable(
                    RegularMarketContent::class.java.classLoader
                ),
                market = TradingType.valueOf(parcel.readString()!!),
                collars = mutableListOf<OrderMarketCollar>().also { list ->
                    repeat(parcel.readInt()) {
                        // A list is written as an Int count followed by that many elements. A
                        // count of 0 gives an empty list, and repeat runs zero times for a
                        // negative count.
                        list += OrderMarketCollar.CREATOR.createFromParcel(
                            parcel
                        )
                    }
                }
            )
            // The Int flag before submittedPriceAtExecution marks presence: nonzero means a
            // ForexQuote follows, zero means nothing more is read. accountId has no !!, so a
            // written null stays null.
            1 -> SecurityOrder(
                order = Order.CREATOR.createFromParcel(parcel),
                accountId = parcel.readString(),
                submittedPriceAtExecution = if (parcel.readInt() != 0) ForexQuote.CREATOR.createFromParcel(
                    parcel
                ) else null
            )
            // tickSize goes through Java serialization after the BigMoney fields, so it must be
            // written as a Serializable BigDecimal.
            2 -> TickSizeRegime(
                minIncrement = BigMoney.CREATOR.createFromParcel(parcel),
                tickSize = parcel.readSerializable() as BigDecimal
            )
            3 -> UnknownTradingContent(
                market = TradingType.valueOf(parcel.readString()!!),
                priceDelta = parcel.readParcelable(
                    UnknownTradingContent::class.java.classLoader
                )
            )
            4 -> Account(
                id = parcel.readString()!!,
                accountTotal = BigMoney.CREATOR.createFromParcel(parcel),
                positionsCount = parcel.readInt(),
                investmentsTotal = BigMoney.CREATOR.createFromParcel(parcel),
                profitTotal = if (parcel.readInt() != 0) {
                    // A zero flag leaves profitTotal null and consumes nothing further, so
                    // cashTotal is read next.
                    BigMoney.CREATOR.createFromParcel(parcel)
                } else null,
                cashTotal = BigMoney.CREATOR.createFromParcel(parcel)
            )
            5 -> AccruedInterest(
                interestTotal = BigMoney.CREATOR.createFromParcel(parcel),
                outstandingBalance = BigMoney.CREATOR.createFromParcel(parcel),
                annualInterestRatePercentage = parcel.readSerializable() as BigDecimal
            )
            6 -> Interest(
                accruedInterest = AccruedInterest.CREATOR.createFromParcel(parcel)
            )
            // Each of the three optional fields carries its own Int flag. hasPositionWithProfit is
            // an Int where any nonzero value means true. Nested models without a flag must always
            // be present in the parcel.
            7 -> Portfolio(
                totalValue = BigMoney.CREATOR.createFromParcel(parcel),
                orders = PortfolioOrders.CREATOR.createFromParcel(parcel),
                positions = PortfolioPositions.CREATOR.createFromParcel(parcel),
                totalInvested = BigMoney.CREATOR.createFromParcel(parcel),
                totalProfit = if (parcel.readInt() != 0) {
                    BigMoney.CREATOR.createFromParcel(parcel)
                } else null,
                cashAvailableForTrading = BigMoney.CREATOR.createFromParcel(parcel),
                hasPositionWithProfit = parcel.readInt() != 0,
                withdrawableTotal = BigMoney.CREATOR.createFromParcel(parcel),
                blockedForOrderAmount = BigMoney.CREATOR.createFromParcel(parcel),
                accruedInterest = if (parcel.readInt() != 0) {
                    Interest.CREATOR.createFromParcel(parcel)
                } else null
            )
            // Four counted lists are read back to back in the order pending, inProcess, accepted,
            // rejected. For example, counts 2, 0, 1, 0 consume two SecurityOrders for pending and
            // one for accepted.
            8 -> PortfolioOrders(
                pending = mutableListOf<SecurityOrder>().also { list ->
                    repeat(parcel.readInt()) {
                        list += SecurityOrder.CREATOR.createFromParcel(parcel)
                    }
                },
                inProcess = mutableListOf<SecurityOrder>().also { list ->
                    repeat(parcel.readInt()) {
                        list += SecurityOrder.CREATOR.createFromParcel(parcel)
                    }
                },
                accepted = mutableListOf<SecurityOrder>().also { list ->
                    repeat(parcel.readInt()) {
                        list += SecurityOrder.CREATOR.createFromParcel(parcel)
                    }
                },
                rejected = mutableListOf<SecurityOrder>().also { list ->
                    repeat(parcel.readInt()) {
                        list += SecurityOrder.CREATOR.createFromParcel(parcel)
                    }
                }
            )
            // This uses the same layout as kind 8: four counted SecurityPosition lists in the
            // fixed order open, closed, pending, rejected.
            9 -> PortfolioPositions(
                open = mutableListOf<SecurityPosition>().also { list ->
                    repeat(parcel.readInt()) {
                        list += SecurityPosition.CREATOR.createFromParcel(parcel)
                    }
                },
                closed = mutableListOf<SecurityPosition>().also { list ->
                    repeat(parcel.readInt()) {
                        list += SecurityPosition.CREATOR.createFromParcel(parcel)
                    }
                },
                pending = mutableListOf<SecurityPosition>().also { list ->
                    repeat(parcel.readInt()) {
                        list += SecurityPosition.CREATOR.createFromParcel(parcel)
                    }
                },
                rejected = mutableListOf<SecurityPosition>().also { list ->
                    repeat(parcel.readInt()) {
                        list += SecurityPosition.CREATOR.createFromParcel(parcel)
                    }
                }
            )
            10 -> AllTimeChanges(
                profitLossPercentage = BigMoney.CREATOR.createFromParcel(parcel),
                profitLossAmount = BigMoney.CREATOR.createFromParcel(parcel),
                dividendsReceivedTotal = BigMoney.CREATOR.createFromParcel(parcel)
            )
            11 -> Position(
                amount = parcel.readSerializable() as BigDecimal,
                investmentTotal = BigMoney.CREATOR.createFromParcel(parcel),
                valueTotal = BigMoney.CREATOR.createFromParcel(parcel),
                todayPerformance = if (parcel.readInt() != 0) {
                    TodayPerformance.CREATOR.createFromParcel(parcel)
                } else null,
                profitLoss = BigMoney.CREATOR.createFromParcel(parcel),
                allTimeChanges = AllTimeChanges.CREATOR.createFromParcel(parcel),
                priceAverage = ForexQuote.CREATOR.createFromParcel(parcel)
            )
            // Nested models are read inline: the Security's fields come first, then the
            // Position's, with no length or type marker between them.
            12 -> SecurityPosition(
                security = Security.CREATOR.createFromParcel(parcel),
                position = Position.CREATOR.createFromParcel(parcel)
            )
            13 -> TodayPerformance(
                profitLossPercentage = parcel.readSerializable() as BigDecimal,
                profitLossTotal = BigMoney.CREATOR.createFromParcel(parcel),
                marketValueTotal = BigMoney.CREATOR.createFromParcel(parcel)
            )
            14 -> DetailedPlan(
                name = parcel.readString()!!,
                mandateId = parcel.readString()!!,
                numberOfMonths = parcel.readInt(),
                profitLossTotal = BigMoney.CREATOR.createFromParcel(parcel),
                investmentItems = mutableListOf<InvestmentItem>().also { list ->
                    repeat(parcel.readInt()) {
                        list += InvestmentItem.CREATOR.createFromParcel(parcel)
                    }
                },
                paymentMethod = PlanMethod.CREATOR.createFromParcel(parcel)
            )
            15 -> DraftPlan(
                plan = DetailedPlan.CREATOR.createFromParcel(parcel),
                reservationRemainingInSeconds = parcel.readInt()
            )
            16 -> InvestmentItem(
                isin = parcel.readString()!!,
                symbol = parcel.readString()!!,
                amount = BigMoney.CREATOR.createFromParcel(parcel),
                securityType = SecurityType.valueOf(parcel.readString()!!),
                weight = parcel.readSerializable() as BigDecimal,
                countryOfIssuance = if (parcel.readInt() != 0) {
                    Country.CREATOR.createFromParcel(parcel)
                } else null
            )
            // executionTime comes back through Java serialization, so the written value must be a
            // Serializable LocalTime, not a string.
            17 -> Plan(
                name = parcel.readString()!!,
                id = parcel.readString()!!,
                total = BigMoney.CREATOR.createFromParcel(parcel),
                numberOfMonths = parcel.readInt(),
                executionTime = parcel.readSerializable() as LocalTime,
                paymentMethod = PlanMethod.CREATOR.createFromParcel(parcel)
            )
            // earliestAllowedNewPlanStartingDate is a plain string, while the cutoff time is a
            // serialized LocalTime. minimumRequiredCashBalance is an Int, not money.
            18 -> PlanConfigurationResponse(
                availablePlanSlots = parcel.readInt(),
                planExecutionCutOffTime = parcel.readSerializable() as LocalTime,
                earliestAllowedNewPlanStartingDate = parcel.readString()!!,
                min = BigMoney.CREATOR.createFromParcel(parcel),
                max = BigMoney.CREATOR.createFromParcel(parcel),
                minimumRequiredCashBalance = parcel.readInt(),
                averageFeeAmount = BigMoney.CREATOR.createFromParcel(parcel),
                averageFeePercentage = BigMoney.CREATOR.createFromParcel(parcel)
            )
            19 -> ThematicPlan(
                title = parcel.readString()!!,
                imageUrl = parcel.readString()!!
            )
            // The plan list and its count come before title and categoryId, so the writer must
            // emit the list first.
            20 -> ThematicPlansCategory(
                plans = mutableListOf<ThematicPlan>().also { list ->
                    repeat(parcel.readInt()) {
                        list += ThematicPlan.CREATOR.createFromParcel(parcel)
                    }
                },
                title = parcel.readString()!!,
                categoryId = parcel.readString()!!
            )
            21 -> AssetWithPercentage(
                isin = parcel.readString()!!,
                allocationPercentage = parcel.readSerializable() as BigDecimal
            )
            22 -> CreatePlanConfiguration(
                amount = parcel.readSerializable() as BigDecimal,
                assets = mutableListOf<AssetWithPercentage>().also { list ->
                    repeat(parcel.readInt()) {
                        list += AssetWithPercentage.CREATOR.createFromParcel(parcel)
                    }
                },
                paymentType = parcel.readString()!!
            )
            23 -> PlanBankAccountDetails(
                name = parcel.readString()!!,
                iban = parcel.readString()!!,
                bic = parcel.readString()!!
            )
            24 -> PlanMethod(
                type = PlanPaymentMethodType.valueOf(parcel.readString()!!)
            )
            // creationTimestamp must have been written as a serialized DateTime, and the cast
            // fails for null.
            25 -> DirectDebitMandate(
                identifier = parcel.readString()!!,
                accountHolderAddress = Address.CREATOR.createFromParcel(parcel),
                recipient = DirectDebitRecipient.CREATOR.createFromParcel(parcel),
                creationTimestamp = parcel.readSerializable() as DateTime
            )
            26 -> DirectDebitRecipient(
                identifier = parcel.readString()!!,
                name = parcel.readString()!!,
                subtitle = parcel.readString()!!,
                address = Address.CREATOR.createFromParcel(parcel)
            )
            27 -> BasicTag(
                id = parcel.readString()!!,
                title = parcel.readString()!!
            )
            // The nested BasicTag is read first. isChecked is stored as an Int where any nonzero
            // value means true.
            28 -> CheckableBasicTag(
                basicTag = BasicTag.CREATOR.createFromParcel(parcel),
                isChecked = parcel.readInt() != 0,
                description = parcel.readString()!!
            )
            else -> ContentAssetItem(
                title = parcel.readString()!!,
                country = if (parcel.readInt() != 0) {
                    // The ContentAssetItem layout reads an Int flag before country. Zero skips the
                    // Country read, and image is read next.
                    Country.CREATOR.createFromParcel(parcel)
                } else null,
                image = parcel.readString()!!,
                contentAssetType = parcel.readString()!!,
                contentAssetId = parcel.readString()!!
            )
        }
    }

    /**
     * Returns an array typed for the same kind that createFromParcel uses, with every slot null.
     * Kinds outside 0..28 get a ContentAssetItem array. A negative size throws
     * NegativeArraySizeException.
     */
    override fun newArray(params: Int): Array<out Any?> {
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
}
