/*
 * Describes which asset list to show, and provides a Voyager screen that obtains an
 * AssetListViewModel and renders the list. Content gets the view model through the hosting
 * activity's default factory and hands it this screen as its default arguments. It then starts
 * tracking of the current list once per view model. The Parcelable code is written by hand, so
 * writeToParcel and CREATOR must keep the same field order.
 */
package com.tormetor.android.stocks.features.all.assetlist

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.core.os.bundleOf
import androidx.lifecycle.DEFAULT_ARGS_KEY
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.MutableCreationExtras
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import cafe.adriel.voyager.hilt.componentActivity
import com.tormetor.android.stocks.common.domain.model.search.AvailableCashTag
import com.tormetor.android.stocks.common.domain.model.search.Tag
import com.tormetor.android.stocks.navigation.voyager.UniqueScreen

/**
 * Only the companion factories create instances, which fixes the field combinations: TAG has id
 * and tag, AVAILABLE_CASH has availableCash, and CONTENTFUL and MARKET_INDEX have id.
 */
class AssetListScreen private constructor(
    val source: AssetListSource,
    val id: String? = null,
    val tag: Tag? = null,
    val availableCash: AvailableCashTag? = null
) : UniqueScreen(), Parcelable {

    @Composable
    override fun Content() {
        val context = LocalContext.current
        val lifecycleOwner = LocalLifecycleOwner.current
        val viewModelStoreOwner = LocalViewModelStoreOwner.current
        // The key never changes, so the lookup runs once per composition; the store hands back the
        // existing view model on later lookups.
        val viewModel = remember(AssetListViewModel::class.java) {
            // The lifecycle owner must supply default creation extras, otherwise this throws.
            val factoryOwner = requireNotNull(lifecycleOwner as? HasDefaultViewModelProviderFactory) {
                "$lifecycleOwner is not a androidx.lifecycle.HasDefaultViewModelProviderFactory"
            }
            val viewModelStore = requireNotNull(viewModelStoreOwner?.viewModelStore) {
                "$viewModelStoreOwner is null or have a null viewModelStore"
            }
            // The hosting activity's (Hilt) factory makes the view model in this screen's store.
            val factory = context.componentActivity().defaultViewModelProviderFactory
            // The screen itself is handed to the view model as its default arguments
            val creationExtras = MutableCreationExtras(factoryOwner.defaultViewModelCreationExtras)
            // Putting the screen into a Bundle relies on it being Parcelable.
            creationExtras[DEFAULT_ARGS_KEY] = bundleOf("voyager_screen_argument" to this)
            ViewModelProvider(viewModelStore, factory, creationExtras)[AssetListViewModel::class.java]
        }

        // Keyed on the view model, so tracking restarts only when a different instance is
        // obtained.
        LaunchedEffect(viewModel) {
            viewModel.trackCurrentList()
        }

        AssetListScreen(screen = this, viewModel)
    }

    override fun describeContents(): Int = 0

    /**
     * Order: source name, id, tag, then a flag of 1 followed by the availableCash name, or only a
     * flag of 0.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(source.name)
        out.writeString(id)
        out.writeParcelable(tag, flags)
        if (availableCash != null) {
            out.writeInt(1)
            out.writeString(availableCash.name)
        } else {
            out.writeInt(0)
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<AssetListScreen> = object : Parcelable.Creator<AssetListScreen> {
            // Reads fields in write order; a flag of 0 gives null availableCash and no further
            // string is read.
            override fun createFromParcel(parcel: Parcel): AssetListScreen =
                AssetListScreen(
                    source = AssetListSource.valueOf(parcel.readString()!!),
                    id = parcel.readString(),
                    tag = parcel.readParcelable(Tag::class.java.classLoader),
                    availableCash = if (parcel.readInt() == 0) null else AvailableCashTag.valueOf(parcel.readString()!!)
                )

            override fun newArray(size: Int): Array<AssetListScreen?> = arrayOfNulls(size)
        }

        /**
         * The tag's own id doubles as the screen id.
         */
        fun createScreenForTag(tag: Tag) =
            AssetListScreen(
                source = AssetListSource.TAG,
                id = tag.id,
                tag = tag
            )

        fun create(source: AssetListSource) = AssetListScreen(source)

        /**
         * Used for CONTENTFUL and MARKET_INDEX, whose lists are identified by id.
         */
        fun createWithId(source: AssetListSource, id: String) = AssetListScreen(source, id = id)

        fun createForAvailableCash(availableCash: AvailableCashTag) =
            AssetListScreen(AssetListSource.AVAILABLE_CASH, availableCash = availableCash)
    }
}
