/*
 * Forwards RadioGroup selection changes to a SelectionListener and tags each one with the fixed
 * groupId given at construction, so one listener can tell several groups apart; the RadioGroup
 * itself is not passed on.
 */
package app.callbacks;

import android.widget.RadioGroup;

public final class RadioGroupSelectionAdapter implements RadioGroup.OnCheckedChangeListener {
   public final SelectionListener selectionListener;
   public final int groupId;

   public RadioGroupSelectionAdapter(SelectionListener selectionListener, int groupId) {
      this.selectionListener = selectionListener;
      this.groupId = groupId;
   }

   @Override
   public final void onCheckedChanged(RadioGroup group, int checkedId) {
      this.selectionListener.onSelectionChanged(this.groupId, checkedId);
   }
}
