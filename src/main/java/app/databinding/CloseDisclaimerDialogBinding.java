/*
 * Binds the close-disclaimer dialog layout and turns its two button clicks into states posted to
 * the view model's MutableLiveData. The constructor maps the views, registers itself as the root's
 * binding and calls invalidateAll(), which leads to the listeners being attached. No variable or
 * observable is bound, so every later action happens in onClick(), which reads mViewModel at click
 * time and does nothing while it is null. The secondary button yields Dismiss, and the primary
 * button picks GuestMode, DefaultBack or Finish from a saved view state.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.lifecycle.MutableLiveData;

import com.tormetor.android.stocks.R;
import com.tormetor.android.stocks.onboarding.dialog.CloseDisclaimerDialogState;
import com.tormetor.android.stocks.onboarding.dialog.CloseDisclaimerDialogViewModel;
import com.tormetor.android.stocks.onboarding.dialog.DefaultBackCallback;
import com.tormetor.android.stocks.onboarding.dialog.GuestModeHandlerViewState;
import com.google.android.material.button.MaterialButton;

import app.listener.ClickCallback;
import app.callbacks.ClickCallbackListener;

public final class CloseDisclaimerDialogBinding extends AbstractCloseDisclaimerDialogBinding implements ClickCallbackListener {

  /**
   * Maps the title view's id to slot 3 of the bindings array; that slot is found by id and is not
   * kept in a field.
   */
  public static final SparseIntArray sViewsWithIds;

  public final ClickCallback mCallback2;

  public final ClickCallback mCallback1;

  /**
   * Starts at -1 (all bits set), and the constructor's invalidateAll() then replaces it with 2.
   */
  public long mDirtyFlags = -1L;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.textview_disclaimer_title, 3);
  }

  public CloseDisclaimerDialogBinding(View root) {
    // There are four slots: 0 is the root layout, 1 and 2 are the tagged buttons, and 3 is the
    // title found through sViewsWithIds.
    this(root, androidx.databinding.ViewDataBinding.mapBindings(null, root, 4, null, sViewsWithIds));
  }

  private CloseDisclaimerDialogBinding(View root, Object[] bindings) {
    super(null, root, (MaterialButton) bindings[2],
        (MaterialButton) bindings[1]);
    this.primaryButton.setTag(null);
    this.secondaryButton.setTag(null);
    LinearLayout layout = (LinearLayout) bindings[0];
    layout.setTag(null);

    root.setTag(R.id.dataBinding, this);

    // Each first argument is the sourceId that onClick() switches on; executeBindings() attaches
    // id 2 to the primary button and id 1 to the secondary button.
    mCallback2 = new ClickCallback(2, 3, this);
    mCallback1 = new ClickCallback(1, 3, this);
    invalidateAll();
  }

  /**
   * Accepts no variable and returns false for every id, so the view model reaches this binding
   * only through mViewModel.
   */
  @Override
  public final boolean setVariable(int variableId, Object variable) {
    return false;
  }

  @Override
  public final void onClick(int sourceId) {
    CloseDisclaimerDialogViewModel viewModel = mViewModel;
    if (viewModel == null) {
      return;
    }
    switch (sourceId) {
      case 1:
        // The secondary button only closes the dialog.
        viewModel.getMutableState().setValue(CloseDisclaimerDialogState.Dismiss.INSTANCE);
        break;
      case 2: {
        // The cast throws if the value under this key has another type. A missing value gives
        // null, which leaves defaultBack null and ends in Finish.
        GuestModeHandlerViewState state = (GuestModeHandlerViewState) viewModel.getSavedStateHandle().get("CloseDisclaimerViewState");
        DefaultBackCallback defaultBack = state != null ? state.getDefaultBack() : null;
        MutableLiveData<CloseDisclaimerDialogState> dialogState = viewModel.getMutableState();
        // Guest mode wins over a plain back action; without either the dialog finishes.
        if (state != null && state.getGuestMode()) {
          dialogState.setValue(new CloseDisclaimerDialogState.GuestMode(state.getOnBackPressedCallback(), defaultBack));
        } else if (defaultBack != null) {
          dialogState.setValue(new CloseDisclaimerDialogState.DefaultBack(defaultBack));
        } else {
          dialogState.setValue(CloseDisclaimerDialogState.Finish.INSTANCE);
        }
        break;
      }
      default:
        break;
    }
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  /**
   * Bit 2 is set only by invalidateAll(), so listeners are attached once per full rebind rather than on every
   * pass.
   */
  @Override
  public final void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0L;
    }
    if ((dirtyFlags & 0x2L) != 0L) {
      this.primaryButton.setOnClickListener(mCallback2);
      this.secondaryButton.setOnClickListener(mCallback1);
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0L) {
        return true;
      }
      return false;
    }
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 2L;
    }
    requestRebind();
  }
}
