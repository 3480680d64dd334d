/*
 * Rebuilds objects from an Android Parcel for a fixed set of feature types, using one creator
 * class whose integer kind picks both the type to read and the element type of new arrays.
 * createFromParcel passes the parcel to create, which either hands it to that type's own creator
 * or reads the fields one by one and calls the constructor. newArray passes the size to array,
 * which allocates a typed array of nulls for the same kind. Both when blocks must map each kind to
 * the same type, and any kind outside 0 to 28 falls through to OnboardingCheckpointViewState in
 * both.
 */
package com.tormetor.android.stocks.features.all.calendar

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import kotlinx.parcelize.parcelableCreator
import com.tormetor.android.stocks.common.domain.BoxedString
import com.tormetor.android.stocks.common.domain.model.asset.AssetItem
import com.tormetor.android.stocks.common.domain.model.logbook.LogbookEntry
import com.tormetor.android.stocks.common.domain.model.money.BigMoney
import com.tormetor.android.stocks.common.domain.model.onboarding.Country
import com.tormetor.android.stocks.common.domain.model.onboarding.ProgressStep
import com.tormetor.android.stocks.common.domain.model.onboarding.ProgressStepStatus
import com.tormetor.android.stocks.common.domain.model.order.OrderConfiguration
import com.tormetor.android.stocks.common.domain.model.raltatec.InvestmentItem
import com.tormetor.android.stocks.common.domain.model.raltatec.SavingsPlanAction
import com.tormetor.android.stocks.common.domain.model.raltatec.category.ThematicPlansCategory
import com.tormetor.android.stocks.common.domain.model.raltatec.paymentmethods.PlanPaymentMethod
import com.tormetor.android.stocks.common.domain.model.security.Security
import com.tormetor.android.stocks.common.domain.model.security.SecurityItem
import com.tormetor.android.stocks.common.domain.model.security.profile.AssetInfo
import com.tormetor.android.stocks.features.all.calendar.model.SelraLixEarnings
import com.tormetor.android.stocks.features.all.calendar.model.SelraLixEarningsDay
import com.tormetor.android.stocks.features.all.calendar.model.SelraLixExDividends
import com.tormetor.android.stocks.features.all.calendar.model.SelraLixExDividendsDay
import com.tormetor.android.stocks.features.all.calendar.model.SelraLixWeek
import com.tormetor.android.stocks.features.all.glossary.incontext.GlossaryTerm
import com.tormetor.android.stocks.features.all.guide.GettingStartedSection
import com.tormetor.android.stocks.features.all.guide.GettingStartedSectionHeader
import com.tormetor.android.stocks.app.guide.GettingStartedStep
import com.tormetor.android.stocks.features.all.guide.NormalGettingStartedStep
import com.tormetor.android.stocks.features.all.guide.VariantGettingStartedStep
import com.tormetor.android.stocks.features.all.logbook.LogbookScreen
import com.tormetor.android.stocks.features.all.logbook.details.LogbookDetailsScreen
import com.tormetor.android.stocks.features.all.news.model.NewsSecurityTag
import com.tormetor.android.stocks.features.all.order.input.model.OpenOverlay
import com.tormetor.android.stocks.features.all.order.input.model.OrderInputResponse
import com.tormetor.android.stocks.features.all.portfolio.interest.AccruedInterestScreen
import com.tormetor.android.stocks.features.all.portfolio.model.Interest
import com.tormetor.android.stocks.features.all.portfolio.overview.UnpaidFeesScreen
import com.tormetor.android.stocks.features.all.product.ProductProfileScreen
import com.tormetor.android.stocks.features.all.search.availablecash.AvailableCashUiState
import com.tormetor.android.stocks.features.all.search.gainersandlosers.MoversUiState
import com.tormetor.android.stocks.features.all.search.results.SearchAsset
import com.tormetor.android.stocks.features.all.transfer.deposit.reminder.success.ReminderCompletedDetails
import com.tormetor.android.stocks.features.all.transfer.withdraw.WithdrawConfirmationArgsInterest
import com.tormetor.android.stocks.features.raltatec.PlanConfiguration
import com.tormetor.android.stocks.features.raltatec.PlanPaymentMethodItem
import com.tormetor.android.stocks.features.raltatec.explore.category.details.PlansCategoryDetailsScreen
import com.tormetor.android.stocks.features.raltatec.setup.SavingsPlanState
import com.tormetor.android.stocks.features.raltatec.setup.SavingsPlanType
import com.tormetor.android.stocks.onboarding.checkpoint.OnboardingCheckpointViewState
import com.tormetor.android.stocks.ui.button.FollowStatus
import org.joda.time.LocalTime

// One creator shared by several parcelable types; [kind] selects which type is read.
// Named arguments are listed in the order the values were written to the parcel.
class CalendarParcelCreator<T>(@JvmField val kind: Int) : Parcelable.Creator<T> {
    /**
     * The Any from create is cast to the erased T without a runtime check, so the kind given to
     * the constructor must match the T the caller expects; a mismatch only shows up as a
     * ClassCastException where the result is later used.
     */
    override fun createFromParcel(parcel: Parcel): T = create(parcel) as T

    /**
     * A Parcel stores no field names, so each branch must use the same reads in the same order the
     * writer used; one read out of step shifts every later value.
     */
    private fun create(parcel: Parcel): Any {
        return when (kind) {
            // The enum is stored by its name, so valueOf throws IllegalArgumentException for a
            // name matching no CalendarTabs constant, and !! throws if a null string was written.
            0 -> CalendarTabs.valueOf(parcel.readString()!!)
            // The calendar models are parcelized: each one's own creator reads it.
            1 -> parcelableCreator<SelraLixEarnings>().createFromParcel(parcel)
            2 -> parcelableCreator<SelraLixEarningsDay>().createFromParcel(parcel)
            3 -> parcelableCreator<SelraLixExDividends>().createFromParcel(parcel)
            4 -> parcelableCreator<SelraLixExDividendsDay>().createFromParcel(parcel)
            5 -> parcelableCreator<SelraLixWeek>().createFromParcel(parcel)
            // The middle field goes through TextUtils' CharSequence creator rather than
            // readString, so it must have been written with TextUtils.writeToParcel; the strings
            // on either side must be non-null.
            6 -> GlossaryTerm(parcel.readString()!!, TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel), parcel.readString()!!)
            7 -> parcelableCreator<GettingStartedSection>().createFromParcel(parcel)
            8 -> parcelableCreator<GettingStartedSectionHeader>().createFromParcel(parcel)
            // The wrapped step is read first through its own CREATOR, then the trailing string;
            // the variant branch below reads the same layout.
            9 -> NormalGettingStartedStep(GettingStartedStep.CREATOR.createFromParcel(parcel), parcel.readString()!!)
            10 -> VariantGettingStartedStep(GettingStartedStep.CREATOR.createFromParcel(parcel), parcel.readString()!!)
            // The list is preceded by a flag int: 0 means the list was null and no count follows,
            // any other value means a count int and then that many LogbookEntry parcelables. For
            // example flag 1 and count 2 read two entries, while flag 0 gives entries = null; isin
            // may also be null.
            11 ->
                LogbookScreen(
                    isin = parcel.readString(),
                    entries = if (parcel.readInt() != 0) kotlin.collections.ArrayList<LogbookEntry>().apply { for (@Suppress("UNUSED_VARIABLE") count_e in 0 until parcel.readInt()) this.add(parcel.readParcelable<LogbookEntry>(LogbookScreen::class.java.classLoader)!!) } else null
                )
            12 -> parcelableCreator<LogbookDetailsScreen>().createFromParcel(parcel)
            13 -> parcelableCreator<NewsSecurityTag>().createFromParcel(parcel)
            // The boolean is stored as an int, and any non-zero value reads as true.
            14 -> OpenOverlay(parcel.readInt() != 0)
            15 -> parcelableCreator<OrderInputResponse>().createFromParcel(parcel)
            // The wrapped Interest is read with the same creator as kind 17, so both kinds share
            // the layout for its fields.
            16 -> AccruedInterestScreen(parcelableCreator<Interest>().createFromParcel(parcel))
            17 -> parcelableCreator<Interest>().createFromParcel(parcel)
            18 -> UnpaidFeesScreen(parcel.readInt())
            19 -> parcelableCreator<ProductProfileScreen>().createFromParcel(parcel)
            20 -> parcelableCreator<AvailableCashUiState>().createFromParcel(parcel)
            21 -> parcelableCreator<MoversUiState>().createFromParcel(parcel)
            // id and name must be non-null, label and country may come back null, and status is a
            // FollowStatus stored by enum name; the class loader of SearchAsset lets the framework
            // resolve the stored parcelable classes.
            22 ->
                SearchAsset(
                    id = parcel.readString()!!,
                    name = parcel.readString()!!,
                    label = parcel.readParcelable<BoxedString>(SearchAsset::class.java.classLoader),
                    status = FollowStatus.valueOf(parcel.readString()!!),
                    country = parcel.readParcelable<Country>(SearchAsset::class.java.classLoader)
                )
            23 -> ReminderCompletedDetails(parcel.readString()!!, parcel.readInt())
            24 -> WithdrawConfirmationArgsInterest.CREATOR.createFromParcel(parcel)
            // executionTime is read with readSerializable and cast, so the writer must have used
            // writeSerializable on a LocalTime. All four money fields must be present.
            // paymentMethods is a count followed by that many items, with no null flag unlike the
            // logbook list, so a count of 0 gives an empty list.
            25 ->
                PlanConfiguration(
                    executionDay = parcel.readInt(),
                    executionTime = parcel.readSerializable() as LocalTime,
                    name = parcel.readString()!!,
                    minimumItemAmount = parcel.readParcelable<BigMoney>(PlanConfiguration::class.java.classLoader)!!,
                    maximumItemAmount = parcel.readParcelable<BigMoney>(PlanConfiguration::class.java.classLoader)!!,
                    maxInvestmentItemCount = parcel.readInt(),
                    fee = parcel.readParcelable<BigMoney>(PlanConfiguration::class.java.classLoader)!!,
                    directDebitLimit = parcel.readParcelable<BigMoney>(PlanConfiguration::class.java.classLoader)!!,
                    paymentMethods = kotlin.collections.ArrayList<PlanPaymentMethod>().apply { for (@Suppress("UNUSED_VARIABLE") count_e in 0 until parcel.readInt()) this.add(parcel.readParcelable<PlanPaymentMethod>(PlanConfiguration::class.java.classLoader)!!) }
                )
            // enabled is an int flag where non-zero means true, and message must be non-null.
            26 -> PlanPaymentMethodItem(method = parcel.readParcelable<PlanPaymentMethod>(PlanPaymentMethodItem::class.java.classLoader)!!, enabled = (parcel.readInt() != 0), message = parcel.readParcelable<BoxedString>(PlanPaymentMethodItem::class.java.classLoader)!!)
            // Both fields are nullable, so either may be absent in the parcel.
            27 ->
                PlansCategoryDetailsScreen(
                    category = parcel.readParcelable<ThematicPlansCategory>(PlansCategoryDetailsScreen::class.java.classLoader),
                    categoryId = parcel.readString(),
                )
            // The configuration is read inline through PlanConfiguration.CREATOR, so its fields
            // come first in the same order as kind 25, followed by an item count, the items, and
            // finally the non-null plan type.
            28 ->
                SavingsPlanState.Loaded(
                    configuration = PlanConfiguration.CREATOR.createFromParcel(parcel),
                    items = kotlin.collections.ArrayList<InvestmentItem>().apply { for (@Suppress("UNUSED_VARIABLE") count_e in 0 until parcel.readInt()) this.add(parcel.readParcelable<InvestmentItem>(SavingsPlanState.Loaded::class.java.classLoader)!!) },
                    type = parcel.readParcelable<SavingsPlanType>(SavingsPlanState.Loaded::class.java.classLoader)!!
                )
            else ->
                OnboardingCheckpointViewState(
                    step = ProgressStep.valueOf(parcel.readString()!!),
                    status = ProgressStepStatus.valueOf(parcel.readString()!!)
                )
        }
    }

    /**
     * Android calls this when it needs a typed array of these values, such as when reading a typed
     * array from a parcel; array supplies an array of the kind's real element type.
     */
    override fun newArray(size: Int): Array<T?> = array(size) as Array<T?>

    /**
     * Must keep the same kind-to-type mapping as create. arrayOfNulls gives size null slots for
     * the caller to fill, so a size of 0 gives an empty array.
     */
    private fun array(size: Int): Array<out Any?> {
        return when (kind) {
            0 -> kotlin.arrayOfNulls<CalendarTabs>(size)
            1 -> kotlin.arrayOfNulls<SelraLixEarnings>(size)
            2 -> kotlin.arrayOfNulls<SelraLixEarningsDay>(size)
            3 -> kotlin.arrayOfNulls<SelraLixExDividends>(size)
            4 -> kotlin.arrayOfNulls<SelraLixExDividendsDay>(size)
            5 -> kotlin.arrayOfNulls<SelraLixWeek>(size)
            6 -> kotlin.arrayOfNulls<GlossaryTerm>(size)
            7 -> kotlin.arrayOfNulls<GettingStartedSection>(size)
            8 -> kotlin.arrayOfNulls<GettingStartedSectionHeader>(size)
            9 -> kotlin.arrayOfNulls<NormalGettingStartedStep>(size)
            10 -> kotlin.arrayOfNulls<VariantGettingStartedStep>(size)
            11 -> kotlin.arrayOfNulls<LogbookScreen>(size)
            12 -> kotlin.arrayOfNulls<LogbookDetailsScreen>(size)
            13 -> kotlin.arrayOfNulls<NewsSecurityTag>(size)
            14 -> kotlin.arrayOfNulls<OpenOverlay>(size)
            15 -> kotlin.arrayOfNulls<OrderInputResponse>(size)
            16 -> kotlin.arrayOfNulls<AccruedInterestScreen>(size)
            17 -> kotlin.arrayOfNulls<Interest>(size)
            18 -> kotlin.arrayOfNulls<UnpaidFeesScreen>(size)
            19 -> kotlin.arrayOfNulls<ProductProfileScreen>(size)
            20 -> kotlin.arrayOfNulls<AvailableCashUiState>(size)
            21 -> kotlin.arrayOfNulls<MoversUiState>(size)
            22 -> kotlin.arrayOfNulls<SearchAsset>(size)
            23 -> kotlin.arrayOfNulls<ReminderCompletedDetails>(size)
            24 -> kotlin.arrayOfNulls<WithdrawConfirmationArgsInterest>(size)
            25 -> kotlin.arrayOfNulls<PlanConfiguration>(size)
            26 -> kotlin.arrayOfNulls<PlanPaymentMethodItem>(size)
            27 -> kotlin.arrayOfNulls<PlansCategoryDetailsScreen>(size)
            // Only the Loaded subtype is listed, matching create, which builds only that state for
            // kind 28.
            28 -> kotlin.arrayOfNulls<SavingsPlanState.Loaded>(size)
            else -> kotlin.arrayOfNulls<OnboardingCheckpointViewState>(size)
        }
    }
}
