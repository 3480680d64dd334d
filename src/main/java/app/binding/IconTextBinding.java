/*
 * Base for a row with an icon, a title and a subtitle, holding content, title and selected values
 * for a subclass to render. Its static inflate uses the layout_expandable_text_row layout. Each
 * setter stores its value and then calls invalidateAll, so any change schedules a full rebind
 * through the subclass.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.tormetor.android.stocks.R;

public abstract class IconTextBinding extends ViewDataBinding {

    public final ImageView iconView;

    public final TextView subtitleView;

    public final TextView titleView;

    public CharSequence content;

    public String title;

    public Boolean selected;

    public static final int DEFAULT = 0;

    public IconTextBinding(Object obj, View view, ImageView imageView, TextView textView, TextView textView2) {
        super(obj, view, 0);
        this.iconView = imageView;
        this.titleView = textView;
        this.subtitleView = textView2;
    }

    public abstract void setSelected(Boolean bool);

    public static IconTextBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        return (IconTextBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_expandable_text_row, parent, attach, null);
    }

    public void setContent(CharSequence content) {
        this.content = content;
        // invalidateAll marks every binding stale, not just the content.
        invalidateAll();
    }

    public void setTitle(String title) {
        this.title = title;
        invalidateAll();
    }
}
