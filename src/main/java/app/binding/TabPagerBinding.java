/*
 * Binds a layout with a ViewPager2 and a TabLayout inside a root ConstraintLayout, and has no
 * variables to bind. The static id map tells mapBindings which array slots the two views go into,
 * and the constructor hands them to the base class. The dirty word is set by invalidateAll() and
 * cleared by executeBindings() without any view work.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.tormetor.android.stocks.R;
import com.google.android.material.tabs.TabLayout;

public final class TabPagerBinding extends TitleBodyBaseBinding {

    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        // These view ids map to slots 1 and 2 of the three-slot array; slot 0 holds the root.
        viewIdMap.put(R.id.view_pager, 1);
        viewIdMap.put(R.id.tab_page_indicator, 2);
    }

    public long mDirtyFlags = -1L;

    public TabPagerBinding(View root) {
        this(null, root, androidx.databinding.ViewDataBinding.mapBindings(null, root, 3, null, viewIdMap));
    }

    private TabPagerBinding(Object _bindingComponent, View _root, Object[] holder) {
        // Slot 2 (tab_page_indicator) is cast to TabLayout and slot 1 (view_pager) to ViewPager2.
        super(_bindingComponent, _root, ((TabLayout) holder[2]), ((ViewPager2) holder[1]));
        ((ConstraintLayout) holder[0]).setTag(null);
        _root.setTag(R.id.dataBinding, this);
        // Sets the full-rebind bit so hasPendingBindings() reports pending work.
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object observable) {
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }


    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

}
