package app.layout.binding;

import android.view.View;

import androidx.databinding.w_2;
import androidx.fragment.app.FragmentContainerView;

import com.tormetor.android.stocks.R;

import app.binding.ComposeContainerBinding;

public final class FragmentContainerBinding extends ComposeContainerBinding {
    public long dirtyFlags;

    @Override
    public final boolean A(androidx.databinding.BaseObservable listener) {
        return true;
    }

    @Override
    public final void h() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean k() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public final void m() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        t();
    }

    @Override
    public final boolean r(int i10, int i11, Object obj) {
        return false;
    }

    public FragmentContainerBinding(View rootView) {
        // With one slot and no id map, only slot 0 is filled, and it is used as the fragment
        // container.
        super(null, rootView, (FragmentContainerView) w_2.p(rootView, 1, null, null)[0]);
        this.dirtyFlags = -1L;
        container.setTag(null);
        // Lets the root view be mapped back to this binding through R.id.dataBinding.
        rootView.setTag(R.id.dataBinding, this);
        m();
    }
}
