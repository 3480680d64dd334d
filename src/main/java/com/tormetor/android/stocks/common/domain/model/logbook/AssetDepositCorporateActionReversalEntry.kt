/*
 * Logbook entry reversing an asset corporate action, decoded polymorphically under the type name
 * asset_redeem, with its AssetCorpAction payload read from content.
 */
package com.tormetor.android.stocks.common.domain.model.logbook

import com.tormetor.android.stocks.R
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import org.joda.time.DateTime

@Serializable
@Parcelize
@SerialName("asset_redeem")
class AssetDepositCorporateActionReversalEntry(
    @Contextual override val creationDate: DateTime,
    override val envelopId: String,
    @SerialName("content") override val assetCorpAction: AssetCorpAction
) : LogbookEntry(), AssetCorpActionEntry, DividendSource {

    /**
     * Always true; this flag and the label are the only differences from the asset_deposit entry.
     */
    override val isReversal get() = true
    override val labelResId get() = R.string.user_account_logbook_label_asset_corporate_action_redeem
}
