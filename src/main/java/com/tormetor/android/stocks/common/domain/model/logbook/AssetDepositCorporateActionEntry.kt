/*
 * Logbook entry for an asset corporate action deposit, chosen during polymorphic decoding by the
 * type name asset_deposit, with its AssetCorpAction payload read from the content key.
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
@SerialName("asset_deposit")
class AssetDepositCorporateActionEntry(
    @Contextual override val creationDate: DateTime,
    override val envelopId: String,
    @SerialName("content") override val assetCorpAction: AssetCorpAction
) : LogbookEntry(), AssetCorpActionEntry, DividendSource {

    /**
     * Always false, which is what sets it apart from the asset_redeem entry with the same fields.
     */
    override val isReversal get() = false
    override val labelResId get() = R.string.user_account_logbook_label_asset_corporate_action_deposit
}
