/*
 * Runs member injection on an activity once its context becomes available. It picks the activity
 * type from an integer variant fixed at construction. The androidx context-aware machinery calls
 * onContextAvailable. The switch then casts the stored StocksBaseActivity to one of two
 * HiltInjectingActivity types from different packages and calls that type's own injection method:
 * injectActivity for the alert-detail type, injectMembers for the order review type.
 */
package com.tormetor.android.stocks.features.all.order.confirmation;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.tormetor.android.stocks.common.app.StocksBaseActivity;
import com.tormetor.android.stocks.features.all.alert.detail.HiltInjectingActivity;

public final class ConfirmationContextListener implements OnContextAvailableListener {
  /**
   * Selects which activity type the target is cast to. The field is final, so a listener's choice
   * never changes after construction.
   */
  public final int variant;

  /**
   * Activity whose members get injected. It must really be an instance of the type its variant
   * selects, or the cast in onContextAvailable fails.
   */
  public final StocksBaseActivity target;

  /**
   * Stores both values without checks. A null target passes the cast but throws
   * NullPointerException when the injection method is called on it.
   */
  public ConfirmationContextListener(StocksBaseActivity target, int variant) {
    this.variant = variant;
    this.target = target;
  }

  /**
   * The Context argument is never read. What runs depends only on the two fields stored at
   * construction.
   */
  @Override
  public final void onContextAvailable(Context context) {
    // Variants 0 and 1 need a HiltInjectingActivity. Every other value, including negatives and
    // anything above 28, needs the order review HiltInjectingActivity. A target of the wrong type
    // throws ClassCastException here.
    switch (variant) {
      // Example: variant 0 with an alert-detail HiltInjectingActivity calls injectActivity, but
      // variant 0 with any other activity subclass throws at this cast.
      case 0:  ((HiltInjectingActivity) target).injectActivity();
 break;
      case 1:  ((HiltInjectingActivity) target).injectActivity();
 break;
      // Cases 2 through 28 and default run identical statements. A change to the review path has
      // to be repeated in each of them, or variants in that range will start to behave
      // differently.
      case 2:  ((com.tormetor.android.stocks.features.all.order.review.HiltInjectingActivity) target).injectMembers();
 break;
      case 3:  ((com.tormetor.android.stocks.features.all.order.review.HiltInjectingActivity) target).injectMembers();
 break;
      case 4:  ((com.tormetor.android.stocks.features.all.order.review.HiltInjectingActivity) target).injectMembers();
 break;
      case 5:  ((com.tormetor.android.stocks.features.all.order.review.HiltInjectingActivity) target).injectMembers();
 break;
      case 6:  ((com.tormetor.android.stocks.features.all.order.review.HiltInjectingActivity) target).injectMembers();
 break;
      case 7:  ((com.tormetor.android.stocks.features.all.order.review.HiltInjectingActivity) target).injectMembers();
 break;
      case 8:  ((com.tormetor.android.stocks.features.all.order.review.HiltInjectingActivity) target).injectMembers();
 break;
      case 9:  ((com.tormetor.android.stocks.features.all.order.review.HiltInjectingActivity) target).injectMembers();
 break;
      case 10:  ((com.tormetor.android.stocks.features.all.order.review.HiltInjectingActivity) target).injectMembers();
 break;
      case 11:  ((com.tormetor.android.stocks.features.all.order.review.HiltInjectingActivity) target).injectMembers();
 break;
      case 12:  ((com.tormetor.android.stocks.features.all.order.review.HiltInjectingActivity) target).injectMembers();
 break;
      case 13:  ((com.tormetor.android.stocks.features.all.order.review.HiltInjectingActivity) target).injectMembers();
 break;
      case 14:  ((com.tormetor.android.stocks.features.all.order.review.HiltInjectingActivity) target).injectMembers();
 break;
      case 15:  ((com.tormetor.android.stocks.features.all.order.review.HiltInjectingActivity) target).injectMembers();
 break;
      case 16:  ((com.tormetor.android.stocks.features.all.order.review.HiltInjectingActivity) target).injectMembers();
 break;
      case 17:  ((com.tormetor.android.stocks.features.all.order.review.HiltInjectingActivity) target).injectMembers();
 break;
      case 18:  ((com.tormetor.android.stocks.features.all.order.review.HiltInjectingActivity) target).injectMembers();
 break;
      case 19:  ((com.tormetor.android.stocks.features.all.order.review.HiltInjectingActivity) target).injectMembers();
 break;
      case 20:  ((com.tormetor.android.stocks.features.all.order.review.HiltInjectingActivity) target).injectMembers();
 break;
      case 21:  ((com.tormetor.android.stocks.features.all.order.review.HiltInjectingActivity) target).injectMembers();
 break;
      case 22:  ((com.tormetor.android.stocks.features.all.order.review.HiltInjectingActivity) target).injectMembers();
 break;
      case 23:  ((com.tormetor.android.stocks.features.all.order.review.HiltInjectingActivity) target).injectMembers();
 break;
      case 24:  ((com.tormetor.android.stocks.features.all.order.review.HiltInjectingActivity) target).injectMembers();
 break;
      case 25:  ((com.tormetor.android.stocks.features.all.order.review.HiltInjectingActivity) target).injectMembers();
 break;
      case 26:  ((com.tormetor.android.stocks.features.all.order.review.HiltInjectingActivity) target).injectMembers();
 break;
      case 27:  ((com.tormetor.android.stocks.features.all.order.review.HiltInjectingActivity) target).injectMembers();
 break;
      case 28:  ((com.tormetor.android.stocks.features.all.order.review.HiltInjectingActivity) target).injectMembers();
 break;
      // Any variant not listed above falls through to the order review HiltInjectingActivity cast.
      default:  ((com.tormetor.android.stocks.features.all.order.review.HiltInjectingActivity) target).injectMembers();
 break;
    }

  }
}
