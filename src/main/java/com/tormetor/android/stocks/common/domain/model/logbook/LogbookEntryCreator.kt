package com.tormetor.android.stocks.common.domain.model.logbook

import android.os.Parcel
import android.os.Parcelable
import com.tormetor.android.stocks.common.domain.model.money.BigMoney
import com.tormetor.android.stocks.common.domain.model.money.FxRate
import com.tormetor.android.stocks.common.domain.model.order.SecurityOrder
import org.joda.time.DateTime
import java.math.BigDecimal

/**
 * There is one creator per type code. The same code picks the class in both createFromParcel and
 * newArray, so the two tables must stay aligned.
 */
class LogbookEntryCreator(val type: Int) : Parcelable.Creator<Any> {

	/**
	 * Fields are read in exactly the order they were written. Moving one read shifts every later
	 * field onto the wrong value.
	 */
	override fun createFromParcel(parcel: Parcel): Any {
		// Codes 0..28 each name a class. Every other value, including negatives, builds a
		// Withdraw.
		return when (type) {
			// Entry types begin with creationDate, then envelopId, then their payload.
			// readString()!! throws NullPointerException if a null string was written, and the
			// DateTime cast throws ClassCastException on any other serialized type.
			0 -> CashCorporateActionEntry(
				creationDate = parcel.readSerializable() as DateTime,
				envelopId = parcel.readString()!!,
				cashCorpAction = CashCorpAction.CREATOR.createFromParcel(parcel),
			)
			1 -> CashCorporateActionReversalEntry(
				creationDate = parcel.readSerializable() as DateTime,
				envelopId = parcel.readString()!!,
				cashCorpAction = CashCorpAction.CREATOR.createFromParcel(parcel),
			)
			// Nested models are read through their own CREATOR with no class marker in between, so
			// the payload layout is fixed by the declared type alone.
			2 -> CashCorrection(
				amount = BigMoney.CREATOR.createFromParcel(parcel),
				notes = parcel.readString()!!,
			)
			3 -> CryptoAssetTransactionEntry(
				creationDate = parcel.readSerializable() as DateTime,
				envelopId = parcel.readString()!!,
				assetTransaction = AssetCorpAction.CREATOR.createFromParcel(parcel),
			)
			4 -> CryptoAssetTransactionReversalEntry(
				creationDate = parcel.readSerializable() as DateTime,
				envelopId = parcel.readString()!!,
				assetTransaction = AssetCorpAction.CREATOR.createFromParcel(parcel),
			)
			5 -> CryptoCashTransactionEntry(
				creationDate = parcel.readSerializable() as DateTime,
				envelopId = parcel.readString()!!,
				cryptoCashTransaction = CashCorpAction.CREATOR.createFromParcel(parcel)
			)
			6 -> CryptoCashTransactionReversalEntry(
				creationDate = parcel.readSerializable() as DateTime,
				envelopId = parcel.readString()!!,
				cryptoCashTransaction = CashCorpAction.CREATOR.createFromParcel(parcel)
			)
			// status is stored by enum name. valueOf throws IllegalArgumentException for a name
			// DepositType does not declare.
			7 -> Deposit(
				feeAmount = BigMoney.CREATOR.createFromParcel(parcel),
				status = DepositType.valueOf(parcel.readString()!!),
				bankAccountIBAN = parcel.readString()!!,
				wireCode = parcel.readString()!!,
				bankAccountOwner = parcel.readString()!!,
				depositId = parcel.readString()!!,
				totalAmount = BigMoney.CREATOR.createFromParcel(parcel),
			)
			8 -> DepositEntry(
				creationDate = parcel.readSerializable() as DateTime,
				envelopId = parcel.readString()!!,
				deposit = Deposit.CREATOR.createFromParcel(parcel),
			)
			9 -> Dividend(
				grossAmount = BigMoney.CREATOR.createFromParcel(parcel),
				isin = parcel.readString()!!,
				taxAmount = BigMoney.CREATOR.createFromParcel(parcel),
				netAmount = BigMoney.CREATOR.createFromParcel(parcel),
				amountPerSecurity = parcel.readSerializable() as BigDecimal,
				payDate = parcel.readSerializable() as DateTime,
				settlementAmount = BigMoney.CREATOR.createFromParcel(parcel),
				virtualLedgerId = BigMoney.CREATOR.createFromParcel(parcel),
				fxRate = FxRate.CREATOR.createFromParcel(parcel),
				settlementDate = parcel.readSerializable() as DateTime,
				transactionDate = parcel.readSerializable() as DateTime,
				transactionId = parcel.readString()!!,
			)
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
			12 -> FTTEntry(
				creationDate = parcel.readSerializable() as DateTime,
				envelopId = parcel.readString()!!,
				ftt = FinancialTransactionTax.CREATOR.createFromParcel(parcel),
			)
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
			14 -> InterestOnCash(amount = BigMoney.CREATOR.createFromParcel(parcel))
			15 -> InterestOnCashEntry(
				creationDate = parcel.readSerializable() as DateTime,
				envelopId = parcel.readString()!!,
				interestOnCash = InterestOnCash.CREATOR.createFromParcel(parcel),
			)
			// A list is a count followed by that many parcelables. A zero count yields an empty
			// Logbook, and a negative one makes the ArrayList constructor throw
			// IllegalArgumentException.
			16 -> {
				val size = parcel.readInt()
				val entries = ArrayList<Parcelable?>(size)
				for (i in 0 until size) {
					// Unlike the nested CREATOR reads, readParcelable resolves each element's
					// concrete class from the parcel, so different entry types can share one list.
					// Logbook's class loader is used for that lookup, and an element may come back
					// null.
					entries.add(parcel.readParcelable(Logbook::class.java.classLoader))
				}
				Logbook(entries)
			}
			17 -> ManufacturedDividendEntry(
				creationDate = parcel.readSerializable() as DateTime,
				envelopId = parcel.readString()!!,
				manufacturedDividend = Dividend.CREATOR.createFromParcel(parcel)
			)
			18 -> ManufacturedDividendReversalEntry(
				creationDate = parcel.readSerializable() as DateTime,
				envelopId = parcel.readString()!!,
				manufacturedDividendReversal = Dividend.CREATOR.createFromParcel(parcel)
			)
			19 -> MonthlyFee(amount = BigMoney.CREATOR.createFromParcel(parcel))
			20 -> MonthlyFeeEntry(
				creationDate = parcel.readSerializable() as DateTime,
				envelopId = parcel.readString()!!,
				monthlyFee = MonthlyFee.CREATOR.createFromParcel(parcel),
			)
			21 -> OrderEntry(
				creationDate = parcel.readSerializable() as DateTime,
				envelopId = parcel.readString()!!,
				order = SecurityOrder.CREATOR.createFromParcel(parcel),
			)
			22 -> PromoEntry(
				creationDate = parcel.readSerializable() as DateTime,
				envelopId = parcel.readString()!!,
				promo = CashCorrection.CREATOR.createFromParcel(parcel),
			)
			23 -> PromoRollbackEntry(
				creationDate = parcel.readSerializable() as DateTime,
				envelopId = parcel.readString()!!,
				promoRollback = CashCorrection.CREATOR.createFromParcel(parcel),
			)
			// The five fields are read in the same order as the SavingsPlanFee serializer indices.
			24 -> SavingsPlanFee(
				savingsPlanOrderId = parcel.readString()!!,
				amount = BigMoney.CREATOR.createFromParcel(parcel),
				transactionDate = parcel.readSerializable() as DateTime,
				valueDate = parcel.readSerializable() as DateTime,
				transactionId = parcel.readString()!!,
			)
			25 -> SavingsPlanFeeEntry(
				creationDate = parcel.readSerializable() as DateTime,
				envelopId = parcel.readString()!!,
				fee = SavingsPlanFee.CREATOR.createFromParcel(parcel)
			)
			26 -> UnknownEntry(
				creationDate = parcel.readSerializable() as DateTime,
				envelopId = parcel.readString()!!,
			)
			27 -> UserCorrectionEntry(
				creationDate = parcel.readSerializable() as DateTime,
				envelopId = parcel.readString()!!,
				userCorrection = CashCorrection.CREATOR.createFromParcel(parcel),
			)
			28 -> UserCorrectionReversalEntry(
				creationDate = parcel.readSerializable() as DateTime,
				envelopId = parcel.readString()!!,
				userCorrectionReversal = CashCorrection.CREATOR.createFromParcel(parcel),
			)
			else -> Withdraw(
				feeAmount = BigMoney.CREATOR.createFromParcel(parcel),
				bankAccountOwner = parcel.readString()!!,
				IBAN = parcel.readString()!!,
				withdrawAmount = BigMoney.CREATOR.createFromParcel(parcel),
			)
		}
	}

	/**
	 * Returns an array typed for the class that createFromParcel builds for this code.
	 */
	override fun newArray(size: Int): Array<out Any?> {
		// Codes outside 0..28 fall back to Withdraw, as in createFromParcel.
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
}
