/*
 * Forwards each CompoundButton checked-state change, with the same button and flag, to the wrapped
 * CheckedListener; the adapter keeps no other state.
 */
package app.callbacks;

import android.widget.CompoundButton;

public final class CompoundButtonCheckAdapter implements CompoundButton.OnCheckedChangeListener {
   public final CheckedListener listener;

   public CompoundButtonCheckAdapter(CheckedListener listener) {
      this.listener = listener;
   }

   @Override
   public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
      this.listener.onToggled(buttonView, isChecked);
   }
}
