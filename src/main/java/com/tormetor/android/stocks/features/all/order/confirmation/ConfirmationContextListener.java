package com.tormetor.android.stocks.features.all.order.confirmation;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.tormetor.android.stocks.common.app.StocksBaseActivity;
import com.tormetor.android.stocks.features.all.alert.detail.HiltInjectingActivity;
import com.tormetor.android.stocks.features.all.order.review.ReviewActivity;

/**
 * Runs member injection on the target once a context becomes available, choosing the injection
 * call by variant.
 */
public final class ConfirmationContextListener implements OnContextAvailableListener {
  public final int variant;

  public final StocksBaseActivity target;

  /**
   * The variant decides which type the target is cast to, so the two must agree.
   */
  public ConfirmationContextListener(StocksBaseActivity target, int variant) {
    this.variant = variant;
    this.target = target;
  }

  @Override
  public final void onContextAvailable(Context context) {
    // Variants 0 and 1 need a HiltInjectingActivity. Every other value, including negatives and
    // anything above 28, needs a ReviewActivity. A target of the wrong type throws
    // ClassCastException here.
    switch (variant) {
      case 0:  ((HiltInjectingActivity) target).injectActivity();
 break;
      case 1:  ((HiltInjectingActivity) target).injectActivity();
 break;
      case 2:  ((ReviewActivity) target).injectMembers();
 break;
      case 3:  ((ReviewActivity) target).injectMembers();
 break;
      case 4:  ((ReviewActivity) target).injectMembers();
 break;
      case 5:  ((ReviewActivity) target).injectMembers();
 break;
      case 6:  ((ReviewActivity) target).injectMembers();
 break;
      case 7:  ((ReviewActivity) target).injectMembers();
 break;
      case 8:  ((ReviewActivity) target).injectMembers();
 break;
      case 9:  ((ReviewActivity) target).injectMembers();
 break;
      case 10:  ((ReviewActivity) target).injectMembers();
 break;
      case 11:  ((ReviewActivity) target).injectMembers();
 break;
      case 12:  ((ReviewActivity) target).injectMembers();
 break;
      case 13:  ((ReviewActivity) target).injectMembers();
 break;
      case 14:  ((ReviewActivity) target).injectMembers();
 break;
      case 15:  ((ReviewActivity) target).injectMembers();
 break;
      case 16:  ((ReviewActivity) target).injectMembers();
 break;
      case 17:  ((ReviewActivity) target).injectMembers();
 break;
      case 18:  ((ReviewActivity) target).injectMembers();
 break;
      case 19:  ((ReviewActivity) target).injectMembers();
 break;
      case 20:  ((ReviewActivity) target).injectMembers();
 break;
      case 21:  ((ReviewActivity) target).injectMembers();
 break;
      case 22:  ((ReviewActivity) target).injectMembers();
 break;
      case 23:  ((ReviewActivity) target).injectMembers();
 break;
      case 24:  ((ReviewActivity) target).injectMembers();
 break;
      case 25:  ((ReviewActivity) target).injectMembers();
 break;
      case 26:  ((ReviewActivity) target).injectMembers();
 break;
      case 27:  ((ReviewActivity) target).injectMembers();
 break;
      case 28:  ((ReviewActivity) target).injectMembers();
 break;
      // Any variant not listed above falls through to the ReviewActivity cast.
      default:  ((ReviewActivity) target).injectMembers();
 break;
    }

  }
}
