package app.listener;

import android.view.View;

import app.callbacks.ClickCallbackListener;
import listener.IndexListener;

/**
 * A view's click listener in a binding: hands the click on to the binding with the view's source
 * id. The kind tells the listener's type: 4 an IndexListener, any other a ClickCallbackListener.
 */
public final class ClickCallback implements View.OnClickListener {
   public final int sourceId;
   public final int kind;
   public final Object listener;

   public ClickCallback(int sourceId, int kind, Object listener) {
      this.sourceId = sourceId;
      this.kind = kind;
      this.listener = listener;
   }

   @Override
   public final void onClick(View view) {
      if (this.kind == 4) {
         ((IndexListener) this.listener).onIndexChanged(this.sourceId);
      } else {
         ((ClickCallbackListener) this.listener).onClick(this.sourceId);
      }
   }
}
