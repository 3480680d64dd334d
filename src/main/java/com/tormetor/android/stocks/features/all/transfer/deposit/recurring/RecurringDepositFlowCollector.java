/*
 * Receives integers from a coroutine flow and forwards each one to a stored callback. Depending on
 * the kind chosen at construction, the value arrives either turned into one of three option
 * objects or as a boxed Integer. emit unboxes the value and hands it to dispatch, which does the
 * conversion and returns Unit on every path without suspending.
 */
package com.tormetor.android.stocks.features.all.transfer.deposit.recurring;

import option.FirstOption;
import option.IndexedOption;
import option.SecondOption;
import option.ThirdOption;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.flow.FlowCollector;

public final class RecurringDepositFlowCollector implements FlowCollector {
	public final int kind;
	public final Function1 callback;

	public RecurringDepositFlowCollector(Function1 callback, int kind) {
		this.kind = kind;
		this.callback = callback;
	}

	// Kind 0 maps positions 0 to 2 to an option and ignores others; any other kind passes the value on
	public final Object dispatch(int value, Continuation continuation) {
		Unit unit = Unit.INSTANCE;
		int currentKind = this.kind;
		Function1 target = this.callback;
		// For kind 0, value 1 yields a new SecondOption each time, while value 5 returns before
		// the callback is reached.
		switch (currentKind) {
			case 0:
				if (value != 0) {
					if (value != 1) {
						if (value != 2) {
							return unit;
						}

						IndexedOption third = new ThirdOption();
						target.invoke(third);
						return unit;
					}

					IndexedOption second = new SecondOption();
					target.invoke(second);
					return unit;
				}

				IndexedOption first = new FirstOption();
				target.invoke(first);
				return unit;
			default:
				target.invoke(new Integer(value));
				return unit;
		}
	}

	@Override
	public final Object emit(Object value, Continuation continuation) {
		int currentKind = this.kind;
		Unit unit = Unit.INSTANCE;
		switch (currentKind) {
			case 0:
				// The value must be a Number or a ClassCastException is thrown; a Long or Double
				// is narrowed by intValue before dispatch sees it.
				this.dispatch(((Number)value).intValue(), continuation);
				return unit;
			default:
				this.dispatch(((Number)value).intValue(), continuation);
				return unit;
		}
	}
}
