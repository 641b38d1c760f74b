/*
 * Gives typed access to the required children of the activity_settings layout, whose root is a
 * CoordinatorLayout. The inflate overloads build the view tree and hand it to bind. bind resolves
 * asParent, aseToolbar and aseToolbarL by id, in that order. It either returns a fully populated
 * binding or throws, naming the first id it could not find.
 */
package taltelin.kegel.exercises.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import taltelin.kegel.exercises.R;

public final class ActivitySettingsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Held as a plain FrameLayout; nothing in this class adds children to it.
   */
  @NonNull
  public final FrameLayout asParent;

  @NonNull
  public final MaterialToolbar aseToolbar;

  @NonNull
  public final AppBarLayout aseToolbarL;

  private ActivitySettingsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FrameLayout asParent, @NonNull MaterialToolbar aseToolbar,
      @NonNull AppBarLayout aseToolbarL) {
    this.rootView = rootView;
    this.asParent = asParent;
    this.aseToolbar = aseToolbar;
    this.aseToolbarL = aseToolbarL;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater's return value as the layout root; attaching, when
    // requested, is done afterwards by addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingsBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing id is reported.
    int id;
    // Because id is updated before each lookup, breaking out of this block leaves it naming
    // exactly the view that was not found, and the constructor is skipped.
    missingId: {
      id = R.id.asParent;
      FrameLayout asParent = ViewBindings.findChildViewById(rootView, id);
      if (asParent == null) {
        break missingId;
      }

      id = R.id.aseToolbar;
      MaterialToolbar aseToolbar = ViewBindings.findChildViewById(rootView, id);
      if (aseToolbar == null) {
        break missingId;
      }

      id = R.id.aseToolbarL;
      AppBarLayout aseToolbarL = ViewBindings.findChildViewById(rootView, id);
      if (aseToolbarL == null) {
        break missingId;
      }

      // The cast happens only after all three lookups succeed, so a root of the wrong type
      // surfaces as ClassCastException, not as a missing view.
      return new ActivitySettingsBinding((CoordinatorLayout) rootView, asParent, aseToolbar,
          aseToolbarL);
    }
    // Builds the error from the full resource name of the failed id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
