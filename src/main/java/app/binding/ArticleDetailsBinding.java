/*
 * Binds an article details screen: the header texts and context-button icon come from a
 * HeaderViewModel, while the RecyclerView adapter and the progress bar come from an
 * OrderDetailsBindings object. Both objects are observed through updateRegistration slots 0 and 1.
 * Their change callbacks arrive in onFieldChange and set bits in mDirtyFlags, and the setters and
 * invalidateAll() also set bits and call requestRebind(). executeBindings() takes and clears the
 * bits under the lock, reads only the values whose masks match, and writes only the views those
 * masks cover. Clicks on the image and on the label come back through onClick with ids 1 and 2.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.BindingAdapters;
import app.callbacks.ClickCallbackListener;
import app.listener.ClickCallback;
import app.news.list.ImageUiModel;

import com.tormetor.android.stocks.R;
import com.tormetor.android.stocks.features.all.product.order.details.OrderDetailsBindings;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.core.view.ViewKt;
import com.google.android.material.appbar.AppBarLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import ui.header.HeaderViewModel;

/**
 * Dirty bits: 1 OrderDetailsBindings replaced, 2 HeaderViewModel replaced, 4 and 8 its fields 6
 * (adapter) and 88 (isLoading), 16 to 512 header fields, 1024 full rebind.
 */
public final class ArticleDetailsBinding extends ToolbarContentBinding2 implements ClickCallbackListener {

    /**
     * Maps view ids that carry no binding tag to fixed slots 11 to 15 of the array mapBindings
     * builds. The constructor hands slots 11, 13 and 15 to the superclass.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.appbar, 11);
        sViewsWithIds.put(R.id.collapsibleToolbar, 12);
        sViewsWithIds.put(R.id.toolbar, 13);
        sViewsWithIds.put(R.id.context_button_container, 14);
        sViewsWithIds.put(R.id.toolbar_shadow, 15);
    }

    /**
     * Starts with every bit set, but the constructor's invalidateAll() replaces it with 1024
     * before any binding runs. Every read and write of it happens inside synchronized (this).
     */
    public long mDirtyFlags = -1;
    /**
     * Click callbacks with ids 1 and 2, attached to image and contextButtonLabel when
     * executeBindings() handles the full-rebind bit.
     */
    public final ClickCallback mCallback;
    public final ClickCallback mCallback2;

    public ArticleDetailsBinding(View root) {
        // mapBindings walks the layout into a 16-slot array. Tagged views are placed by their
        // tags, and the ids in sViewsWithIds go to their listed slots.
        this(root, androidx.databinding.ViewDataBinding.mapBindings(null, root, 16, null, sViewsWithIds));
    }

    // The mapped views are handed to the superclass, so they are mapped first.
    private ArticleDetailsBinding(View root, Object[] views) {
        super(null, root, (AppBarLayout) views[11], (ImageView) views[8], (TextView) views[7], (TextView) views[6],
                (TextView) views[9], (TextView) views[4], (ProgressBar) views[10], (RecyclerView) views[1],
                (TextView) views[5], (TextView) views[3], (TextView) views[2], (Toolbar) views[13], (View) views[15]);

        // Clears the tags mapBindings used to locate these views.
        this.image.setTag(null);
        this.subtitle.setTag(null);
        this.title.setTag(null);
        this.contextButtonLabel.setTag(null);

        this.description.setTag(null);
        ((ConstraintLayout) views[0]).setTag(null);

        this.progressBar.setTag(null);
        this.recyclerView.setTag(null);
        this.subDescription.setTag(null);
        this.contextButtonIcon.setTag(null);
        this.contextButtonAction.setTag(null);

        // Stores this binding on the root under R.id.dataBinding, so it can be looked up from the
        // view.
        root.setTag(R.id.dataBinding, this);

        // Assigned before invalidateAll(), because only the full-rebind bit in executeBindings() attaches them to the
        // buttons.
        this.mCallback = new ClickCallback(1, 2, this);
        this.mCallback2 = new ClickCallback(2, 2, this);

        // Sets the full-rebind bit and schedules the first executeBindings(), which writes every
        // view.
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        // Any variableId is taken as the details model. Passing null unregisters slot 0, and the
        // next pass then binds a null adapter and hides the progress bar.
        OrderDetailsBindings binding = (OrderDetailsBindings) value;

        // Moves observation from the old details model to this one, so its property changes reach
        // onFieldChange with index 0.
        updateRegistration(0, binding);
        this.helper = binding;

        synchronized (this) {
            // Bit 1 is in 0x405 and 0x409, so a new details model rereads both the adapter and the
            // loading state.
            this.mDirtyFlags |= 1L;
        }
        // Announces property id 179 to this binding's own listeners, then schedules a rebind.
        notifyPropertyChanged(179);
        requestRebind();
        return true;
    }

    @Override
    public final void setViewModel(HeaderViewModel viewModel) {
        // Observes the header model in slot 1, so its property changes reach onChangeViewModel
        // through onFieldChange.
        updateRegistration(1, viewModel);
        this.viewModel = viewModel;

        synchronized (this) {
            // Bit 2 is in 0x7f2 and in all six header sub-masks, so a new header model rereads
            // every header text and the icon.
            this.mDirtyFlags |= 2L;
        }

        notifyPropertyChanged(71);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Snapshots the bits and clears them under the lock, so a change flagged while views are
        // being written starts a new pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        final OrderDetailsBindings articleModel = this.helper;
        final HeaderViewModel viewModel = this.viewModel;

        ImageUiModel imageModel;
        boolean isNotLoading;
        // 0x40d = 0x400|8|4|1, so the details values are read only when the model, its adapter,
        // its loading flag or a full rebind is pending. Example: an isLoading change (field 88)
        // sets 8. Then 0x409 matches and the loader is reread, while 0x405 misses and the adapter
        // is left alone.
        if ((dirtyFlags & 0x40dL) != 0) {
            imageModel = (dirtyFlags & 0x405L) != 0 && articleModel != null
                    ? (ImageUiModel) articleModel.getAdapter()
                    : null;
            // 0x409 = 0x400|8|1. A null details model counts as not loading, so isNotLoading
            // becomes true.
            isNotLoading = (dirtyFlags & 0x409L) != 0
                    ? !(articleModel != null
                            ? ((Boolean) articleModel.isLoading()).booleanValue()
                            : false)
                    : false;
        } else {
            // These defaults are never written, because the adapter and progress-bar writes below
            // check masks that lie inside 0x40d.
            isNotLoading = false;
            imageModel = null;
        }

        String description = null;
        boolean isDescriptionMissing = false;
        String titleModel = null;
        boolean isTitleMissing = false;
        String subtitleModel = null;
        boolean isSubtitleMissing = false;
        String subDescription = null;
        boolean isSubDescriptionMissing = false;
        String contextButtonLabel = null;
        boolean isContextButtonLabelMissing = false;
        int contextButtonIcon = 0;
        boolean isContextButtonIconMissing = false;

        // 0x7f2 covers bit 2, the six header field bits 16 to 512 and the full-rebind bit. Each
        // inner mask pairs one field bit with 2 and 0x400, so one field change rereads one value.
        // Example: a title change (field 166) sets 16, which matches only 0x412.
        if ((dirtyFlags & 0x7f2L) != 0) {
            if ((dirtyFlags & 0x442L) != 0) {
                if (viewModel != null) {
                    description = (String) viewModel.getDescription();
                }
                // With no header model the text stays null and the flag becomes true, so the view
                // is hidden below; each of the following fields works the same way.
                isDescriptionMissing = description == null;
            }

            if ((dirtyFlags & 0x412L) != 0) {
                if (viewModel != null) {
                    titleModel = (String) viewModel.getTitle();
                }
                isTitleMissing = titleModel == null;
            }

            if ((dirtyFlags & 0x422L) != 0) {
                if (viewModel != null) {
                    subtitleModel = (String) viewModel.getSubtitle();
                }
                isSubtitleMissing = subtitleModel == null;
            }

            if ((dirtyFlags & 0x482L) != 0) {
                if (viewModel != null) {
                    subDescription = (String) viewModel.getSubDescription();
                }
                isSubDescriptionMissing = subDescription == null;
            }

            if ((dirtyFlags & 0x602L) != 0) {
                if (viewModel != null) {
                    contextButtonLabel = (String) viewModel.getContextButtonLabel();
                }
                isContextButtonLabelMissing = contextButtonLabel == null;
            }

            if ((dirtyFlags & 0x502L) != 0) {
                Integer icon = null;
                if (viewModel != null) {
                    icon = (Integer) viewModel.getContextButtonIcon();
                }
                isContextButtonIconMissing = icon == null;
                // safeUnbox turns a null icon into 0, so setImageResource(0) runs while the image
                // is hidden.
                contextButtonIcon = androidx.databinding.ViewDataBinding.safeUnbox(icon);
            }
        }

        if ((dirtyFlags & 0x502L) != 0) {
            this.image.setImageResource(contextButtonIcon);
            // setGone hides the view when the flag is true and shows it when false; every text
            // view below is handled the same way.
            ViewKt.setGone(this.image, isContextButtonIconMissing);
        }

        // Only the full-rebind bit attaches the listeners and turns off nested scrolling, so this
        // runs once per invalidateAll().
        if ((dirtyFlags & 0x400L) != 0) {
            this.image.setOnClickListener(this.mCallback);
            this.contextButtonLabel.setOnClickListener(this.mCallback2);
            BindingAdapters.setNestedScrollingEnabled(this.recyclerView, false);
        }

        if ((dirtyFlags & 0x422L) != 0) {
            TextViewBindingAdapter.setText(this.subtitle, subtitleModel);
            ViewKt.setGone(this.subtitle, isSubtitleMissing);
        }

        if ((dirtyFlags & 0x412L) != 0) {
            TextViewBindingAdapter.setText(this.title, titleModel);
            ViewKt.setGone(this.title, isTitleMissing);
        }

        if ((dirtyFlags & 0x602L) != 0) {
            TextViewBindingAdapter.setText(this.contextButtonLabel, contextButtonLabel);
            ViewKt.setGone(this.contextButtonLabel, isContextButtonLabelMissing);
        }

        if ((dirtyFlags & 0x442L) != 0) {
            TextViewBindingAdapter.setText(this.description, description);
            ViewKt.setGone(this.description, isDescriptionMissing);
        }

        // isNotLoading is applied only under 0x409, so its false default never reaches
        // progressBar.
        if ((dirtyFlags & 0x409L) != 0) {
            ViewKt.setGone(this.progressBar, isNotLoading);
        }

        if ((dirtyFlags & 0x405L) != 0) {
            // A null imageModel reaches the adapter here when there is no details model.
            BindingAdapters.setAdapter(this.recyclerView, imageModel);
        }

        if ((dirtyFlags & 0x482L) != 0) {
            TextViewBindingAdapter.setText(this.subDescription, subDescription);
            ViewKt.setGone(this.subDescription, isSubDescriptionMissing);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit is set, including the time between a setter call and the next
            // executeBindings().
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, but 1024 is in every mask, so every branch of
            // executeBindings() still runs.
            mDirtyFlags = 1024L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int index, Object value, int field) {
        // index is the updateRegistration slot: 0 is the details model and 1 the header model.
        // Returning true tells the caller a rebind is needed.
        switch (index) {
            case 0:
                return onChangeHelper((OrderDetailsBindings) value, field);
            case 1:
                HeaderViewModel headerViewModel = (HeaderViewModel) value;
                return onChangeViewModel(field);
            default:
                break;
        }

        return false;
    }

    /**
     * Field 0 means the whole object changed and sets bit 1, the same bit as replacing the model.
     * Unknown fields return false, so no rebind follows.
     */
    private boolean onChangeHelper(OrderDetailsBindings viewModel, int viewModelFieldId) {
        if (viewModelFieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        } else if (viewModelFieldId == 6) {
            synchronized (this) {
                mDirtyFlags |= 4L;
            }
            return true;
        } else if (viewModelFieldId == 88) {
            synchronized (this) {
                mDirtyFlags |= 8L;
            }
            return true;
        }

        return false;
    }

    /**
     * Maps header property ids to bits: 166 title 16, 158 subtitle 32, 42 description 64, 157
     * subDescription 128, 31 icon 256, 32 label 512. Field 0 sets bit 2, which rereads all of
     * them.
     */
    public final boolean onChangeViewModel(int viewModelFieldId) {
        if (viewModelFieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 2L;
            }
            return true;
        } else if (viewModelFieldId == 166) {
            synchronized (this) {
                mDirtyFlags |= 16L;
            }
            return true;
        } else if (viewModelFieldId == 158) {
            synchronized (this) {
                mDirtyFlags |= 32L;
            }
            return true;
        } else if (viewModelFieldId == 42) {
            synchronized (this) {
                mDirtyFlags |= 64L;
            }
            return true;
        } else if (viewModelFieldId == 157) {
            synchronized (this) {
                mDirtyFlags |= 128L;
            }
            return true;
        } else if (viewModelFieldId == 31) {
            synchronized (this) {
                mDirtyFlags |= 256L;
            }
            return true;
        } else if (viewModelFieldId == 32) {
            synchronized (this) {
                mDirtyFlags |= 512L;
            }
            return true;
        }

        return false;
    }

    @Override
    public final void onClick(int id) {
        // Id 1 comes from mCallback on image, id 2 from mCallback2 on contextButtonLabel.
        // With no view model or no onDismiss the click does nothing.
        if (id == 1) {
            HeaderViewModel viewModel = this.viewModel;
            boolean hasViewModel = viewModel != null;

            if (hasViewModel) {
                // onDismiss is read at click time, so a function set after binding is still used;
                // its Unit result is discarded.
                Function0<Unit> func = viewModel.onDismiss;
                boolean hasFunction = func != null;

                if (hasFunction) {
                    Unit unit = func.invoke();
                }
            }
        } else if (id == 2) {
            HeaderViewModel viewModel = this.viewModel;
            boolean hasViewModel = viewModel != null;

            if (hasViewModel) {
                // Same path as id 1, also calling onDismiss.
                Function0<Unit> func = viewModel.onDismiss;
                boolean hasFunction = func != null;

                if (hasFunction) {
                    Unit unit = func.invoke();
                }
            }
        }
    }
}
