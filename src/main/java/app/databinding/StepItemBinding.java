/*
 * Binds a list item layout whose relative layout root holds a step-name text and a checkbox,
 * handing those two views to TitleBodyBaseBinding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tormetor.android.stocks.R;

import app.binding.TitleBodyBaseBinding;

/**
 * This layout binds no data. executeBindings() only clears the flags, and onFieldChange() never reports a change.
 */
public final class StepItemBinding extends TitleBodyBaseBinding {
   /**
    * Places stepName at index 1 and checkbox at index 2 of the three-entry array from mapBindings,
    * with the root at index 0; this fixes the casts in the private constructor.
    */
   public static final SparseIntArray sStepIds = new SparseIntArray();
   public long dirtyFlags = -1L;

   static {
      sStepIds.put(R.id.stepName, 1);
      sStepIds.put(R.id.checkbox, 2);
   }

   public StepItemBinding(View view) {
      this(view, androidx.databinding.ViewDataBinding.mapBindings(null, view, 3, null, sStepIds));
   }

   private StepItemBinding(View view, Object[] bindings) {
      super(null, view, (CheckBox) bindings[2], (TextView) bindings[1]);
      ((RelativeLayout) bindings[0]).setTag(null);
      view.setTag(R.id.dataBinding, this);
      this.invalidateAll();
   }

   @Override
   public final boolean setVariable(int variableId, Object variable) {
      // Every variable is accepted and dropped, since nothing in the layout reads one.
      return true;
   }

   @Override
   public final void executeBindings() {
      synchronized (this) {
         this.dirtyFlags = 0L;
      }
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized (this) {
         return this.dirtyFlags != 0L;
      }
   }

   @Override
   public final void invalidateAll() {
      synchronized (this) {
         // Any nonzero value would do here: executeBindings only resets the flags, so the bit
         // merely marks a pass as pending.
         this.dirtyFlags = 1L;
      }
      this.requestRebind();
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }
}
