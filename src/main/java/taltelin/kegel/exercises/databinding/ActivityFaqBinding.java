/*
 * Wraps the activity_faq layout, whose root is a CoordinatorLayout. inflate builds the views and
 * passes the root to bind, which finds the RecyclerView, toolbar and app bar layout by ID, in that
 * order. bind returns an instance holding all three, or throws naming the first ID it could not
 * find.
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

/**
 * Final with a private constructor, so instances come only from inflate or bind.
 */
public final class ActivityFaqBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RecyclerView afqRv;

  @NonNull
  public final MaterialToolbar afqToolbar;

  @NonNull
  public final AppBarLayout afqToolbarL;

  private ActivityFaqBinding(@NonNull CoordinatorLayout rootView, @NonNull RecyclerView afqRv,
      @NonNull MaterialToolbar afqToolbar, @NonNull AppBarLayout afqToolbarL) {
    this.rootView = rootView;
    this.afqRv = afqRv;
    this.afqToolbar = afqToolbar;
    this.afqToolbarL = afqToolbarL;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFaqBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFaqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind receives the layout's own root. The parent, which must be
    // non-null when attachToParent is true, only supplies layout params until addView.
    View root = inflater.inflate(R.layout.activity_faq, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFaqBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      // id is set before each lookup so the exception below names the view that failed.
      id = R.id.afqRv;
      RecyclerView afqRv = ViewBindings.findChildViewById(rootView, id);
      if (afqRv == null) {
        break missingId;
      }

      id = R.id.afqToolbar;
      MaterialToolbar afqToolbar = ViewBindings.findChildViewById(rootView, id);
      if (afqToolbar == null) {
        break missingId;
      }

      id = R.id.afqToolbarL;
      AppBarLayout afqToolbarL = ViewBindings.findChildViewById(rootView, id);
      if (afqToolbarL == null) {
        break missingId;
      }

      // The root must be a CoordinatorLayout or subclass, or this cast throws ClassCastException.
      return new ActivityFaqBinding((CoordinatorLayout) rootView, afqRv, afqToolbar, afqToolbarL);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, so the @NonNull result always holds all three views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
