/*
 * Abstract data binding for the getting started screen with a progress bar, a recycler view and a
 * toolbar, plus a GettingStartedViewModel variable and one observed field slot.
 */
package app.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.tormetor.android.stocks.features.all.guide.GettingStartedViewModel;

public abstract class GettingStartedBinding extends ViewDataBinding {
    public GettingStartedViewModel viewModel;
    public final ProgressBar progressBar;
    public final RecyclerView recyclerView;
    public final Toolbar toolbar;

    public GettingStartedBinding(Object _bindingComponent, View _root, ProgressBar progressBar2, RecyclerView recyclerView2, Toolbar toolbar2) {
        super(_bindingComponent, _root, 1);
        this.progressBar = progressBar2;
        this.recyclerView = recyclerView2;
        this.toolbar = toolbar2;
    }
}
