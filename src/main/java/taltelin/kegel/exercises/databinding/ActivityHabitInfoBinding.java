/*
 * Wraps the inflated R.layout.activity_habit_info tree, holding direct references to its button,
 * RecyclerView, toolbar and app bar layout. Both inflate overloads end in bind, which looks up the
 * four ids in order and builds the object only when all of them exist. Otherwise bind throws a
 * NullPointerException naming the first missing id.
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
import com.google.android.material.button.MaterialButton;

import taltelin.kegel.exercises.R;

public final class ActivityHabitInfoBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final MaterialButton ahInfoCta;

  @NonNull
  public final RecyclerView ahInfoRv;

  @NonNull
  public final MaterialToolbar ahInfoToolbar;

  @NonNull
  public final AppBarLayout ahInfoToolbarL;

  /**
   * Only bind calls this, after all four lookups succeed, so no field is ever null.
   */
  private ActivityHabitInfoBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MaterialButton ahInfoCta, @NonNull RecyclerView ahInfoRv,
      @NonNull MaterialToolbar ahInfoToolbar, @NonNull AppBarLayout ahInfoToolbarL) {
    this.rootView = rootView;
    this.ahInfoCta = ahInfoCta;
    this.ahInfoRv = ahInfoRv;
    this.ahInfoToolbar = ahInfoToolbar;
    this.ahInfoToolbarL = ahInfoToolbarL;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHabitInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHabitInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so that the inflated root, not parent, is returned and bound. When
    // attaching is requested, addView does it, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_habit_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHabitInfoBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // Any null lookup breaks out with id naming that view. For example, a layout lacking ahInfoRv
    // stops at the second check, and the toolbar lookups never run.
    missingId: {
      id = R.id.ahInfoCta;
      MaterialButton ahInfoCta = ViewBindings.findChildViewById(rootView, id);
      if (ahInfoCta == null) {
        break missingId;
      }

      id = R.id.ahInfoRv;
      RecyclerView ahInfoRv = ViewBindings.findChildViewById(rootView, id);
      if (ahInfoRv == null) {
        break missingId;
      }

      id = R.id.ahInfoToolbar;
      MaterialToolbar ahInfoToolbar = ViewBindings.findChildViewById(rootView, id);
      if (ahInfoToolbar == null) {
        break missingId;
      }

      id = R.id.ahInfoToolbarL;
      AppBarLayout ahInfoToolbarL = ViewBindings.findChildViewById(rootView, id);
      if (ahInfoToolbarL == null) {
        break missingId;
      }

      // The cast to CoordinatorLayout runs only after all four lookups have succeeded.
      return new ActivityHabitInfoBinding((CoordinatorLayout) rootView, ahInfoCta, ahInfoRv,
          ahInfoToolbar, ahInfoToolbarL);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
