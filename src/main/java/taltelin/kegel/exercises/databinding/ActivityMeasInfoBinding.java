/*
 * Gives typed, non-null access to the views of the activity_meas_info layout: a RecyclerView and a
 * toolbar inside an AppBarLayout. Both inflate overloads end in bind, which confirms all three
 * views exist before building the immutable instance. getRoot returns the CoordinatorLayout at the
 * top of the layout.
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

public final class ActivityMeasInfoBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RecyclerView aMeasInfoRv;

  @NonNull
  public final MaterialToolbar aMeasInfoToolbar;

  @NonNull
  public final AppBarLayout aMeasInfoToolbarL;

  private ActivityMeasInfoBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RecyclerView aMeasInfoRv, @NonNull MaterialToolbar aMeasInfoToolbar,
      @NonNull AppBarLayout aMeasInfoToolbarL) {
    this.rootView = rootView;
    this.aMeasInfoRv = aMeasInfoRv;
    this.aMeasInfoToolbar = aMeasInfoToolbar;
    this.aMeasInfoToolbarL = aMeasInfoToolbarL;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMeasInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root stays detached and gets no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMeasInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the return value is the inflated root itself. A true
    // attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_meas_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMeasInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The three lookups run in order and the first null result breaks out with id naming that
    // view. When the RecyclerView is missing, the toolbar ids are never checked.
    missingId: {
      id = R.id.aMeasInfoRv;
      RecyclerView aMeasInfoRv = ViewBindings.findChildViewById(rootView, id);
      if (aMeasInfoRv == null) {
        break missingId;
      }

      id = R.id.aMeasInfoToolbar;
      MaterialToolbar aMeasInfoToolbar = ViewBindings.findChildViewById(rootView, id);
      if (aMeasInfoToolbar == null) {
        break missingId;
      }

      id = R.id.aMeasInfoToolbarL;
      AppBarLayout aMeasInfoToolbarL = ViewBindings.findChildViewById(rootView, id);
      if (aMeasInfoToolbarL == null) {
        break missingId;
      }

      return new ActivityMeasInfoBinding((CoordinatorLayout) rootView, aMeasInfoRv,
          aMeasInfoToolbar, aMeasInfoToolbarL);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as a NullPointerException carrying the resource name, for example
    // ending in id/aMeasInfoToolbarL.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
