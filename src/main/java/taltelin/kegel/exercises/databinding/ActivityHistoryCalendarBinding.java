/*
 * Gives typed, non-null access to the views of the activity_history_calendar layout: a calendar
 * widget, a progress bar, a RecyclerView, and a toolbar inside an AppBarLayout. Inflating through
 * either inflate overload and wrapping an existing root through bind both go through bind, so
 * every instance has passed the same five lookups. getRoot returns the CoordinatorLayout at the
 * top of the layout.
 */
package taltelin.kegel.exercises.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

import taltelin.kegel.exercises.R;

public final class ActivityHistoryCalendarBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final MaterialCalendarView acvCal;

  @NonNull
  public final ProgressBar acvCalProgress;

  @NonNull
  public final RecyclerView acvRV;

  @NonNull
  public final MaterialToolbar acvToolbar;

  @NonNull
  public final AppBarLayout acvToolbarL;

  private ActivityHistoryCalendarBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MaterialCalendarView acvCal, @NonNull ProgressBar acvCalProgress,
      @NonNull RecyclerView acvRV, @NonNull MaterialToolbar acvToolbar,
      @NonNull AppBarLayout acvToolbarL) {
    this.rootView = rootView;
    this.acvCal = acvCal;
    this.acvCalProgress = acvCalProgress;
    this.acvRV = acvRV;
    this.acvToolbar = acvToolbar;
    this.acvToolbarL = acvToolbarL;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHistoryCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent-specific layout params and stays
    // unattached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHistoryCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_history_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHistoryCalendarBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Five lookups run in a fixed order. The first one that returns null jumps past the
    // constructor call, and id at that point identifies exactly which view is absent.
    missingId: {
      id = R.id.acvCal;
      MaterialCalendarView acvCal = ViewBindings.findChildViewById(rootView, id);
      if (acvCal == null) {
        break missingId;
      }

      id = R.id.acvCalProgress;
      ProgressBar acvCalProgress = ViewBindings.findChildViewById(rootView, id);
      if (acvCalProgress == null) {
        break missingId;
      }

      id = R.id.acvRV;
      RecyclerView acvRV = ViewBindings.findChildViewById(rootView, id);
      if (acvRV == null) {
        break missingId;
      }

      id = R.id.acvToolbar;
      MaterialToolbar acvToolbar = ViewBindings.findChildViewById(rootView, id);
      if (acvToolbar == null) {
        break missingId;
      }

      id = R.id.acvToolbarL;
      AppBarLayout acvToolbarL = ViewBindings.findChildViewById(rootView, id);
      if (acvToolbarL == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded, which is what lets every public field be
      // declared non-null. The cast throws ClassCastException if the root is not a
      // CoordinatorLayout.
      return new ActivityHistoryCalendarBinding((CoordinatorLayout) rootView, acvCal, acvCalProgress,
          acvRV, acvToolbar, acvToolbarL);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The missing view is reported as a NullPointerException whose message carries the resource
    // name, for example ending in id/acvRV when only the RecyclerView is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
