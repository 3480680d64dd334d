/*
 * Holds the loaded plan's configuration, investment items and plan type, and makes them Parcelable
 * by hand. equals, hashCode and toString are written out over those same three fields. Reading
 * back goes through LoadedPlanStateCreator, which has to read the fields in the order
 * writeToParcel writes them.
 */
package com.tormetor.android.stocks.features.raltatec.setup

import com.tormetor.android.stocks.features.raltatec.LoadedPlanStateCreator
import android.os.Parcel
import android.os.Parcelable
import com.tormetor.android.stocks.features.raltatec.PlanConfiguration
import com.tormetor.android.stocks.common.domain.model.raltatec.InvestmentItem

interface SavingsPlanState {
    class Loaded(
        val configuration: PlanConfiguration,
        val items: List<InvestmentItem>,
        val type: SavingsPlanType,
    ) : SavingsPlanState, Parcelable {

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Writes the configuration, then the item count, then each item, then the type. For two
         * items, the count 2 comes before the two item parcelables, so the reader knows how many
         * to read.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            configuration.writeToParcel(out, flags)
            out.writeInt(items.size)
            items.forEach {
                out.writeParcelable(it, flags)
            }
            out.writeParcelable(type, flags)
        }

        /**
         * Combines the same three fields that equals compares, so equal states always hash alike.
         */
        override fun hashCode(): Int {
            var result = configuration.hashCode()
            result = 31 * result + items.hashCode()
            result = 31 * result + type.hashCode()
            return result
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Loaded) return false

            if (configuration != other.configuration) return false
            if (items != other.items) return false
            if (type != other.type) return false

            return true
        }

        override fun toString(): String {
            return "Loaded(configuration=$configuration, items=$items, type=$type)"
        }

        /**
         * Returns a new Loaded with the given items and the same configuration and type; the
         * receiver is left unchanged.
         */
        fun withItems(items: List<InvestmentItem>) = Loaded(
            configuration = configuration,
            items = items,
            type = type,
        )

        companion object {
            // @JvmField exposes CREATOR as a static field, which is where Android's Parcelable
            // lookup expects it.
            @JvmField
            val CREATOR: Parcelable.Creator<Loaded> = LoadedPlanStateCreator
        }
    }

}
