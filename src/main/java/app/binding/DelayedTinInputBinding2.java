/*
 * Binds a SecondaryInputState to an icon, two texts, two buttons, a close icon and a progress bar.
 * setVariable stores and observes the model. onChangeViewModel turns each property change the
 * model reports into one dirty bit. executeBindings takes and clears those bits under the lock,
 * calls only the getters whose bits are set, and pushes the results to the views. Button clicks
 * come back through the two ClickCallbacks into onClick, which runs the model's onConfirm or
 * onCancel.
 */
package app.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import app.callbacks.ClickCallbackListener;
import app.listener.ClickCallback;

import com.tormetor.android.stocks.R;
import com.tormetor.android.stocks.features.all.delayedtin.input.secondary.SecondaryInputState;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.core.view.ViewKt;
import androidx.databinding.adapters.ViewBindingAdapter;
import com.google.android.material.button.MaterialButton;

public final class DelayedTinInputBinding2 extends DelayedTinInputBinding implements ClickCallbackListener {

    /**
     * Local field id shared by updateRegistration in setVariable and the switch in onFieldChange.
     */
    private static final int INDEX_INPUT_MODEL = 0;

    public static final SparseIntArray viewIndexMap = new SparseIntArray();

    static {
        // These views carry an id but no binding tag, so mapBindings finds them through this map
        // at indices 8 to 10.
        viewIndexMap.put(R.id.toolbar, 8);
        viewIndexMap.put(R.id.top_guideline, 9);
        viewIndexMap.put(R.id.bottom_guideline, 10);
    }

    /**
     * Bit 0x1 means the whole model changed, bits 0x2 to 0x20 mean single properties changed, and
     * 0x40 is the full-invalidate bit. The initial -1 is replaced by invalidateAll at the end of
     * the constructor.
     */
    public long dirtyFlags = -1L;

    public final ClickCallback firstCallback;

    public final ClickCallback secondCallback;

    public DelayedTinInputBinding2(final View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 11, null, viewIndexMap));
    }

    // The array holds the layout's views by their binding index.
    private DelayedTinInputBinding2(final View root, final Object[] mapBindings) {
        super(null, root, (ImageView) mapBindings[2], (TextView) mapBindings[3], (MaterialButton) mapBindings[6],
                (MaterialButton) mapBindings[5], (ImageView) mapBindings[4], (ProgressBar) mapBindings[7],
                (TextView) mapBindings[1], (Toolbar) mapBindings[8]);

        final Guideline bottomGuideline = (Guideline) mapBindings[10];
        final Guideline topGuideline = (Guideline) mapBindings[9];
        this.iconView.setTag(null);
        this.titleView.setTag(null);
        this.primaryButton.setTag(null);
        this.secondaryButton.setTag(null);
        this.closeIcon.setTag(null);
        this.progressBar.setTag(null);
        ((ConstraintLayout)mapBindings[0]).setTag(null);
        this.messageView.setTag(null);
        root.setTag(R.id.dataBinding, this);

        // onClick runs onCancel for index 2 and onConfirm for index 1; firstCallback is built with
        // 2 and secondCallback with 1.
        firstCallback = new ClickCallback(2, 2, this);
        secondCallback = new ClickCallback(1, 2, this);
        invalidateAll();
    }

    // region Override methods ========================================================================================

    // Sets the input model and schedules a rebind.
    @Override
    public final boolean setVariable(int variableId, final Object observable) {
        // variableId is not checked, so any value is cast, and an object of another type throws
        // ClassCastException.
        final SecondaryInputState inputState = (SecondaryInputState) observable;
        // Observes the new model under local id 0 and drops the observation of the previous one,
        // so later property changes arrive in onFieldChange.
        updateRegistration(0, inputState);
        inputModel = inputState;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(179);
        requestRebind();
        return true;
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // No property change sets 0x40, but every mask in executeBindings includes it, so a
            // full invalidate refreshes every view and the click listeners.
            this.dirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            case INDEX_INPUT_MODEL:
                return onChangeViewModel((SecondaryInputState) object, fieldId);
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        // These defaults apply when the model is null: buttons disabled, not loading (so
        // notLoading is true), and no texts or icon.
        boolean allEnabled = false;
        boolean loading = false;
        boolean notLoading = false;
        String subtitle = null;
        String title = null;
        Drawable iconDrawable = null;

        SecondaryInputState model = inputModel;

        // 0x7f covers all seven bits, so the getters are skipped entirely when nothing is dirty.
        if ((dirtyFlags & 0x7fL) != 0) {
            if ((dirtyFlags & 0x61L) != 0) {
                if (model != null) {
                    allEnabled = ((Boolean) model.getAllEnabled()).booleanValue();
                }
            }
            // 0x45 = 0x40 | 0x4 | 0x1; property 88 sets 0x4, so only the loading flag is read
            // again and only the visibility block below runs.
            if ((dirtyFlags & 0x45L) != 0) {
                if (model != null) {
                    loading = (Boolean) model.getLoading();
                }
                // Computed outside the null check, so a null model gives notLoading true and hides
                // the progress bar.
                notLoading = !loading;
            }
            if ((dirtyFlags & 0x51L) != 0) {
                if (model != null) {
                    subtitle = (String) model.getSubtitle();
                }
            }
            if ((dirtyFlags & 0x43L) != 0) {
                if (model != null) {
                    title = (String) model.getTitle();
                }
            }
            if ((dirtyFlags & 0x49L) != 0) {
                if (model != null) {
                    iconDrawable = (Drawable) model.getIcon();
                }
            }
        }

        if ((dirtyFlags & 0x49L) != 0) {
            this.iconView.setImageDrawable(iconDrawable);
        }
        if ((dirtyFlags & 0x45L) != 0) {
            // While loading, every view except the progress bar is gone; the progress bar takes
            // the inverse and shows only while loading.
            ViewKt.setGone(this.iconView, loading);
            ViewKt.setGone(this.titleView, loading);
            ViewKt.setGone(this.primaryButton, loading);
            ViewKt.setGone(this.secondaryButton, loading);
            ViewKt.setGone(this.closeIcon, loading);
            ViewKt.setGone(this.progressBar, notLoading);
            ViewKt.setGone(this.messageView, loading);
        }
        if ((dirtyFlags & 0x51L) != 0) {
            // titleView receives getSubtitle() (bit 0x10, property 11), and messageView below
            // receives getTitle() (bit 0x2, property 158).
            TextViewBindingAdapter.setText(this.titleView, subtitle);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            // ViewBindingAdapter.setOnClick sets the listener and the clickable flag, so when
            // allEnabled is false both buttons keep their callbacks but are not clickable.
            ViewBindingAdapter.setOnClick
                    (primaryButton, firstCallback, allEnabled);
            ViewBindingAdapter.setOnClick
                    (secondaryButton, secondCallback, allEnabled);
        }
        if ((dirtyFlags & 0x43L) != 0) {
            TextViewBindingAdapter.setText(this.messageView, title);
        }
    }

    @Override
    public final void onClick(final int handlerIndex) {
        // Each case reads inputModel when the click arrives; a null model or a null handler makes
        // the click do nothing.
        SecondaryInputState inputViewState;
        switch (handlerIndex) {
            case 1:
                inputViewState = inputModel;
                if (inputViewState != null && inputViewState.onConfirm != null) inputViewState.onConfirm.invoke();
                break;
            case 2:
                inputViewState = inputModel;
                if (inputViewState != null && inputViewState.onCancel != null) inputViewState.onCancel.invoke();
        }
    }

    /**
     * Maps each watched property id to its own dirty bit and returns true so the binding schedules
     * a rebind; unknown ids return false. For example, property 13 sets 0x20, which is inside mask
     * 0x61, so only the button enablement is refreshed.
     */
    private boolean onChangeViewModel(final SecondaryInputState inputModel,
                                      final int propertyId) {
        if (propertyId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        } else if (propertyId == 158) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        } else if (propertyId == 88) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        } else if (propertyId == 35) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        } else if (propertyId == 11) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        } else if (propertyId == 13) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
}
