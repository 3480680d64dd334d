/*
 * Touch listener whose behaviour is picked by an integer id fixed at construction. onTouch reads a
 * static field of one of two activity classes and reports the event as handled.
 */
package com.tormetor.android.stocks.features.all.transfer.deposit.direct;

import android.view.MotionEvent;
import android.view.View;

import com.tormetor.android.stocks.features.all.portfolio.overview.IntentFactory;
import com.tormetor.android.stocks.features.all.transfer.withdraw.WithdrawActivity;

import java.util.List;

public final class DirectDepositTouchListener implements View.OnTouchListener {
   public final int listenerId;

   public DirectDepositTouchListener(int listenerId) {
      this.listenerId = listenerId;
   }

   // Consumes every touch; reading the static field makes sure the owning activity class is initialized.
   @Override
   public final boolean onTouch(View v, MotionEvent event) {
      // Id 0 reads DirectDepositActivity.listItems. Any other id, such as 1 or -1, falls to the
      // default and reads WithdrawActivity.intentFactory instead.
      switch (this.listenerId) {
         case 0: {
            List list = DirectDepositActivity.listItems;
            return true;
         }
         default: {
            IntentFactory intentFactory = WithdrawActivity.intentFactory;
            return true;
         }
      }
   }
}
