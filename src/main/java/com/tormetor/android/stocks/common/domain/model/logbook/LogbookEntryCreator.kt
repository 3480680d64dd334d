/*
 * Builds logbook model objects from a Parcel, choosing the class by the type code fixed at
 * construction. Codes 0 to 28 each select one class, and any other code selects Withdraw. create
 * reads fields in the exact order they were written, either inline or by delegating to another
 * class's creator, and array makes an empty array of the same class. createFromParcel and newArray
 * only cast those results to T, so T must match the class that type selects.
 */
package com.tormetor.android.stocks.common.domain.model.logbook

import kotlinx.parcelize.parcelableCreator

import android.os.Parcel
import android.os.Parcelable
import com.tormetor.android.stocks.common.domain.model.money.BigMoney
import com.tormetor.android.stocks.common.domain.model.money.FxRate
import com.tormetor.android.stocks.common.domain.model.order.SecurityOrder
import org.joda.time.DateTime
import java.math.BigDecimal

/**
 * One instance serves one class, because both create and array switch on the same type. For
 * example, type 8 yields DepositEntry objects and DepositEntry arrays.
 */
class LogbookEntryCreator<T>(val type: Int) : Parcelable.Creator<T> {

	/**
	 * Returns Any because the branches yield different classes. A null from readString makes the
	 * !! throw NullPointerException, and a Serializable of another class makes the as cast throw
	 * ClassCastException.
	 */
	private fun create(parcel: Parcel): Any {
		return when (type) {
			// Entries that wrap a payload share one layout: creationDate as a Serializable
			// DateTime, then envelopId as a string, then the payload through its own creator.
			0 -> CashCorporateActionEntry(
				creationDate = parcel.readSerializable() as DateTime,
				envelopId = parcel.readString()!!,
				cashCorpAction = parcelableCreator<CashCorpAction>().createFromParcel(parcel),
			)
			// Uses the same layout as type 0, and only the resulting class differs.
			1 -> CashCorporateActionReversalEntry(
				creationDate = parcel.readSerializable() as DateTime,
				envelopId = parcel.readString()!!,
				cashCorpAction = parcelableCreator<CashCorpAction>().createFromParcel(parcel),
			)
			2 -> {
			    // CashCorrection is parcelized: its own creator reads it.
			    parcelableCreator<CashCorrection>().createFromParcel(parcel)
			}
			3 -> {
			    // CryptoAssetTransactionEntry is parcelized: its own creator reads it.
			    parcelableCreator<CryptoAssetTransactionEntry>().createFromParcel(parcel)
			}
			4 -> {
			    // CryptoAssetTransactionReversalEntry is parcelized: its own creator reads it.
			    parcelableCreator<CryptoAssetTransactionReversalEntry>().createFromParcel(parcel)
			}
			5 -> {
			    // CryptoCashTransactionEntry is parcelized: its own creator reads it.
			    parcelableCreator<CryptoCashTransactionEntry>().createFromParcel(parcel)
			}
			6 -> {
			    // CryptoCashTransactionReversalEntry is parcelized: its own creator reads it.
			    parcelableCreator<CryptoCashTransactionReversalEntry>().createFromParcel(parcel)
			}
			7 -> {
			    // Deposit is parcelized: its own creator reads it.
			    parcelableCreator<Deposit>().createFromParcel(parcel)
			}
			// DepositEntry reads the date and envelopId header before the nested Deposit, whereas
			// type 7 reads a bare Deposit with no header.
			8 -> DepositEntry(
				creationDate = parcel.readSerializable() as DateTime,
				envelopId = parcel.readString()!!,
				deposit = parcelableCreator<Deposit>().createFromParcel(parcel),
			)
			9 -> {
			    // Reads exactly what Dividend.writeToParcel writes, in the same order.
			    Dividend(
			        amount = parcelableCreator<BigMoney>().createFromParcel(parcel),
			        account = parcel.readString()!!,
			        grossDividendAmount = parcelableCreator<BigMoney>().createFromParcel(parcel),
			        netDividendAmount = parcelableCreator<BigMoney>().createFromParcel(parcel),
			        eligibleShares = parcel.readSerializable() as BigDecimal,
			        cumDate = parcel.readSerializable() as DateTime,
			        grossDividendPerShare = parcelableCreator<BigMoney>().createFromParcel(parcel),
			        taxAmount = parcelableCreator<BigMoney>().createFromParcel(parcel),
			        fxRate = parcelableCreator<FxRate>().createFromParcel(parcel),
			        payDate = parcel.readSerializable() as DateTime,
			        valueDate = parcel.readSerializable() as DateTime,
			        productName = parcel.readString()!!
			    )
			}
			// The header is followed by a nested Dividend read by Dividend.CREATOR, and type 11
			// uses the same layout for the reversal class.
			10 -> DividendEntry(
				creationDate = parcel.readSerializable() as DateTime,
				envelopId = parcel.readString()!!,
				dividend = Dividend.CREATOR.createFromParcel(parcel),
			)
			11 -> DividendReversalEntry(
				creationDate = parcel.readSerializable() as DateTime,
				envelopId = parcel.readString()!!,
				dividend = Dividend.CREATOR.createFromParcel(parcel),
			)
			12 -> {
			    // Reads exactly what FTTEntry.writeToParcel writes, in the same order.
			    FTTEntry(
			        creationDate = parcel.readSerializable() as DateTime,
			        envelopId = parcel.readString()!!,
			        financialTransactionTax = parcelableCreator<FinancialTransactionTax>().createFromParcel(parcel)
			    )
			}
			// Has no header. The eight fields are read in the order virtualLedgerId, amount, isin,
			// taxPercentage, tradeDate, settlementDate, transactionId, stockName, and the writer
			// must use that same order because nothing in a parcel is named.
			13 -> FinancialTransactionTax(
				virtualLedgerId = parcel.readString()!!,
				amount = BigMoney.CREATOR.createFromParcel(parcel),
				isin = parcel.readString()!!,
				taxPercentage = parcel.readSerializable() as BigDecimal,
				tradeDate = parcel.readSerializable() as DateTime,
				settlementDate = parcel.readSerializable() as DateTime,
				transactionId = parcel.readString()!!,
				stockName = parcel.readString()!!,
			)
			// Single-field payloads such as this one and MonthlyFee at type 19 hold only a
			// BigMoney, read by BigMoney.CREATOR.
			14 -> InterestOnCash(amount = BigMoney.CREATOR.createFromParcel(parcel))
			15 -> InterestOnCashEntry(
				creationDate = parcel.readSerializable() as DateTime,
				envelopId = parcel.readString()!!,
				interestOnCash = InterestOnCash.CREATOR.createFromParcel(parcel),
			)
			// An int count comes first. Each element is then read with Logbook's class loader and
			// must be non-null, and a negative count makes List throw IllegalArgumentException.
			16 -> {
			    // Reads exactly what Logbook.writeToParcel writes, in the same order.
			    Logbook(
			        logbookEntries = List(parcel.readInt()) { parcel.readParcelable<LogbookEntry>(Logbook::class.java.classLoader)!! }
			    )
			}
			17 -> {
			    // Reads exactly what ManufacturedDividendEntry.writeToParcel writes, in the same order.
			    ManufacturedDividendEntry(
			        creationDate = parcel.readSerializable() as DateTime,
			        envelopId = parcel.readString()!!,
			        dividend = parcelableCreator<Dividend>().createFromParcel(parcel)
			    )
			}
			18 -> {
			    // Reads exactly what ManufacturedDividendReversalEntry.writeToParcel writes, in the same order.
			    ManufacturedDividendReversalEntry(
			        creationDate = parcel.readSerializable() as DateTime,
			        envelopId = parcel.readString()!!,
			        dividend = parcelableCreator<Dividend>().createFromParcel(parcel)
			    )
			}
			19 -> MonthlyFee(amount = BigMoney.CREATOR.createFromParcel(parcel))
			20 -> MonthlyFeeEntry(
				creationDate = parcel.readSerializable() as DateTime,
				envelopId = parcel.readString()!!,
				monthlyFee = MonthlyFee.CREATOR.createFromParcel(parcel),
			)
			// After the usual header, the payload is a SecurityOrder read by its CREATOR.
			21 -> OrderEntry(
				creationDate = parcel.readSerializable() as DateTime,
				envelopId = parcel.readString()!!,
				order = SecurityOrder.CREATOR.createFromParcel(parcel),
			)
			22 -> {
			    // Reads exactly what PromoEntry.writeToParcel writes, in the same order.
			    PromoEntry(
			        creationDate = parcel.readSerializable() as DateTime,
			        envelopId = parcel.readString()!!,
			        cashCorrection = parcelableCreator<CashCorrection>().createFromParcel(parcel)
			    )
			}
			23 -> {
			    // PromoRollbackEntry is parcelized: its own creator reads it.
			    parcelableCreator<PromoRollbackEntry>().createFromParcel(parcel)
			}
			// Has no header. The fields are read as savingsPlanOrderId string, amount,
			// transactionDate, valueDate and transactionId string, in that order.
			24 -> SavingsPlanFee(
				savingsPlanOrderId = parcel.readString()!!,
				amount = BigMoney.CREATOR.createFromParcel(parcel),
				transactionDate = parcel.readSerializable() as DateTime,
				valueDate = parcel.readSerializable() as DateTime,
				transactionId = parcel.readString()!!,
			)
			25 -> {
			    // SavingsPlanFeeEntry is parcelized: its own creator reads it.
			    parcelableCreator<SavingsPlanFeeEntry>().createFromParcel(parcel)
			}
			// Reads the header only, creationDate and envelopId, with no payload after it.
			26 -> UnknownEntry(
				creationDate = parcel.readSerializable() as DateTime,
				envelopId = parcel.readString()!!,
			)
			27 -> {
			    // UserCorrectionEntry is parcelized: its own creator reads it.
			    parcelableCreator<UserCorrectionEntry>().createFromParcel(parcel)
			}
			28 -> {
			    // UserCorrectionReversalEntry is parcelized: its own creator reads it.
			    parcelableCreator<UserCorrectionReversalEntry>().createFromParcel(parcel)
			}
			else -> {
			    // Withdraw is parcelized: its own creator reads it.
			    parcelableCreator<Withdraw>().createFromParcel(parcel)
			}
		}
	}

	/**
	 * Each array's element class matches what create returns for the same code. Codes outside 0 to
	 * 28 give Withdraw arrays, as create's else branch does.
	 */
	private fun array(size: Int): Array<out Any?> {
		return when (type) {
			0 -> arrayOfNulls<CashCorporateActionEntry>(size)
			1 -> arrayOfNulls<CashCorporateActionReversalEntry>(size)
			2 -> arrayOfNulls<CashCorrection>(size)
			3 -> arrayOfNulls<CryptoAssetTransactionEntry>(size)
			4 -> arrayOfNulls<CryptoAssetTransactionReversalEntry>(size)
			5 -> arrayOfNulls<CryptoCashTransactionEntry>(size)
			6 -> arrayOfNulls<CryptoCashTransactionReversalEntry>(size)
			7 -> arrayOfNulls<Deposit>(size)
			8 -> arrayOfNulls<DepositEntry>(size)
			9 -> arrayOfNulls<Dividend>(size)
			10 -> arrayOfNulls<DividendEntry>(size)
			11 -> arrayOfNulls<DividendReversalEntry>(size)
			12 -> arrayOfNulls<FTTEntry>(size)
			13 -> arrayOfNulls<FinancialTransactionTax>(size)
			14 -> arrayOfNulls<InterestOnCash>(size)
			15 -> arrayOfNulls<InterestOnCashEntry>(size)
			16 -> arrayOfNulls<Logbook>(size)
			17 -> arrayOfNulls<ManufacturedDividendEntry>(size)
			18 -> arrayOfNulls<ManufacturedDividendReversalEntry>(size)
			19 -> arrayOfNulls<MonthlyFee>(size)
			20 -> arrayOfNulls<MonthlyFeeEntry>(size)
			21 -> arrayOfNulls<OrderEntry>(size)
			22 -> arrayOfNulls<PromoEntry>(size)
			23 -> arrayOfNulls<PromoRollbackEntry>(size)
			24 -> arrayOfNulls<SavingsPlanFee>(size)
			25 -> arrayOfNulls<SavingsPlanFeeEntry>(size)
			26 -> arrayOfNulls<UnknownEntry>(size)
			27 -> arrayOfNulls<UserCorrectionEntry>(size)
			28 -> arrayOfNulls<UserCorrectionReversalEntry>(size)
			else -> arrayOfNulls<Withdraw>(size)
		}
	}

	/**
	 * The cast is unchecked because of erasure, so a mismatch between T and type is not caught
	 * here but only where the caller first uses the result as T.
	 */
	@Suppress("UNCHECKED_CAST")
	override fun createFromParcel(source: Parcel): T = create(source) as T

	/**
	 * This is the same unchecked cast, and newArray(0) yields an empty array of the chosen class.
	 */
	@Suppress("UNCHECKED_CAST")
	override fun newArray(size: Int): Array<T?> = array(size) as Array<T?>
}
