/*
 * Binds R.layout.activity_mcalendar_view to typed references. Either inflate overload builds the
 * tree and calls bind. bind finds a Toolbar, a MaterialCalendarView and a RecyclerView by ID under
 * the root and stores them with the LinearLayout root. bind also works on a tree inflated
 * elsewhere, as long as those three IDs are present.
 */
package taltelin.kegel.exercises.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

import taltelin.kegel.exercises.R;

public final class ActivityMcalendarViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar acvToolbar;

  @NonNull
  public final MaterialCalendarView acvCal;

  @NonNull
  public final RecyclerView acvRV;

  private ActivityMcalendarViewBinding(@NonNull LinearLayout rootView, @NonNull Toolbar acvToolbar, @NonNull MaterialCalendarView acvCal, @NonNull RecyclerView acvRV) {
    this.rootView = rootView;
    this.acvToolbar = acvToolbar;
    this.acvCal = acvCal;
    this.acvRV = acvRV;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMcalendarViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has nothing to build the root's layout parameters from, so
    // its XML width and height take effect only once it is added to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMcalendarViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_mcalendar_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMcalendarViewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run toolbar, then calendar, then list, and the first null ends the search. A tree
    // missing both acvCal and acvRV therefore reports acvCal only.
    missingId: {
      id = R.id.acvToolbar;
      Toolbar acvToolbar = ViewBindings.findChildViewById(rootView, id);
      if (acvToolbar == null) {
        break missingId;
      }

      id = R.id.acvCal;
      MaterialCalendarView acvCal = ViewBindings.findChildViewById(rootView, id);
      if (acvCal == null) {
        break missingId;
      }

      id = R.id.acvRV;
      RecyclerView acvRV = ViewBindings.findChildViewById(rootView, id);
      if (acvRV == null) {
        break missingId;
      }

      // The cast expects a LinearLayout root. Any other root type throws ClassCastException here,
      // after all three children were found.
      return new ActivityMcalendarViewBinding((LinearLayout) rootView, acvToolbar, acvCal, acvRV);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
