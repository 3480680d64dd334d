/*
 * Binds an OnboardingStepState to the onboarding step views and routes the four button clicks back
 * to the model's actions. Two objects are watched: the model as local field 1, and its step
 * progress object as local field 0, which is re-registered each time that object is read. A change
 * only ORs a bit into dirtyFlags and requests a rebind. executeBindings then takes and clears the
 * bits and updates the views whose mask matches.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import callback.BindingCallback;
import app.listener.ClickCallback;

import com.tormetor.android.stocks.R;
import com.tormetor.android.stocks.onboarding.widget.OnboardingProgressObservable;
import com.tormetor.android.stocks.onboarding.widget.OnboardingStepProgressView;
import com.tormetor.android.stocks.onboarding.widget.progress.ProgressToolbar;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.core.view.ViewKt;
import com.google.android.material.button.MaterialButton;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KProperty;

import onboarding.state.OnboardingStepState;

public final class OnboardingStepBindingImpl extends OnboardingStepBinding implements BindingCallback {

	/**
	 * Maps views found by id rather than by binding tag to slots 11 to 13 of the 14-slot bindings
	 * array; only the toolbar at 11 is kept.
	 */
	public static final SparseIntArray SPARSE_INT_ARRAY = new SparseIntArray();

	static {
		SPARSE_INT_ARRAY.put(R.id.toolbar, 11);
		SPARSE_INT_ARRAY.put(R.id.top_guideline, 12);
		SPARSE_INT_ARRAY.put(R.id.bottom_guideline, 13);
	}

	// Bit flags of the bindings that still need to be executed.
	public long dirtyFlags = -1L;

	public final ClickCallback secondaryCallbackOne;
	public final ClickCallback primaryCallbackOne;
	public final ClickCallback secondaryCallbackTwo;
	public final ClickCallback primaryCallbackTwo;

	public OnboardingStepBindingImpl(View view) {
		this(view, androidx.databinding.ViewDataBinding.mapBindings(null, view, 14, null, SPARSE_INT_ARRAY));
	}

	private OnboardingStepBindingImpl(View view, Object[] bindings) {
		// Slot order in bindings: 0 root layout, 1 step progress, 2 subtitleText, 3 headerText, 4
		// titleText, 5 image, 6 and 7 primary buttons, 8 and 9 secondary buttons, 10 progress bar,
		// 11 toolbar.
		super(null, view, (TextView) bindings[4],
				(MaterialButton) bindings[8],
				(MaterialButton) bindings[9],
				(MaterialButton) bindings[6],
				(MaterialButton) bindings[7],
				(ImageView) bindings[5],
				(ProgressBar) bindings[10],
				(OnboardingStepProgressView) bindings[1],
				(TextView) bindings[3],
				(TextView) bindings[2],
				(ProgressToolbar) bindings[11]);

		// Clears the binding tags that mapBindings used to find each view. The toolbar is not
		// cleared because it was found by id.
		this.titleText.setTag(null);
		this.secondaryButtonOne.setTag(null);
		this.secondaryButtonTwo.setTag(null);
		this.primaryButtonOne.setTag(null);
		this.primaryButtonTwo.setTag(null);
		this.image.setTag(null);
		this.progressBar.setTag(null);
		((ConstraintLayout) bindings[0]).setTag(null);
		this.stepProgress.setTag(null);
		this.headerText.setTag(null);
		this.subtitleText.setTag(null);

		view.setTag(R.id.dataBinding, this);

		// First arguments 1 to 4 match the handleClick cases. They must exist before the first executeBindings()
		// pass with bit 0x80, which attaches them.
		this.primaryCallbackTwo = new ClickCallback(2, 3, this);
		this.secondaryCallbackTwo = new ClickCallback(4, 3, this);
		this.secondaryCallbackOne = new ClickCallback(3, 3, this);
		this.primaryCallbackOne = new ClickCallback(1, 3, this);

		invalidateAll();
	}

	@Override
	public final boolean setVariable(int variableId, Object observable) {
		setViewModel((OnboardingStepState) observable);
		return true;
	}

	@Override
	public final void setViewModel(OnboardingStepState onboardingStepState) {
		updateRegistration(1, onboardingStepState);
		this.viewModel = onboardingStepState;
		synchronized (this) {
			// Bit 2 is in every mask executeBindings() checks, so a new model rebinds every view.
			this.dirtyFlags |= 2L;
		}
		notifyPropertyChanged(179);
		requestRebind();
	}

	/**
	 * Maps a model property id to the bit of the views it affects, with fieldId 0 meaning all
	 * properties. Example: 166 sets bit 4, so the next pass matches only mask 0x86 and rewrites
	 * only subtitleText. 152 shares bit 1 with the progress object's own change, so both re-read
	 * and re-register the step progress.
	 */
	public final boolean onFieldChange(int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				this.dirtyFlags |= 2L;
				return true;
			}
		} else if (fieldId == 152) {
			synchronized (this) {
				this.dirtyFlags |= 1L;
				return true;
			}
		} else if (fieldId == 166) {
			synchronized (this) {
				this.dirtyFlags |= 4L;
				return true;
			}
		} else if (fieldId == 88) {
			synchronized (this) {
				this.dirtyFlags |= 8L;
				return true;
			}
		} else if (fieldId == 158) {
			synchronized (this) {
				this.dirtyFlags |= 0x10L;
				return true;
			}
		} else if (fieldId == 11) {
			synchronized (this) {
				this.dirtyFlags |= 0x20L;
				return true;
			}
		} else if (fieldId == 13) {
			synchronized (this) {
				this.dirtyFlags |= 0x40L;
				return true;
			}
		}
		return false;
	}

	@Override
	public final boolean onFieldChange(int localFieldId, Object observed, int fieldId) {
		switch (localFieldId) {
			case 0: {
				OnboardingProgressObservable progressObservable = (OnboardingProgressObservable) observed;
				boolean changed = false;
				// Only fieldId 0 from the progress object marks bit 1; any other id returns false
				// and marks nothing.
				if (fieldId == 0) {
					synchronized (this) {
						this.dirtyFlags |= 1L;
						changed = true;
					}
				}
				return changed;
			}
			case 1: {
				OnboardingStepState onboardingStepState = (OnboardingStepState) observed;
				return onFieldChange(fieldId);
			}
		}
		return false;
	}

	@Override
	public final void onClick(int index) {
		// Indexes 1 and 2 come from the primary callbacks and run primaryAction; 3 and 4 come from
		// the secondary callbacks and run secondaryAction. A null model, a null action or any
		// other index does nothing.
		switch (index) {
			case 1:
				OnboardingStepState onboardingStepState = this.viewModel;
				if (onboardingStepState != null) {
					Function0 primaryAction = onboardingStepState.primaryAction;
					if (primaryAction != null) {
						Unit unit = (Unit) primaryAction.invoke();
					}
				}
				break;
			case 2:
				onboardingStepState = this.viewModel;
				if (onboardingStepState != null) {
					Function0 primaryAction = onboardingStepState.primaryAction;
					if (primaryAction != null) {
						Unit unit = (Unit) primaryAction.invoke();
					}
				}
				break;
			case 3:
				onboardingStepState = this.viewModel;
				if (onboardingStepState != null) {
					Function0 secondaryAction = onboardingStepState.secondaryAction;
					if (secondaryAction != null) {
						Unit unit = (Unit) secondaryAction.invoke();
					}
				}
				break;
			case 4:
				onboardingStepState = this.viewModel;
				if (onboardingStepState != null) {
					Function0 secondaryAction = onboardingStepState.secondaryAction;
					if (secondaryAction != null) {
						Unit unit = (Unit) secondaryAction.invoke();
					}
				}
				break;
		}
	}

	@Override
	public final void executeBindings() {
		long dirtyFlags;
		synchronized (this) {
			// Swapping the bits out under the lock means a change made during this pass sets new
			// bits and gets its own pass.
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0L;
		}
		OnboardingStepState viewModel = this.viewModel;

		String headerText = null;
		OnboardingProgressObservable state;
		boolean stateMissing;
		String title;
		boolean areButtonsEnabled;
		boolean loading;
		boolean enabledOnStart;
		boolean notLoading;
		boolean disabledOnStart;
		String text;

		if ((0xffL & dirtyFlags) != 0L) {
			// 0x83 covers a new model, its step progress property and the progress object's own
			// change.
			if ((dirtyFlags & 0x83L) != 0L) {
				if (viewModel != null) {
					KProperty property = OnboardingStepState.properties[0];
					state = (OnboardingProgressObservable) viewModel.getStepProgress();
				} else {
					state = null;
				}

				// Re-registering local field 0 moves observation to whichever progress object is
				// current; with a null model or progress, null is passed and the previous object
				// is no longer watched.
				updateRegistration(0, state);

				stateMissing = state == null;
			} else {
				stateMissing = false;
				state = null;
			}

			title = (dirtyFlags & 0x86L) != 0L && viewModel != null
					? (String) viewModel.getTitle()
					: null;

			if ((dirtyFlags & 0xc2L) != 0L && viewModel != null) {
				KProperty property = OnboardingStepState.properties[6];
				areButtonsEnabled = (Boolean) viewModel.getAreButtonsEnabled();
			} else {
				areButtonsEnabled = false;
			}

			// With a null model, loading and enabledOnStart default to false, so a full pass shows
			// the One buttons, hides the Two buttons and hides the progress bar.
			long buttonFlags = dirtyFlags & 0x8aL;
			if (buttonFlags != 0L) {
				if (viewModel != null) {
					KProperty property = OnboardingStepState.properties[5];
					loading = (Boolean) viewModel.isLoading();
					enabledOnStart = viewModel.enabledOnStart;
				} else {
					loading = false;
					enabledOnStart = false;
				}

				if (buttonFlags != 0L) {
					dirtyFlags |= enabledOnStart ? 512L : 256L;
				}

				notLoading = !loading;
				disabledOnStart = !enabledOnStart;
				if ((dirtyFlags & 0x8aL) != 0L) {
					dirtyFlags |= disabledOnStart ? 2048L : 1024L;
				}
			} else {
				notLoading = false;
				loading = false;
				enabledOnStart = false;
				disabledOnStart = false;
			}

			text = (dirtyFlags & 0xa2L) != 0L && viewModel != null ? viewModel.getAnswer() : null;

			if ((dirtyFlags & 0x92L) != 0L && viewModel != null) {
				KProperty property = OnboardingStepState.properties[2];
				headerText = (String) viewModel.getSubtitle();
			}
		} else {
			text = null;
			state = null;
			headerText = null;
			title = null;
			stateMissing = false;
			areButtonsEnabled = false;
			notLoading = false;
			loading = false;
			enabledOnStart = false;
			disabledOnStart = false;
		}

		long visibilityFlags = dirtyFlags & 0x8aL;
		boolean showWhenEnabledOnStart;
		boolean showWhenDisabledOnStart;
		// Example: with enabledOnStart true and not loading, the Two buttons show and the One pair
		// hides. With loading true, all four buttons and the text, image and header views hide,
		// and the progress bar shows.
		if (visibilityFlags != 0L) {
			showWhenEnabledOnStart = enabledOnStart ? notLoading : false;
			showWhenDisabledOnStart = disabledOnStart ? notLoading : false;
		} else {
			showWhenEnabledOnStart = false;
			showWhenDisabledOnStart = false;
		}

		if (visibilityFlags != 0L) {
			ViewKt.setGone(this.titleText, loading);

			ViewKt.setVisible(this.secondaryButtonOne, showWhenDisabledOnStart);
			ViewKt.setVisible(this.secondaryButtonTwo, showWhenEnabledOnStart);

			ViewKt.setVisible(this.primaryButtonOne, showWhenDisabledOnStart);
			ViewKt.setVisible(this.primaryButtonTwo, showWhenEnabledOnStart);

			ViewKt.setGone(this.image, loading);
			// The progress bar is the inverse of the other views: it is gone when not loading.
			ViewKt.setGone(this.progressBar, notLoading);

			ViewKt.setGone(this.headerText, loading);
			ViewKt.setGone(this.subtitleText, loading);
		}
		// titleText shows the model's answer, headerText its subtitle and subtitleText its title.
		if ((dirtyFlags & 0xa2L) != 0L) {
			TextViewBindingAdapter.setText(this.titleText, text);
		}
		// After construction only invalidateAll() sets 0x80, so listeners are attached on each full rebind,
		// not on model changes.
		if ((0x80L & dirtyFlags) != 0L) {
			this.secondaryButtonOne.setOnClickListener(this.secondaryCallbackOne);
			this.secondaryButtonTwo.setOnClickListener(this.secondaryCallbackTwo);

			this.primaryButtonOne.setOnClickListener(this.primaryCallbackOne);
			this.primaryButtonTwo.setOnClickListener(this.primaryCallbackTwo);
		}
		// areButtonsEnabled applies to all four buttons, visible or not.
		if ((0xc2L & dirtyFlags) != 0L) {
			this.secondaryButtonOne.setEnabled(areButtonsEnabled);
			this.secondaryButtonTwo.setEnabled(areButtonsEnabled);

			this.primaryButtonOne.setEnabled(areButtonsEnabled);
			this.primaryButtonTwo.setEnabled(areButtonsEnabled);
		}
		if ((0x83L & dirtyFlags) != 0L) {
			// stepProgress is gone when the model has no progress object, and its view binder is
			// set from that same value, which may be null.
			ViewKt.setGone(this.stepProgress, stateMissing);
			this.stepProgress.setViewBinder(state);
		}
		if ((0x92L & dirtyFlags) != 0L) {
			TextViewBindingAdapter.setText(this.headerText, headerText);
		}
		if ((dirtyFlags & 0x86L) != 0L) {
			TextViewBindingAdapter.setText(this.subtitleText, title);
		}
	}

	@Override
	public final boolean hasPendingBindings() {
		// True while any bit is set, including the -1 held before the constructor's invalidateAll.
		synchronized (this) {
			return this.dirtyFlags != 0L;
		}
	}

	@Override
	public final void invalidateAll() {
		synchronized (this) {
			// Assigns rather than ORs, which drops pending bits; 0x80 is in every mask in executeBindings(), so
			// every view rebinds anyway.
			this.dirtyFlags = 128L;
		}
		requestRebind();
	}

}
