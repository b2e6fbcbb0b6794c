/*
 * Binds the item_sneaker_section layout: a FrameLayout root holding the ing_tv text, the
 * layout_calendar_raffle_section_ing container and a TimeStickyView. inflate builds the view tree,
 * and bind resolves the three children in that fixed order. A caller gets either a fully populated
 * binding or an exception naming the first missing id.
 */
package cool.dingstock.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.dingstock.calendar.R;
import cool.dingstock.uikit.filter.TimeStickyView;

public final class ItemSneakerSectionBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView ingTv;

  @NonNull
  public final LinearLayout layoutCalendarRaffleSectionIng;

  @NonNull
  public final TimeStickyView viewTimeSticky;

  public ItemSneakerSectionBinding(@NonNull FrameLayout rootView, @NonNull TextView ingTv,
      @NonNull LinearLayout layoutCalendarRaffleSectionIng,
      @NonNull TimeStickyView viewTimeSticky) {
    this.rootView = rootView;
    this.ingTv = ingTv;
    this.layoutCalendarRaffleSectionIng = layoutCalendarRaffleSectionIng;
    this.viewTimeSticky = viewTimeSticky;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSneakerSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSneakerSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself; parent only supplies layout params. addView
    // attaches the root afterwards when attachToParent is true.
    View root = inflater.inflate(R.layout.item_sneaker_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSneakerSectionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A null lookup breaks out of the block and leaves id as the failing one. For example, if
    // ing_tv and the container exist but view_time_sticky does not, R.id.view_time_sticky is the
    // id resolved into the exception text.
    missingId: {
      id = R.id.ing_tv;
      TextView ingTv = ViewBindings.findChildViewById(rootView, id);
      if (ingTv == null) {
        break missingId;
      }

      id = R.id.layout_calendar_raffle_section_ing;
      LinearLayout layoutCalendarRaffleSectionIng = ViewBindings.findChildViewById(rootView, id);
      if (layoutCalendarRaffleSectionIng == null) {
        break missingId;
      }

      id = R.id.view_time_sticky;
      TimeStickyView viewTimeSticky = ViewBindings.findChildViewById(rootView, id);
      if (viewTimeSticky == null) {
        break missingId;
      }

      return new ItemSneakerSectionBinding((FrameLayout) rootView, ingTv,
          layoutCalendarRaffleSectionIng, viewTimeSticky);
    }
    // getResourceName turns the int id into its full resource name, so the message shows a
    // readable name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
