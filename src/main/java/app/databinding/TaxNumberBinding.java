/*
 * Binds the tax number step's views to a TaxNumberObservable view model. The model sits in
 * observable slot 2, its edit-text binder in slot 0 and its step progress in slot 1. A new model
 * or any watched property change ORs a bit into mDirtyFlags and requests a rebind. executeBindings
 * takes and clears those flags under the lock, re-reads only the properties whose masks match, and
 * pushes them into the views. onClick and runCallback forward to the back, continue and skip
 * Function0 actions of whichever model is current.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.tormetor.android.stocks.R;
import com.tormetor.android.stocks.onboarding.taxnumber.TaxNumberObservable;
import com.tormetor.android.stocks.onboarding.widget.OnboardingProgressObservable;
import com.tormetor.android.stocks.onboarding.widget.OnboardingStepProgressView;
import com.tormetor.android.stocks.onboarding.widget.progress.ProgressToolbar;
import com.tormetor.android.stocks.ui.button.widget.SpinnerButton;
import com.tormetor.android.stocks.ui.text.edittext.EditTextBinding;
import com.tormetor.android.stocks.ui.text.edittext.ErrorEditText;
import com.tormetor.android.stocks.ui.button.widget.SpinnerButtonBindingAdapters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.core.view.ViewKt;

import app.listener.ClickCallback;
import app.callback.ActionCallback2;
import callback.BindingCallback;
import app.callback.RunnableAction;

import kotlin.jvm.functions.Function0;

public final class TaxNumberBinding extends TaxNumberBaseBinding implements BindingCallback, RunnableAction {
   /**
    * Bits: 1 is an edit binder change or view-model field 56, 2 a step progress change or field
    * 152, 4 a new model or field 0, 8 field 147, 16 field 88, 32 field 166, 64 field 158, 128
    * field 141, 256 field 164, 512 field 143, 1024 field 22, and 2048 a full refresh. Each mask in
    * executeBindings is 2048 | 4 | one property bit, and 4095 is all twelve.
    */
   public long mDirtyFlags = -1L;
   public final ConstraintLayout container;
   public final ProgressBar progressBar;
   public final ClickCallback continueClickHandler;
   public final ActionCallback2 mCallback7;
   public final ClickCallback backClickHandler;

   public TaxNumberBinding(View view) {
      // mapBindings gets ten entries and no id table. The private constructor casts index 0 to the
      // root, 1 to the toolbar, 2 to step progress, 3 to the container, 4 to the title, 5 to the
      // subtitle, 6 to the back text, 7 to the edit field, 8 to the continue button and 9 to the
      // progress bar.
      this(view, androidx.databinding.ViewDataBinding.mapBindings(null, view, 10, null, null));
   }

   private TaxNumberBinding(View view, Object[] bindings) {
      super(null, view, (TextView) bindings[5], (TextView) bindings[6], (ErrorEditText) bindings[7], (SpinnerButton) bindings[8], (OnboardingStepProgressView) bindings[2], (TextView) bindings[4], (ProgressToolbar) bindings[1]);
      this.subtitleView.setTag(null);
      this.backButton.setTag(null);
      this.errorEditText.setTag(null);
      ((ConstraintLayout) bindings[0]).setTag(null);
      this.container = (ConstraintLayout) bindings[3];
      this.container.setTag(null);
      this.progressBar = (ProgressBar) bindings[9];
      this.progressBar.setTag(null);
      this.continueButton.setTag(null);
      this.stepProgressView.setTag(null);
      this.titleView.setTag(null);
      this.progressToolbar.setTag(null);
      view.setTag(R.id.dataBinding, this);
      // The first argument, 3 here and 2 for backClickHandler, matches the sourceId values that
      // onClick branches on.
      this.continueClickHandler = new ClickCallback(3, 3, this);
      this.mCallback7 = new ActionCallback2(this);
      this.backClickHandler = new ClickCallback(2, 3, this);
      // This replaces the initial -1 with 2048, and every mask in executeBindings() includes that bit.
      this.invalidateAll();
   }

   @Override
   public final boolean setVariable(int variableId, Object variable) {
      TaxNumberObservable viewModel = (TaxNumberObservable) variable;
      // Registering in slot 2 routes the model's notifications to onChangeViewModelField. Bit 4 is
      // in every mask in executeBindings, so a new model refreshes every view.
      this.updateRegistration(2, viewModel);
      this.viewModel = viewModel;
      synchronized (this) {
         this.mDirtyFlags |= 4L;
      }
      this.notifyPropertyChanged(179);
      this.requestRebind();
      return true;
   }

   /**
    * Maps a property id to its dirty bit, as listed at mDirtyFlags, and returns true only for ids
    * this binding uses.
    */
   public final boolean onChangeViewModelField(int fieldId) {
      if (fieldId == 0) {
         synchronized (this) {
            this.mDirtyFlags |= 4L;
            return true;
         }
      }
      if (fieldId == 147) {
         synchronized (this) {
            this.mDirtyFlags |= 8L;
            return true;
         }
      }
      if (fieldId == 152) {
         synchronized (this) {
            this.mDirtyFlags |= 2L;
            return true;
         }
      }
      if (fieldId == 88) {
         synchronized (this) {
            this.mDirtyFlags |= 16L;
            return true;
         }
      }
      if (fieldId == 166) {
         synchronized (this) {
            this.mDirtyFlags |= 32L;
            return true;
         }
      }
      if (fieldId == 158) {
         synchronized (this) {
            this.mDirtyFlags |= 64L;
            return true;
         }
      }
      if (fieldId == 141) {
         synchronized (this) {
            this.mDirtyFlags |= 128L;
            return true;
         }
      }
      if (fieldId == 164) {
         synchronized (this) {
            this.mDirtyFlags |= 256L;
            return true;
         }
      }
      if (fieldId == 56) {
         synchronized (this) {
            this.mDirtyFlags |= 1L;
            return true;
         }
      }
      if (fieldId == 143) {
         synchronized (this) {
            this.mDirtyFlags |= 512L;
            return true;
         }
      }
      if (fieldId == 22) {
         synchronized (this) {
            this.mDirtyFlags |= 1024L;
            return true;
         }
      }
      return false;
   }

   /**
    * The step progress object only reports field 0, which sets bit 2, so only the progress view is
    * bound again.
    */
   public final boolean onChangeStepField(int fieldId) {
      if (fieldId == 0) {
         synchronized (this) {
            this.mDirtyFlags |= 2L;
            return true;
         }
      }
      return false;
   }

   @Override
   public final void onClick(int sourceId) {
      // sourceId 2 runs onSecondaryAction and 3 runs onPrimaryAction. Any other id does nothing,
      // and so does a null model or a null action.
      if (sourceId != 2) {
         if (sourceId == 3) {
            TaxNumberObservable viewModel = this.viewModel;
            if (viewModel != null) {
               Function0 action = viewModel.onPrimaryAction;
               if (action != null) {
                  action.invoke();
               }
            }
         }
      } else {
         TaxNumberObservable viewModel = this.viewModel;
         if (viewModel != null) {
            Function0 action = viewModel.onSecondaryAction;
            if (action != null) {
               action.invoke();
            }
         }
      }
   }

   @Override
   public final void runCallback() {
      // Reads onSkipAction when invoked, so the current model is used and null values make the
      // call do nothing.
      TaxNumberObservable viewModel = this.viewModel;
      if (viewModel != null) {
         Function0 action = viewModel.onSkipAction;
         if (action != null) {
            action.invoke();
         }
      }
   }

   @Override
   public final void executeBindings() {
      long dirtyFlags;
      synchronized (this) {
         // Flags are copied and cleared together under the lock, so a change arriving mid-pass
         // sets new bits and triggers another pass.
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }
      TaxNumberObservable viewModel = this.viewModel;
      EditTextBinding errorEditTextBinder;
      boolean nextEnabled;
      OnboardingProgressObservable stepProgress;
      boolean stepProgressMissing;
      String title;
      String tinHelper;
      boolean buttonLoading;
      boolean loading;
      boolean notLoading;
      String subtitle;
      boolean extraInfoHidden;
      boolean actionGone;
      // The else defaults are never read, because every setter below checks a mask that is a
      // subset of 4095.
      if ((dirtyFlags & 4095L) != 0L) {
         // Example: the edit binder changes and sets bit 1. 2053 & 1 is nonzero, so the binder is
         // re-read and re-registered in slot 0. No other mask holds bit 1, so only setViewBinder
         // on the edit field runs.
         if ((dirtyFlags & 2053L) != 0L) {
            if (viewModel != null) {
               errorEditTextBinder = viewModel.getErrorEditTextViewBinder();
            } else {
               errorEditTextBinder = null;
            }
            // Re-registering moves the slot 0 listener to whatever binder the model now returns.
            this.updateRegistration(0, errorEditTextBinder);
         } else {
            errorEditTextBinder = null;
         }

         nextEnabled = (dirtyFlags & 2564L) != 0L && viewModel != null
               ? (Boolean) viewModel.getShowNext() : false;

         if ((dirtyFlags & 2054L) != 0L) {
            if (viewModel != null) {
               stepProgress = (OnboardingProgressObservable) viewModel.getStepProgress();
            } else {
               stepProgress = null;
            }
            this.updateRegistration(1, stepProgress);
            stepProgressMissing = stepProgress == null;
         } else {
            stepProgressMissing = false;
            stepProgress = null;
         }

         title = (dirtyFlags & 2084L) != 0L && viewModel != null
               ? (String) viewModel.getTitle() : null;
         tinHelper = (dirtyFlags & 2308L) != 0L && viewModel != null
               ? (String) viewModel.getTinHelper() : null;

         if ((dirtyFlags & 2060L) != 0L) {
            actionGone = !(viewModel != null
                  ? (Boolean) viewModel.getSkipVisible() : false);
         } else {
            actionGone = false;
         }

         buttonLoading = (dirtyFlags & 3076L) != 0L && viewModel != null
               ? (Boolean) viewModel.isButtonLoading() : false;

         if ((dirtyFlags & 2068L) != 0L) {
            if (viewModel != null) {
               loading = (Boolean) viewModel.isLoading();
            } else {
               loading = false;
            }
            notLoading = !loading;
         } else {
            loading = false;
            notLoading = false;
         }

         if ((dirtyFlags & 2116L) != 0L && viewModel != null) {
            subtitle = (String) viewModel.getSubtitle();
         } else {
            subtitle = null;
         }

         if ((dirtyFlags & 2180L) != 0L) {
            boolean showExtraInfo;
            if (viewModel != null) {
               showExtraInfo = (Boolean) viewModel.getShowExtraInfo();
            } else {
               showExtraInfo = false;
            }
            extraInfoHidden = !showExtraInfo;
         } else {
            extraInfoHidden = false;
         }
      } else {
         actionGone = false;
         subtitle = null;
         errorEditTextBinder = null;
         nextEnabled = false;
         stepProgress = null;
         extraInfoHidden = false;
         loading = false;
         stepProgressMissing = false;
         title = null;
         tinHelper = null;
         buttonLoading = false;
         notLoading = false;
      }

      if ((dirtyFlags & 2116L) != 0L) {
         TextViewBindingAdapter.setText(this.subtitleView, subtitle);
      }

      if ((dirtyFlags & 2180L) != 0L) {
         // When showExtraInfo is false, the back text becomes INVISIBLE, which keeps its layout
         // space.
         ViewKt.setInvisible(this.backButton, extraInfoHidden);
      }

      if ((dirtyFlags & 2308L) != 0L) {
         TextViewBindingAdapter.setText(this.backButton, tinHelper);
      }

      // Only invalidateAll sets 2048, so the three click listeners are installed on a full
      // refresh, not on every property change.
      if ((dirtyFlags & 2048L) != 0L) {
         this.backButton.setOnClickListener(this.backClickHandler);
         this.continueButton.setOnClickListener(this.continueClickHandler);
         this.progressToolbar.setActionClickListener(this.mCallback7);
      }

      if ((dirtyFlags & 2053L) != 0L) {
         this.errorEditText.setViewBinder(errorEditTextBinder);
      }

      if ((dirtyFlags & 2068L) != 0L) {
         // While loading, the content container is GONE; otherwise the progress bar is INVISIBLE
         // and still holds its space, so exactly one of them shows.
         ViewKt.setGone(this.container, loading);
         ViewKt.setInvisible(this.progressBar, notLoading);
      }

      if ((dirtyFlags & 2564L) != 0L) {
         this.continueButton.setEnabled(nextEnabled);
      }

      if ((dirtyFlags & 3076L) != 0L) {
         // Field 22 sets bit 1024, which only this mask holds, so toggling the button spinner
         // touches nothing else.
         SpinnerButtonBindingAdapters.setLoading(this.continueButton, buttonLoading);
      }

      if ((dirtyFlags & 2054L) != 0L) {
         ViewKt.setGone(this.stepProgressView, stepProgressMissing);
         this.stepProgressView.setViewBinder(stepProgress);
      }

      if ((dirtyFlags & 2084L) != 0L) {
         TextViewBindingAdapter.setText(this.titleView, title);
      }

      if ((dirtyFlags & 2060L) != 0L) {
         this.progressToolbar.setActionGone(actionGone);
      }
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized (this) {
         return this.mDirtyFlags != 0L;
      }
   }

   @Override
   public final void invalidateAll() {
      synchronized (this) {
         // This assigns instead of ORing. It is enough because 2048 alone reaches every block in
         // executeBindings().
         this.mDirtyFlags = 2048L;
      }
      this.requestRebind();
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // Slot 0 is the edit binder, slot 1 the step progress and slot 2 the view model. A binder
      // change (field 0) sets bit 1, and unknown slots or ids return false.
      switch (localFieldId) {
      case 0:
         EditTextBinding errorEditTextBinder = (EditTextBinding) object;
         if (fieldId == 0) {
            synchronized (this) {
               this.mDirtyFlags |= 1L;
            }
            return true;
         }
         return false;
      case 1:
         OnboardingProgressObservable stepProgress = (OnboardingProgressObservable) object;
         return this.onChangeStepField(fieldId);
      case 2:
         TaxNumberObservable viewModel = (TaxNumberObservable) object;
         return this.onChangeViewModelField(fieldId);
      default:
         return false;
      }
   }
}
