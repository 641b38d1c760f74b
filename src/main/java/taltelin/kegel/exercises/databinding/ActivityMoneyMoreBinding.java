/*
 * Binds the activity_money_more layout: a CoordinatorLayout root with a RecyclerView and a
 * MaterialToolbar under it. inflate builds the view tree and hands it to bind. bind looks up the
 * two children by id, ammRV first, and builds the binding only when both are found. Otherwise it
 * throws a NullPointerException naming the first missing id.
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

import com.google.android.material.appbar.MaterialToolbar;

import taltelin.kegel.exercises.R;

public final class ActivityMoneyMoreBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RecyclerView ammRV;

  @NonNull
  public final MaterialToolbar ammToolbar;

  /**
   * Private, so bind is the only way to get an instance, and both child fields are non-null from
   * construction on.
   */
  private ActivityMoneyMoreBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RecyclerView ammRV, @NonNull MaterialToolbar ammToolbar) {
    this.rootView = rootView;
    this.ammRV = ammRV;
    this.ammToolbar = ammToolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMoneyMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMoneyMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_money_more, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it; the
    // one-argument inflate passes null and false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMoneyMoreBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it.
    int id;
    missingId: {
      id = R.id.ammRV;
      // The result goes into a RecyclerView local, so a view with this id but of another class
      // throws ClassCastException here instead of being reported missing.
      RecyclerView ammRV = ViewBindings.findChildViewById(rootView, id);
      if (ammRV == null) {
        break missingId;
      }

      id = R.id.ammToolbar;
      MaterialToolbar ammToolbar = ViewBindings.findChildViewById(rootView, id);
      if (ammToolbar == null) {
        break missingId;
      }

      return new ActivityMoneyMoreBinding((CoordinatorLayout) rootView, ammRV, ammToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
