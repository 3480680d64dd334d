/*
 * Turns one of five layout resource ids into a data binding: the id is mapped to an index, the
 * root view's tag is checked against the string expected for that layout, and the matching binding
 * class is built. Unknown ids yield null, while a missing or mismatched tag throws.
 */
package com.tormetor.android.stocks.ui;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tormetor.android.stocks.AppDataBinderMapper;
import com.tormetor.android.stocks.R;

import java.util.ArrayList;
import java.util.List;

import ui.binding.ConstraintBindingImpl;
import ui.binding.TextInputBindingImpl;
import ui.binding.PinPadBindingImpl;
import ui.binding.SearchBarBindingImpl;
import ui.binding.NumberPadBindingImpl;

public class DataBinderMapperImpl extends AppDataBinderMapper {
   // Maps layout resource ids to the internal binding index used below
   public static final SparseIntArray layoutIds;

   static {
      // Capacity 5 matches the five entries below. Indices 1 to 5 must match the switch cases in getDataBinder(View)
      // and the index check in getDataBinder(View[]).
      SparseIntArray ids = new SparseIntArray(5);
      layoutIds = ids;
      ids.put(R.layout.fragment_transparent_loading, 1);
      layoutIds.put(R.layout.layout_error_edit_text, 2);
      layoutIds.put(R.layout.layout_keypad_view, 3);
      layoutIds.put(R.layout.layout_pin_view, 4);
      layoutIds.put(R.layout.layout_search_bar, 5);
   }

   @Override
   public final List collectDependencies() {
      ArrayList mappers = new ArrayList(1);
      mappers.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
      return mappers;
   }

   @Override
   public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
      // SparseIntArray.get returns 0 for an absent key, so index 0 means the layout is not handled
      // here and the method falls through to null.
      int index = layoutIds.get(layoutId);
      if (index > 0) {
         Object tag = view.getTag();
         // A null tag is rejected for any known layout before the per-layout string check.
         if (tag == null) {
            throw new RuntimeException("view must have a tag");
         }

         // Each case compares the tag to the layout's name with a _0 suffix; for example index 3
         // accepts only layout/layout_keypad_view_0 and then builds a NumberPadBindingImpl.
         switch(index) {
         case 1:
            if (!"layout/fragment_transparent_loading_0".equals(tag)) {
               throw new IllegalArgumentException("The tag for fragment_transparent_loading is invalid. Received: " + tag);
            }

            return new ConstraintBindingImpl(view);
         case 2:
            if ("layout/layout_error_edit_text_0".equals(tag)) {
               // This layout's binding takes a View array, so the single view is wrapped in a
               // one-element array.
               return new TextInputBindingImpl(new View[]{view});
            }

            throw new IllegalArgumentException("The tag for layout_error_edit_text is invalid. Received: " + tag);
         case 3:
            if (!"layout/layout_keypad_view_0".equals(tag)) {
               throw new IllegalArgumentException("The tag for layout_keypad_view is invalid. Received: " + tag);
            }

            return new NumberPadBindingImpl(view);
         case 4:
            if (!"layout/layout_pin_view_0".equals(tag)) {
               throw new IllegalArgumentException("The tag for layout_pin_view is invalid. Received: " + tag);
            }

            return new PinPadBindingImpl(view);
         case 5:
            if (!"layout/layout_search_bar_0".equals(tag)) {
               throw new IllegalArgumentException("The tag for layout_search_bar is invalid. Received: " + tag);
            }

            return new SearchBarBindingImpl(view);
         }
      }

      return null;
   }

   @Override
   public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
      // An empty array returns null before views[0] is read, avoiding an index error.
      if (views.length == 0) {
         return null;
      } else {
         int index = layoutIds.get(layoutId);
         if (index > 0) {
            Object tag = views[0].getTag();
            if (tag == null) {
               throw new RuntimeException("view must have a tag");
            }

            // Only index 2 supports several root views; the other four known layouts return null
            // from this overload even with a valid tag.
            if (index == 2) {
               if ("layout/layout_error_edit_text_0".equals(tag)) {
                  return new TextInputBindingImpl(views);
               }

               throw new IllegalArgumentException("The tag for layout_error_edit_text is invalid. Received: " + tag);
            }
         }

         return null;
      }
   }
}
