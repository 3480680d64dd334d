/*
 * Runs member injection on an activity once its context becomes available, choosing the injection
 * call from a fixed integer given at construction. The activity and the integer are set when the
 * listener is created and read unchanged in each callback, so one class can serve many activity
 * types. Each branch casts the stored activity to a narrower type before calling it, so the
 * integer must match the activity's real class.
 */
package com.tormetor.android.stocks.features.all.transfer.deposit.recurring;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.tormetor.android.stocks.common.app.StocksBaseActivity;
import com.tormetor.android.stocks.features.all.transfer.deposit.reminder.setup.BaseActivity;
import com.tormetor.android.stocks.onboarding.financialdetails.appropriateness.landing.AppropriatenessLandingInjector;

public final class RecurringDepositContextListener implements OnContextAvailableListener {
	/**
	 * The activity to inject; every branch casts it, so it must be an instance of the type that
	 * its index expects.
	 */
	public final StocksBaseActivity target;
	/**
	 * Selects the branch in onContextAvailable; values 0 to 28 have their own cases and any other
	 * value falls to the default.
	 */
	public final int index;

	public RecurringDepositContextListener(StocksBaseActivity target, int index) {
		this.index = index;
		this.target = target;
	}

	// The index tells which activity type registered this listener, so the matching injection runs
	@Override
	public final void onContextAvailable(Context context) {
		int index2 = this.index;
		StocksBaseActivity target2 = this.target;
		// Indexes 0 and 1 call injectMembers, while 16, 28 and every value outside 0 to 28 use the
		// appropriateness injector. All remaining indexes up to 27 call BaseActivity.inject. A
		// mismatched cast throws ClassCastException rather than skipping injection.
		switch (index2) {
			case 0:
				((com.tormetor.android.stocks.features.all.order.review.HiltInjectingActivity) target2).injectMembers();
				break;
			case 1:
				((com.tormetor.android.stocks.features.all.order.review.HiltInjectingActivity) target2).injectMembers();
				break;
			case 2:
				((BaseActivity) target2).inject();
				break;
			case 3:
				((BaseActivity) target2).inject();
				break;
			case 4:
				((BaseActivity) target2).inject();
				break;
			case 5:
				((BaseActivity) target2).inject();
				break;
			case 6:
				((BaseActivity) target2).inject();
				break;
			case 7:
				((BaseActivity) target2).inject();
				break;
			case 8:
				((BaseActivity) target2).inject();
				break;
			case 9:
				((BaseActivity) target2).inject();
				break;
			case 10:
				((BaseActivity) target2).inject();
				break;
			case 11:
				((BaseActivity) target2).inject();
				break;
			case 12:
				((BaseActivity) target2).inject();
				break;
			case 13:
				((BaseActivity) target2).inject();
				break;
			case 14:
				((BaseActivity) target2).inject();
				break;
			case 15:
				((BaseActivity) target2).inject();
				break;
			case 16:
				((AppropriatenessLandingInjector) target2).inject();
				break;
			case 17:
				((BaseActivity) target2).inject();
				break;
			case 18:
				((BaseActivity) target2).inject();
				break;
			case 19:
				((BaseActivity) target2).inject();
				break;
			case 20:
				((BaseActivity) target2).inject();
				break;
			case 21:
				((BaseActivity) target2).inject();
				break;
			case 22:
				((BaseActivity) target2).inject();
				break;
			case 23:
				((BaseActivity) target2).inject();
				break;
			case 24:
				((BaseActivity) target2).inject();
				break;
			case 25:
				((BaseActivity) target2).inject();
				break;
			case 26:
				((BaseActivity) target2).inject();
				break;
			case 27:
				((BaseActivity) target2).inject();
				break;
			case 28:
				((AppropriatenessLandingInjector) target2).inject();
				break;
			default:
				((AppropriatenessLandingInjector) target2).inject();
				break;
		}
	}
}
