package com.tormetor.android.stocks.common.domain.model.logbook

/**
 * A logbook entry whose amount moves cash or assets in or out of the account. Each entry type sets
 * the one flag its kind uses (a reversal, a deduction, or a debited correction or fee) when the
 * amount is taken from the account; the screens then show it with a minus sign.
 */
interface CashEntry {
    val isReversal: Boolean get() = false
    val isDeduction: Boolean get() = false
    val isCredit: Boolean get() = false

    fun isNegative(): Boolean = isReversal || isDeduction || isCredit
}

typealias DividendSource = CashEntry

/** A dividend payment or its reversal. */
interface DividendHolder : CashEntry {
    val dividend: Dividend
}

/** A corporate action paid in cash, or a crypto cash transaction. */
interface CashCorpActionHolder : CashEntry {
    val cashCorpAction: CashCorpAction
}

/** A corporate action delivering assets, or a crypto asset transaction. */
interface AssetCorpActionEntry : CashEntry {
    val assetCorpAction: AssetCorpAction
}

/** A promo credit or its rollback. */
interface FeeEntry : CashEntry {
    val cashCorrection: CashCorrection
}

/** A cash correction by the broker or its reversal. */
interface TransferEntry : CashEntry {
    val cashCorrection: CashCorrection
}
