/*
 * Binds R.layout.activity_strength_info, a CoordinatorLayout root holding an AppBarLayout, a
 * MaterialToolbar and a RecyclerView. inflate builds the tree without attaching it, optionally
 * adds it to a parent, then calls bind. bind resolves the three ids in field order and either
 * builds the object or throws a NullPointerException naming the first missing id. The fields are
 * final and set only in the private constructor, so they never change after bind.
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

public final class ActivityStrengthInfoBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RecyclerView aStrengthInfoRv;

  @NonNull
  public final MaterialToolbar aStrengthInfoToolbar;

  @NonNull
  public final AppBarLayout aStrengthInfoToolbarL;

  private ActivityStrengthInfoBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RecyclerView aStrengthInfoRv, @NonNull MaterialToolbar aStrengthInfoToolbar,
      @NonNull AppBarLayout aStrengthInfoToolbarL) {
    this.rootView = rootView;
    this.aStrengthInfoRv = aStrengthInfoRv;
    this.aStrengthInfoToolbar = aStrengthInfoToolbar;
    this.aStrengthInfoToolbarL = aStrengthInfoToolbarL;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStrengthInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStrengthInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attachToRoot so the returned view is always the layout root, which bind
    // then casts to CoordinatorLayout.
    View root = inflater.inflate(R.layout.activity_strength_info, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStrengthInfoBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out of the block with id holding the missing view's id.
    int id;
    // The RecyclerView is checked first, so if every id is missing the message names
    // aStrengthInfoRv.
    missingId: {
      id = R.id.aStrengthInfoRv;
      RecyclerView aStrengthInfoRv = ViewBindings.findChildViewById(rootView, id);
      if (aStrengthInfoRv == null) {
        break missingId;
      }

      id = R.id.aStrengthInfoToolbar;
      MaterialToolbar aStrengthInfoToolbar = ViewBindings.findChildViewById(rootView, id);
      if (aStrengthInfoToolbar == null) {
        break missingId;
      }

      id = R.id.aStrengthInfoToolbarL;
      AppBarLayout aStrengthInfoToolbarL = ViewBindings.findChildViewById(rootView, id);
      if (aStrengthInfoToolbarL == null) {
        break missingId;
      }

      // The cast to CoordinatorLayout happens only after all three lookups succeed, so a missing
      // id is reported before a wrong root type.
      return new ActivityStrengthInfoBinding((CoordinatorLayout) rootView, aStrengthInfoRv,
          aStrengthInfoToolbar, aStrengthInfoToolbarL);
    }
    // The name comes from the view's own Resources, so the message shows the full package:id/entry
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
