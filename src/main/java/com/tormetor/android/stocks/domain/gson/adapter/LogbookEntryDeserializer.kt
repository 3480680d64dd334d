/*
 * Decodes a logbook entry object by reading its "type" first and using it to choose both the class
 * the "content" member is decoded into and the LogbookContent wrapper built around it. Several
 * types share one payload class and differ only in the reversal flag; for example, PROMO and
 * PROMO_ROLLBACK both decode a CashCorrection. The entry keeps the id, creation date and raw type
 * alongside the content. Any exception while decoding is logged and yields null instead of an
 * entry.
 */
package com.tormetor.android.stocks.domain.gson.adapter

import com.tormetor.android.stocks.domain.model.logbook.AssetCorpAction
import com.tormetor.android.stocks.domain.model.logbook.AssetCorporateActionContent
import com.tormetor.android.stocks.domain.model.logbook.AutoInvestFee
import com.tormetor.android.stocks.domain.model.logbook.AutoInvestFeeContent
import com.tormetor.android.stocks.domain.model.logbook.CashCorpAction
import com.tormetor.android.stocks.domain.model.logbook.CashCorporateActionContent
import com.tormetor.android.stocks.domain.model.logbook.CashCorrection
import com.tormetor.android.stocks.domain.model.logbook.ContentType
import com.tormetor.android.stocks.domain.model.logbook.Deposit
import com.tormetor.android.stocks.domain.model.logbook.DepositContent
import com.tormetor.android.stocks.domain.model.logbook.Dividend
import com.tormetor.android.stocks.domain.model.logbook.DividendContent
import com.tormetor.android.stocks.domain.model.logbook.FTTContent
import com.tormetor.android.stocks.domain.model.logbook.FinancialTransactionTax
import com.tormetor.android.stocks.domain.model.logbook.LogbookContent
import com.tormetor.android.stocks.domain.model.logbook.LogbookEntry
import com.tormetor.android.stocks.domain.model.logbook.OrderContent
import com.tormetor.android.stocks.domain.model.logbook.PromoContent
import com.tormetor.android.stocks.domain.model.logbook.UserCorrectionContent
import com.tormetor.android.stocks.domain.model.logbook.Withdraw
import com.tormetor.android.stocks.domain.model.logbook.WithdrawContent
import com.tormetor.android.stocks.domain.model.order.SecurityOrder
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import org.joda.time.DateTime
import org.slf4j.Logger
import org.slf4j.LoggerFactory
import java.lang.reflect.Type

class LogbookEntryDeserializer : JsonDeserializer<LogbookEntry> {

    /**
     * Named after the class's simple name and used only to report entries that fail to decode.
     */
    val logger: Logger = LoggerFactory.getLogger(javaClass.simpleName)

    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): LogbookEntry? {
        return try {
            val jsonObject = json.asJsonObject
            val contentJson = jsonObject["content"]
            val typeJson: JsonElement = jsonObject["type"]
            // The type must be decoded before the content. The when below is exhaustive over
            // ContentType, so adding a constant requires a new branch here before the code
            // compiles.
            val type: ContentType = context.deserialize(typeJson, ContentType::class.java)
            // A missing id makes the call on null throw, which the catch turns into a null entry
            // rather than an entry without an id.
            val id = jsonObject["id"].asString
            // The creation date goes through the context, so it relies on whatever DateTime
            // adapter the Gson instance has registered.
            val datetime: DateTime = context.deserialize(jsonObject["creationDate"], DateTime::class.java)

            val content: LogbookContent = when (type) {
                ContentType.DEPOSIT -> {
                    val deposit: Deposit = context.deserialize(contentJson, Deposit::class.java)
                    DepositContent(deposit)
                }
                ContentType.WITHDRAW -> {
                    val withdraw: Withdraw = context.deserialize(contentJson, Withdraw::class.java)
                    WithdrawContent(withdraw)
                }
                ContentType.ORDER -> {
                    val order: SecurityOrder = context.deserialize(contentJson, SecurityOrder::class.java)
                    OrderContent(order)
                }
                // PROMO and PROMO_ROLLBACK decode the same CashCorrection payload and differ only
                // in the reversal flag, which is false and true respectively.
                ContentType.PROMO -> {
                    val cashCorrection: CashCorrection = context.deserialize(contentJson, CashCorrection::class.java)
                    PromoContent(cashCorrection, reversal = false)
                }
                ContentType.PROMO_ROLLBACK -> {
                    val cashCorrection: CashCorrection = context.deserialize(contentJson, CashCorrection::class.java)
                    PromoContent(cashCorrection, reversal = true)
                }
                // TO_USER_CORRECTION maps to reversal false and FROM_USER_CORRECTION to reversal
                // true; both wrap a CashCorrection in UserCorrectionContent rather than
                // PromoContent.
                ContentType.TO_USER_CORRECTION -> {
                    val cashCorrection: CashCorrection = context.deserialize(contentJson, CashCorrection::class.java)
                    UserCorrectionContent(cashCorrection, reversal = false)
                }
                ContentType.FROM_USER_CORRECTION -> {
                    val cashCorrection: CashCorrection = context.deserialize(contentJson, CashCorrection::class.java)
                    UserCorrectionContent(cashCorrection, reversal = true)
                }
                // Dividends follow the same pattern: DIVIDEND is the non-reversal case, and
                // DIVIDEND_REVERSAL sets reversal to true on the same Dividend payload.
                ContentType.DIVIDEND -> {
                    val dividend: Dividend = context.deserialize(contentJson, Dividend::class.java)
                    DividendContent(dividend, reversal = false)
                }
                ContentType.DIVIDEND_REVERSAL -> {
                    val dividend: Dividend = context.deserialize(contentJson, Dividend::class.java)
                    DividendContent(dividend, reversal = true)
                }
                // For cash corporate actions, CA_CASH_DEPOSIT has reversal false and
                // CA_CASH_REDEEM has reversal true; both decode a CashCorpAction.
                ContentType.CA_CASH_DEPOSIT -> {
                    val cashCorpAction: CashCorpAction = context.deserialize(contentJson, CashCorpAction::class.java)
                    CashCorporateActionContent(cashCorpAction, reversal = false)
                }
                ContentType.CA_CASH_REDEEM -> {
                    val cashCorpAction: CashCorpAction = context.deserialize(contentJson, CashCorpAction::class.java)
                    CashCorporateActionContent(cashCorpAction, reversal = true)
                }
                // Asset corporate actions mirror the cash pair, with CA_ASSET_REDEEM as the
                // reversal, and both decode an AssetCorpAction.
                ContentType.CA_ASSET_DEPOSIT -> {
                    val assetCorpAction: AssetCorpAction =
                        context.deserialize(contentJson, AssetCorpAction::class.java)
                    AssetCorporateActionContent(
                        assetCorpAction,
                        reversal = false
                    )
                }
                ContentType.CA_ASSET_REDEEM -> {
                    val assetCorpAction: AssetCorpAction =
                        context.deserialize(contentJson, AssetCorpAction::class.java)
                    AssetCorporateActionContent(
                        assetCorpAction,
                        reversal = true
                    )
                }
                // CASH_TAX_REFUND decodes a FinancialTransactionTax and has no reversal variant.
                ContentType.CASH_TAX_REFUND -> {
                    val financialTransactionTax: FinancialTransactionTax =
                        context.deserialize(contentJson, FinancialTransactionTax::class.java)
                    FTTContent(financialTransactionTax)
                }
                // AUTO_INVEST_FEE passes true as the second argument to AutoInvestFeeContent for
                // every entry of this type.
                ContentType.AUTO_INVEST_FEE -> {
                    val autoInvestFee: AutoInvestFee =
                        context.deserialize(contentJson, AutoInvestFee::class.java)
                    AutoInvestFeeContent(autoInvestFee, true)
                }
            }

            // The decoded ContentType is stored alongside the content, so the entry carries its
            // type both directly and through the wrapper class chosen above.
            LogbookEntry(id, content, datetime, type)
        } catch (e: Exception) {
            // Catches every Exception, including JsonParseException from nested adapters, so one
            // bad entry yields null instead of aborting the surrounding parse.
            logger.error("Couldn't deserialize object", e)
            null
        }
    }
}
