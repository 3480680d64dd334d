package app.assets

import com.tormetor.android.stocks.common.domain.model.security.Security
import com.tormetor.android.stocks.common.domain.model.security.SecurityQuote
import kotlinx.coroutines.flow.Flow

/** Keeps a screen's securities priced: it subscribes to their quotes and hands each quote on. */
interface AssetMapper {
    /** Subscribes to the quotes of [subscribables], in place of those subscribed before. */
    fun subscribe(subscribables: List<Security>)

    /** The quotes of the subscribed securities, while collected. */
    fun observeAssets(): Flow<SecurityQuote>
}
