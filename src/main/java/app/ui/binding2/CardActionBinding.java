/*
 * Data binding for a card with a title, a description and two buttons. The constructor maps the
 * views, marks the binding dirty and requests a rebind. executeBindings then attaches two click
 * callbacks, and onClick routes their source ids to the tracker's allow or deny handler.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.listener.ClickCallback;
import app.ui.click.ClickHandler;

import com.tormetor.android.stocks.R;
import com.tormetor.android.stocks.analytics.tracking.TrackingPermissionDialog;
import com.google.android.material.button.MaterialButton;

public final class CardActionBinding extends ViewBindingBase implements ClickHandler {
   public static final SparseIntArray viewIdIndices;
   public long dirtyFlags;
   public final ClickCallback firstClickListener;
   public final ClickCallback secondClickListener;

   static {
      // Only the title and description are found by view id, in slots 3 and 4. Slots 0 to 2 hold
      // the root and the two buttons.
      SparseIntArray indices = new SparseIntArray();
      viewIdIndices = indices;
      indices.put(R.id.title_text_view, 3);
      viewIdIndices.put(R.id.description_text_view, 4);
   }

   public CardActionBinding(View view) {
       // The array has five slots, numbered 0 to 4, to match the indices used above.
       this(view, ViewDataBinding.mapBindings(null, view, 5, null, viewIdIndices));
   }

   private CardActionBinding(View view, Object[] bindings) {
       // The description (slot 4) is passed as firstLabel and the title (slot 3) as secondLabel.
       super(view, (TextView)bindings[4], (TextView)bindings[3], (MaterialButton)bindings[1], (MaterialButton)bindings[2], null);
      // All bits are set, so hasPendingBindings() reports pending work until executeBindings() first runs.
      this.dirtyFlags = -1L;
      this.firstButton.setTag(null);
      ((ConstraintLayout)bindings[0]).setTag(null);
      this.secondButton.setTag(null);
      view.setTag(R.id.dataBinding, this);
      // The ids 1 and 2 match the sourceId values that onClick tells apart.
      this.firstClickListener = new ClickCallback(1, 0, this);
      this.secondClickListener = new ClickCallback(2, 0, this);
      // This replaces the -1 set above with flag 2, which is what executeBindings checks before it
      // attaches the listeners.
      this.invalidateAll();
   }

   @Override
   public final boolean setVariable(int variableId, Object observable) {
      // The binding declares no variables, so it rejects every variable id.
      return false;
   }

   @Override
   public final void executeBindings() {
      long flags;
      // The flags are read and cleared in one locked step, so a concurrent invalidateAll() is not lost.
      synchronized(this) {
         flags = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }

      // Bit 2 is the only flag invalidateAll() sets, so listeners are attached only after a full rebind
      // request.
      if ((flags & 2L) != 0L) {
         this.firstButton.setOnClickListener(this.firstClickListener);
         this.secondButton.setOnClickListener(this.secondClickListener);
      }

   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized(this) {
         boolean pending = false;
         // Any nonzero flag value counts as pending work.
         if (this.dirtyFlags != 0L) {
            pending = true;
         }
         return pending;
      }
   }

   @Override
   public final void invalidateAll() {
      synchronized(this) {
         this.dirtyFlags = 2L;
      }

      this.requestRebind();
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // No observable fields are watched, so a field change never triggers a rebind.
      return false;
   }

   /** Source 1 is the first button (allow), source 2 the second (deny). */
   @Override
   public final void onClick(int sourceId) {
      TrackingPermissionDialog tracker = this.tracker;
      // Until a tracker is assigned, clicks do nothing.
      if (tracker == null) {
         return;
      }
      if (sourceId == 1) {
         tracker.onAllowClicked();
      } else {
         tracker.onDenyClicked();
      }
   }
}
