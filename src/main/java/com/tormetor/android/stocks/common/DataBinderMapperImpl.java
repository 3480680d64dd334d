/*
 * Resolves a layout resource ID and its inflated root view to the matching data-binding class for
 * three layouts. It first translates the resource ID to a local constant through
 * INTERNAL_LAYOUT_ID_LOOKUP, and layouts it does not know yield null.
 */
package com.tormetor.android.stocks.common;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tormetor.android.stocks.AppDataBinderMapper;
import com.tormetor.android.stocks.R;

import app.ui.binding.AlertBottomSheetBindingImpl;
import app.ui.binding.LoadingBindingImpl;
import databinding.PdfPageBindingImpl;

import java.util.ArrayList;
import java.util.List;

/**
 * Maps this module's three layouts to their binding classes. collectDependencies() lists the mappers of the other
 * modules.
 */
public class DataBinderMapperImpl extends AppDataBinderMapper {
  private static final int LAYOUT_FRAGMENTBOTTOMSHEETALERT = 1;

  private static final int LAYOUT_FRAGMENTFULLLOADING = 2;

  private static final int LAYOUT_LAYOUTPDFPAGE = 3;

  /**
   * Keys are R.layout IDs and values are the local constants 1 to 3. SparseIntArray.get returns 0
   * for a missing key, which the > 0 checks below treat as an unknown layout.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bottom_sheet_alert, LAYOUT_FRAGMENTBOTTOMSHEETALERT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_full_loading, LAYOUT_FRAGMENTFULLLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_pdf_page, LAYOUT_LAYOUTPDFPAGE);
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.tormetor.android.stocks.crm.DataBinderMapperImpl());
    result.add(new com.tormetor.android.stocks.ui.DataBinderMapperImpl());
    return result;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only for known layouts; an untagged root view is rejected with a
      // RuntimeException instead of being bound.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTBOTTOMSHEETALERT: {
          // Only the exact tag string for this layout builds the binding; any other tag throws
          // IllegalArgumentException that names the tag received.
          if ("layout/fragment_bottom_sheet_alert_0".equals(tag)) {
            return new AlertBottomSheetBindingImpl(view);
          }
          throw new IllegalArgumentException("The tag for fragment_bottom_sheet_alert is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFULLLOADING: {
          if ("layout/fragment_full_loading_0".equals(tag)) {
            return new LoadingBindingImpl(view);
          }
          throw new IllegalArgumentException("The tag for fragment_full_loading is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTPDFPAGE: {
          if ("layout/layout_pdf_page_0".equals(tag)) {
            return new PdfPageBindingImpl(view);
          }
          throw new IllegalArgumentException("The tag for layout_pdf_page is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the ID is not one of the three layouts, because a known ID either returns
    // a binding or throws above.
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // An empty array returns null at once, before views[0] is read, so no index error can arise.
    if(views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // For a known layout this overload only checks that the first view is tagged and throws when
      // it is not; it builds no binding and returns null in every case.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }
}
