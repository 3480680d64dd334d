// Stand-in for PhotoView (com.github.chrisbanes:PhotoView), which the registry doesn't serve: the
// image view that the PDF viewer shows each rendered page in. The app only sets its bitmap; pinch
// zoom is not rebuilt.
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class PhotoView extends AppCompatImageView {
    public PhotoView(Context context) {
        super(context);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
