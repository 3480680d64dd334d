/*
 * Abstract data binding for the search bar layout, holding its back and voice buttons, text input,
 * icon and overlay plus the bound view model. inflate builds the layout through ViewDataBinding
 * and returns it as this type.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.tormetor.android.stocks.R;
import com.tormetor.android.stocks.ui.search.bar.SearchBarViewBinder;

public abstract class SearchBarBinding extends ViewDataBinding {
    public static final int DEFAULT_FLAG = 0;
    public final ImageButton backButton;
    public final ImageButton voiceButton;
    public final EditText searchInput;
    public final ImageView searchIcon;
    public final FrameLayout searchOverlay;
    public SearchBarViewBinder viewModel;

    public SearchBarBinding(Object obj, View view, ImageButton imageButton, ImageButton imageButton2, EditText editText, ImageView imageView, FrameLayout frameLayout) {
        // The 1 is the count of observable fields this binding tracks, the single view model slot.
        super(obj, view, 1);
        this.backButton = imageButton;
        this.voiceButton = imageButton2;
        this.searchInput = editText;
        this.searchIcon = imageView;
        this.searchOverlay = frameLayout;
    }

    public static SearchBarBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The null binding component makes inflation use the default one.
        return (SearchBarBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_search_bar, parent, attachToParent, null);
    }
}
