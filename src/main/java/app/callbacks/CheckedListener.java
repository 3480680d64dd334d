/*
 * Callback taking a compound button and its new checked state.
 */
package app.callbacks;

import android.widget.CompoundButton;

public interface CheckedListener {
   void onToggled(CompoundButton button, boolean isChecked);
}
