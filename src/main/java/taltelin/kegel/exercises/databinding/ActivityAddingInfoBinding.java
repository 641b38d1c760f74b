/*
 * Gives typed, final references to the three views of the activity_adding_info layout, whose root
 * is a CoordinatorLayout. inflate builds the view tree from that layout and hands its root to
 * bind. bind looks each view up by id and constructs the binding only when all are found;
 * otherwise it throws NullPointerException. The private constructor is reached only through bind,
 * so a returned binding never holds a null view.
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

public final class ActivityAddingInfoBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RecyclerView aAddingInfoRv;

  @NonNull
  public final MaterialToolbar aAddingInfoToolbar;

  @NonNull
  public final AppBarLayout aAddingInfoToolbarL;

  private ActivityAddingInfoBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RecyclerView aAddingInfoRv, @NonNull MaterialToolbar aAddingInfoToolbar,
      @NonNull AppBarLayout aAddingInfoToolbarL) {
    this.rootView = rootView;
    this.aAddingInfoRv = aAddingInfoRv;
    this.aAddingInfoToolbar = aAddingInfoToolbar;
    this.aAddingInfoToolbarL = aAddingInfoToolbarL;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddingInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned tree is detached and the root's XML layout params
    // are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddingInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is forced off here so that inflate returns the layout's own root rather than
    // parent. Passing parent still lets the root get layout params built for that parent type.
    View root = inflater.inflate(R.layout.activity_adding_info, parent, false);
    // A true flag with a null parent fails with NullPointerException on addView, despite the
    // @Nullable mark.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddingInfoBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's resource id.
    int id;
    missingId: {
      id = R.id.aAddingInfoRv;
      RecyclerView aAddingInfoRv = ViewBindings.findChildViewById(rootView, id);
      if (aAddingInfoRv == null) {
        break missingId;
      }

      id = R.id.aAddingInfoToolbar;
      MaterialToolbar aAddingInfoToolbar = ViewBindings.findChildViewById(rootView, id);
      if (aAddingInfoToolbar == null) {
        break missingId;
      }

      id = R.id.aAddingInfoToolbarL;
      AppBarLayout aAddingInfoToolbarL = ViewBindings.findChildViewById(rootView, id);
      if (aAddingInfoToolbarL == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a CoordinatorLayout; any other type
      // throws ClassCastException.
      return new ActivityAddingInfoBinding((CoordinatorLayout) rootView, aAddingInfoRv,
          aAddingInfoToolbar, aAddingInfoToolbarL);
    }
    // If several views are missing, only the first in lookup order is named. getResourceName
    // returns package:type/entry, for example "taltelin.kegel.exercises:id/aAddingInfoRv".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
