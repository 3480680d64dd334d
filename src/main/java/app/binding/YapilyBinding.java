/*
 * Base binding for a direct deposit screen: a nested StyledTextBinding header, a button, a
 * SpannableStringBuilder text variable and a view model variable.
 */
package app.binding;

import android.text.SpannableStringBuilder;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.tormetor.android.stocks.features.all.transfer.deposit.direct.yapily.YapilyViewModel;
import com.google.android.material.button.MaterialButton;

public abstract class YapilyBinding extends ViewDataBinding {
    public YapilyBinding(
        final Object bindingComponent,
        final View root,
        final StyledTextBinding styledTextBinding,
        final MaterialButton button
    ) {
        // One observed field slot is reserved.
        super(bindingComponent, root, 1);
        this.header = styledTextBinding;
        this.button = button;
    }

    public abstract void setViewModel(YapilyViewModel viewModel);

    public final StyledTextBinding header;
    public final MaterialButton button;
    /**
     * Mutable and not final, unlike the two views.
     */
    public SpannableStringBuilder text;
    public YapilyViewModel viewModel;
}
