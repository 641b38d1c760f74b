/*
 * Wraps the inflated R.layout.activity_habit_list tree with direct references to its RecyclerView,
 * toolbar and app bar layout. Both inflate overloads end in bind, which resolves the three ids in
 * order, casts the root to CoordinatorLayout and builds the object. If an id is not found, bind
 * reports the first one in a NullPointerException instead.
 */
package taltelin.kegel.exercises.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import taltelin.kegel.exercises.R;

public final class ActivityHabitListBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RecyclerView ahlList;

  @NonNull
  public final MaterialToolbar ahlToolbar;

  @NonNull
  public final AppBarLayout ahlToolbarL;

  /**
   * Only bind calls this, after all three lookups succeed, so no field is null.
   */
  private ActivityHabitListBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RecyclerView ahlList, @NonNull MaterialToolbar ahlToolbar,
      @NonNull AppBarLayout ahlToolbarL) {
    this.rootView = rootView;
    this.ahlList = ahlList;
    this.ahlToolbar = ahlToolbar;
    this.ahlToolbarL = ahlToolbarL;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHabitListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHabitListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so that the inflated root, not parent, is returned and bound; parent only
    // supplies layout params here.
    View root = inflater.inflate(R.layout.activity_habit_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHabitListBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // A missing view breaks out with id set to it. With no ahlToolbar, for example, id holds
    // R.id.ahlToolbar and the message names it.
    missingId: {
      id = R.id.ahlList;
      RecyclerView ahlList = ViewBindings.findChildViewById(rootView, id);
      if (ahlList == null) {
        break missingId;
      }

      id = R.id.ahlToolbar;
      MaterialToolbar ahlToolbar = ViewBindings.findChildViewById(rootView, id);
      if (ahlToolbar == null) {
        break missingId;
      }

      id = R.id.ahlToolbarL;
      AppBarLayout ahlToolbarL = ViewBindings.findChildViewById(rootView, id);
      if (ahlToolbarL == null) {
        break missingId;
      }

      return new ActivityHabitListBinding((CoordinatorLayout) rootView, ahlList, ahlToolbar,
          ahlToolbarL);
    }
    // getResourceName maps that id to its package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
