/*
 * Binding for a layout with one PhotoView. inflate builds it from the layout_pdf_page resource
 * with no binding component, and getImage returns whatever mImage currently holds.
 */
package app.ui.binding;

import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.github.chrisbanes.photoview.PhotoView;
import com.tormetor.android.stocks.R;

/**
 * Passes 0 where the other bindings pass 1.
 */
public abstract class PhotoViewBinding extends ViewDataBinding {
    
    public final PhotoView photoView;
    
    protected Bitmap mImage;
    public static final int NO_FLAGS = 0;
    
    public PhotoViewBinding(Object bindingComponent, View view, PhotoView photoView) {
        // A count of 0 means no observable fields are watched, so updates must come through
        // setters.
        super(bindingComponent, view, 0);
        this.photoView = photoView;
    }

    public Bitmap getImage() {
        return mImage;
    }

    /** The page's bitmap, shown in the photo view at the next binding pass. */
    public abstract void setImage(Bitmap image);

    public static PhotoViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // inflateInternal returns the binding registered for that layout, and it must be a
        // PhotoViewBinding for this cast to succeed.
        return (PhotoViewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_pdf_page, root, attachToRoot, null);
    }
}
