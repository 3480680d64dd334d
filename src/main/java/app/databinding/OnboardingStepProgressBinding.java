/*
 * Binds an onboarding step layout to an OnboardingStepState and shows its country icon, answer
 * text, subtitle, loading state, progress view and two action buttons. setVariable() registers the
 * state under local id 1, and executeBindings() registers its progress observable under local id
 * 0. Changes on either object therefore arrive in onFieldChange() and become bits of mDirtyFlags.
 * executeBindings() then reads and applies only the views whose mask shares a bit with the pending
 * flags, while a new state or invalidateAll() sets bits found in every mask. Clicks go through
 * onClick(), which reads the current state at click time and runs its action functions.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.tormetor.android.stocks.R;
import com.tormetor.android.stocks.onboarding.widget.OnboardingProgressObservable;
import com.tormetor.android.stocks.onboarding.widget.OnboardingStepProgressView;
import com.tormetor.android.stocks.onboarding.widget.progress.ProgressToolbar;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.core.view.ViewKt;
import androidx.databinding.adapters.ViewBindingAdapter;
import com.google.android.material.button.MaterialButton;

import callback.BindingCallback;
import app.listener.ClickCallback;
import onboarding.state.OnboardingStepState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class OnboardingStepProgressBinding extends OnboardingStepBaseBinding implements BindingCallback {

  /**
   * Maps the toolbar and the two guideline ids to slots 9 to 11; only the toolbar slot is passed
   * on to the base binding.
   */
  public static final SparseIntArray sViewsWithIds;

  public final ClickCallback mCallback2;

  public final ClickCallback mCallback1;

  // bit flags of the bindings that still have to be executed
  public long mDirtyFlags = -1L;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toolbar, 9);
    sViewsWithIds.put(R.id.top_guideline, 10);
    sViewsWithIds.put(R.id.bottom_guideline, 11);
  }

  public OnboardingStepProgressBinding(View root) {
    // There are twelve slots: 0 is the root layout, 1 to 8 are the tagged views, and 9 to 11 are
    // the views found through sViewsWithIds.
    this(root, androidx.databinding.ViewDataBinding.mapBindings(null, root, 12, null, sViewsWithIds));
  }

  private OnboardingStepProgressBinding(View root, Object[] bindings) {
    super(null, root, (ImageView) bindings[3],
        (TextView) bindings[4],
        (MaterialButton) bindings[7],
        (MaterialButton) bindings[6],
        (ImageView) bindings[5],
        (ProgressBar) bindings[8],
        (OnboardingStepProgressView) bindings[1],
        (TextView) bindings[2],
        (ProgressToolbar) bindings[9]);

    this.stateIcon.setTag(null);
    this.stepNumber.setTag(null);
    this.primaryButton.setTag(null);
    this.secondaryButton.setTag(null);
    this.statusIcon.setTag(null);
    this.loadingBar.setTag(null);
    ConstraintLayout layout = (ConstraintLayout) bindings[0];
    layout.setTag(null);
    this.progressView.setTag(null);
    this.statusDescription.setTag(null);

    root.setTag(R.id.dataBinding, this);

    // Each first argument is the sourceId that onClick() switches on; executeBindings() attaches
    // id 2 to the primary button and id 1 to the secondary button.
    mCallback2 = new ClickCallback(2, 3, this);
    mCallback1 = new ClickCallback(1, 3, this);
    invalidateAll();
  }

  /**
   * Takes a new step state, and the cast throws for any other type. Bit 2 is in every mask executeBindings()
   * tests, so all model-derived views refresh, not only one.
   */
  @Override
  public final boolean setVariable(int variableId, Object variable) {
    OnboardingStepState state = (OnboardingStepState) variable;
    // Registering under local id 1 makes later property changes on the state reach
    // onChangetoolbarModel() through onFieldChange().
    updateRegistration(1, state);

    this.toolbarModel = state;

    synchronized(this) {
        mDirtyFlags |= 2L;
    }
    notifyPropertyChanged(179);
    requestRebind();
    return true;
  }

  /**
   * Maps a change on the step state to its dirty bit: 0 is the whole object (2), 152 shares bit 1
   * with the progress observable, 158 subtitle (4), 88 loading (8), 35 country icon (16), 11
   * answer (32) and 13 button enabling (64). Unknown ids return false and mark nothing.
   */
  public final boolean onChangetoolbarModel(int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 2L;
      }
      return true;
    }
    else if (fieldId == 152) {
      synchronized(this) {
          mDirtyFlags |= 1L;
      }
      return true;
    }
    else if (fieldId == 158) {
      synchronized(this) {
          mDirtyFlags |= 4L;
      }
      return true;
    }
    else if (fieldId == 88) {
      synchronized(this) {
          mDirtyFlags |= 8L;
      }
      return true;
    }
    else if (fieldId == 35) {
      synchronized(this) {
          mDirtyFlags |= 16L;
      }
      return true;
    }
    else if (fieldId == 11) {
      synchronized(this) {
          mDirtyFlags |= 32L;
      }
      return true;
    }
    else if (fieldId == 13) {
      synchronized(this) {
          mDirtyFlags |= 64L;
      }
      return true;
    }
    // Returning false means no bit was set, so the framework does not request a rebind for this
    // change.
    return false;
  }

  /**
   * Local id 0 is the progress observable and 1 the step state, the same ids passed to E in executeBindings()
   * and setVariable().
   */
  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // progress observable of the toolbar model
        if (fieldId == 0) {
          // Bit 1 is read only by the 0x83 mask, so a progress change refreshes just the progress
          // view; other field ids on the observable are ignored.
          synchronized(this) {
              mDirtyFlags |= 1L;
          }
          return true;
        }
        return false;
      case 1 :
        return onChangetoolbarModel(fieldId);
    }
    return false;
  }

  @Override
  public final void onClick(int sourceId) {
    // sourceId is the ClickCallback's id. Each case reads toolbarModel at click time and does
    // nothing if the state or its action is null.
    switch(sourceId) {
      case 1: {
        // onboardingStepState.primaryButtonAction != null
        boolean onboardingStepStateJavaLangObjectNull = false;
        // onboardingStepState.primaryButtonAction
        Function0<Unit> onboardingStepStatePrimaryButtonAction = null;
        // onboardingStepState
        OnboardingStepState onboardingStepState = toolbarModel;

        onboardingStepStateJavaLangObjectNull = (onboardingStepState) != (null);
        if (onboardingStepStateJavaLangObjectNull) {

          onboardingStepStatePrimaryButtonAction = onboardingStepState.primaryAction;

          onboardingStepStateJavaLangObjectNull = (onboardingStepStatePrimaryButtonAction) != (null);
          if (onboardingStepStateJavaLangObjectNull) {

            onboardingStepStatePrimaryButtonAction.invoke();
          }
        }

        break;
      }
      case 2: {
        // onboardingStepState
        OnboardingStepState onboardingStepState = toolbarModel;
        // onboardingStepState.secondaryButtonAction != null
        boolean onboardingStepStateJavaLangObjectNull = false;
        // onboardingStepState.secondaryButtonAction
        Function0<Unit> onboardingStepStateSecondaryButtonAction = null;

        onboardingStepStateJavaLangObjectNull = (onboardingStepState) != (null);
        if (onboardingStepStateJavaLangObjectNull) {

          onboardingStepStateSecondaryButtonAction = onboardingStepState.secondaryAction;

          onboardingStepStateJavaLangObjectNull = (onboardingStepStateSecondaryButtonAction) != (null);
          if (onboardingStepStateJavaLangObjectNull) {

            onboardingStepStateSecondaryButtonAction.invoke();
          }
        }

        break;
      }
    }
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0L;
    }
    // The flags were swapped to 0 under the lock before this read, so a change that arrives during
    // this pass sets new bits and requests another pass.
    OnboardingStepState toolbarModel = this.toolbarModel;
    String toolbarModelDescription = null;
    OnboardingProgressObservable progressObservable;
    boolean progressObservableJavaLangObjectNull;
    Drawable background;
    boolean areButtonsEnabled;
    boolean isLoading;
    String toolbarModelAnswer2;
    boolean isLoadingNot;
    // Each mask pairs one property bit with bit 2 (new state) and bit 128 (invalidateAll). For
    // example, a loading change (field 88) sets 8: 8 & 0x8a is nonzero, but 8 & 0x83, 0x92, 0xc2,
    // 0xa2 and 0x86 are all zero, so only visibility is recomputed.
    if ((dirtyFlags & 0xffL) != 0L) {
      if ((dirtyFlags & 0x83L) != 0L) {
        if (toolbarModel != null) {
          // read toolbarModel.progressObservable
          progressObservable = (OnboardingProgressObservable) toolbarModel.getStepProgress();
        } else {
          progressObservable = null;
        }
        // Registering under local id 0 follows the current observable, so field-0 changes on it
        // come back as bit 1; a null observable clears that registration.
        updateRegistration(0, progressObservable);
        progressObservableJavaLangObjectNull = progressObservable == null;
      } else {
        progressObservableJavaLangObjectNull = false;
        progressObservable = null;
      }
      // read toolbarModel.background
      background = (dirtyFlags & 0x92L) != 0L && toolbarModel != null
          ? (Drawable) toolbarModel.getCountryIcon()
          : null;
      if ((dirtyFlags & 0xc2L) != 0L && toolbarModel != null) {
        // read toolbarModel.areButtonsEnabled
        areButtonsEnabled = (Boolean) toolbarModel.getAreButtonsEnabled();
      } else {
        areButtonsEnabled = false;
      }
      if ((dirtyFlags & 0x8aL) != 0L) {
        if (toolbarModel != null) {
          // read toolbarModel.isLoading
          isLoading = (Boolean) toolbarModel.isLoading();
        } else {
          isLoading = false;
        }
        isLoadingNot = !isLoading;
      } else {
        isLoading = false;
        isLoadingNot = false;
      }
      toolbarModelAnswer2 = (dirtyFlags & 0xa2L) != 0L && toolbarModel != null ? toolbarModel.getAnswer() : null;
      if ((dirtyFlags & 0x86L) != 0L && toolbarModel != null) {
        // read toolbarModel.description
        toolbarModelDescription = (String) toolbarModel.getSubtitle();
      }
    } else {
      // No bit in 0xff is set, so nothing below is applied; these defaults only satisfy definite
      // assignment.
      progressObservable = null;
      toolbarModelDescription = null;
      background = null;
      toolbarModelAnswer2 = null;
      isLoadingNot = false;
      progressObservableJavaLangObjectNull = false;
      areButtonsEnabled = false;
      isLoading = false;
    }
    if ((dirtyFlags & 0x92L) != 0L) {
      this.stateIcon.setImageDrawable(background);
    }
    if ((dirtyFlags & 0x8aL) != 0L) {
      // isLoading sets the content views to GONE and isLoadingNot sets the loading bar to GONE, so
      // exactly one of the two groups is visible.
      ViewKt.setGone(this.stateIcon, isLoading);
      ViewKt.setGone(this.stepNumber, isLoading);
      ViewKt.setGone(this.primaryButton, isLoading);
      ViewKt.setGone(this.secondaryButton, isLoading);
      ViewKt.setGone(this.statusIcon, isLoading);
      ViewKt.setGone(this.loadingBar, isLoadingNot);
      ViewKt.setGone(this.statusDescription, isLoading);
    }
    if ((dirtyFlags & 0xa2L) != 0L) {
      TextViewBindingAdapter.setText(this.stepNumber, toolbarModelAnswer2);
    }
    if ((dirtyFlags & 0xc2L) != 0L) {
      // setOnClick sets the listener and the clickable flag together, so the listener stays
      // attached while areButtonsEnabled decides whether the button is clickable.
      ViewBindingAdapter.setOnClick(this.primaryButton, mCallback2, areButtonsEnabled);
      ViewBindingAdapter.setOnClick(this.secondaryButton, mCallback1, areButtonsEnabled);
    }
    if ((dirtyFlags & 0x83L) != 0L) {
      // The progress view is gone when the state has no progress observable, and setViewBinder
      // receives either that observable or null.
      ViewKt.setGone(this.progressView, progressObservableJavaLangObjectNull);
      this.progressView.setViewBinder(progressObservable);
    }
    if ((dirtyFlags & 0x86L) != 0L) {
      TextViewBindingAdapter.setText(this.statusDescription, toolbarModelDescription);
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
      // Bit 128 is in every apply mask, so the first pass after construction or invalidation sets
      // every view.
      mDirtyFlags = 128L;
    }
    requestRebind();
  }
}
