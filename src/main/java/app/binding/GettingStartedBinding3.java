/*
 * Base for a getting-started row binding. It keeps the row's icon, checked text, divider and title
 * view together with the model and the section header that a subclass binds.
 */
package app.binding;

import android.view.View;

public abstract class GettingStartedBinding3 extends androidx.databinding.ViewDataBinding {

    public final android.widget.ImageView icon;
    public final androidx.appcompat.widget.AppCompatCheckedTextView checkedText;
    public final static int NONE = 0;
    public final android.view.View divider;
    public final android.widget.TextView titleView;
    public com.tormetor.android.stocks.features.all.guide.GettingStartedViewModel mViewModel;
    public com.tormetor.android.stocks.features.all.guide.GettingStartedSectionHeader mSectionHeader;
    public GettingStartedBinding3(Object _bindingComponent, View _root, android.widget.ImageView icon, androidx.appcompat.widget.AppCompatCheckedTextView checkedText, android.view.View divider, android.widget.TextView titleView) {
        // Zero observable slots are reserved, so nothing here can be registered for change
        // notifications.
        super(_bindingComponent, _root, 0);
        this.icon = icon;
        this.checkedText = checkedText;
        this.divider = divider;
        this.titleView = titleView;
    }
    /**
     * The section header is supplied through this setter, and mSectionHeader holds the current
     * one.
     */
    public abstract void setSectionHeader(com.tormetor.android.stocks.features.all.guide.GettingStartedSectionHeader sectionHeader);

}
