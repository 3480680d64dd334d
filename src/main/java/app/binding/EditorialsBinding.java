/*
 * Base for the editorials screen binding. It keeps final references to the screen's views and the
 * current EditorialsViewModel, so that a subclass can bind them. The super call reserves three
 * observable slots for the subclass's registrations.
 */
package app.binding;

import android.view.View;

public abstract class EditorialsBinding extends androidx.databinding.ViewDataBinding {

    public final com.google.android.material.appbar.AppBarLayout appBarLayout;
    public final android.widget.TextView dateText;
    public final android.widget.TextView footerText;
    public final android.widget.TextView headerText;
    public final android.widget.TextView actionText;
    public final android.widget.TextView titleText;
    public final androidx.appcompat.widget.Toolbar toolbar;
    public final View rootView;
    public final android.widget.ProgressBar progressBar;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final android.widget.TextView subtitleText;
    public com.tormetor.android.stocks.features.all.news.editorials.EditorialsViewModel mViewModel;
    /**
     * The view parameters follow a different order from the field declarations. A caller must pass
     * the views in parameter order, for example the title text second and the root view last.
     */
    public EditorialsBinding(Object _bindingComponent, View _root, com.google.android.material.appbar.AppBarLayout appBarLayout, android.widget.TextView titleText, android.widget.TextView subtitleText, android.widget.TextView dateText, android.widget.ProgressBar progressBar, androidx.recyclerview.widget.RecyclerView recyclerView, android.widget.TextView headerText, android.widget.TextView footerText, android.widget.TextView actionText, androidx.appcompat.widget.Toolbar toolbar, View rootView) {
        // Three is the number of local field slots that updateRegistration may use for this
        // binding.
        super(_bindingComponent, _root, 3);
        this.appBarLayout = appBarLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.dateText = dateText;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.headerText = headerText;
        this.footerText = footerText;
        this.actionText = actionText;
        this.toolbar = toolbar;
        this.rootView = rootView;
    }

}
