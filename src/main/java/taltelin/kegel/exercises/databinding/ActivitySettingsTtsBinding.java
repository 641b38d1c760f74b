/*
 * Binds the activity_settings_tts layout, whose root is a ConstraintLayout, to typed fields for
 * its app bar, FrameLayout and toolbar. The inflate overloads create the view tree, attach it to a
 * parent only on request, and pass the root to bind. bind resolves the three children by id in a
 * fixed order. It returns a binding only when all are present, and otherwise throws, naming the
 * first missing id.
 */
package taltelin.kegel.exercises.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import taltelin.kegel.exercises.R;

public final class ActivitySettingsTtsBinding implements ViewBinding {
  /**
   * Same object that bind received, cast to ConstraintLayout; getRoot hands it back unchanged.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout asttsAppBar;

  @NonNull
  public final FrameLayout asttsParent;

  @NonNull
  public final MaterialToolbar asttsToolbar;

  private ActivitySettingsTtsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout asttsAppBar, @NonNull FrameLayout asttsParent,
      @NonNull MaterialToolbar asttsToolbar) {
    this.rootView = rootView;
    this.asttsAppBar = asttsAppBar;
    this.asttsParent = asttsParent;
    this.asttsToolbar = asttsToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingsTtsBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attaching, so the returned root has no
    // parent-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsTtsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the root itself; attaching happens afterwards through addView,
    // which needs parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_settings_tts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingsTtsBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing id is reported.
    int id;
    // Breaking out of this block skips the constructor and leaves id at the lookup that failed; if
    // asttsAppBar is missing, the other two ids are never checked.
    missingId: {
      id = R.id.asttsAppBar;
      AppBarLayout asttsAppBar = ViewBindings.findChildViewById(rootView, id);
      if (asttsAppBar == null) {
        break missingId;
      }

      id = R.id.asttsParent;
      FrameLayout asttsParent = ViewBindings.findChildViewById(rootView, id);
      if (asttsParent == null) {
        break missingId;
      }

      id = R.id.asttsToolbar;
      MaterialToolbar asttsToolbar = ViewBindings.findChildViewById(rootView, id);
      if (asttsToolbar == null) {
        break missingId;
      }

      // Reached only when all three children were found; a root that is not a ConstraintLayout
      // throws ClassCastException at this cast.
      return new ActivitySettingsTtsBinding((ConstraintLayout) rootView, asttsAppBar, asttsParent,
          asttsToolbar);
    }
    // The full resource name of the failed id makes the exception point at the view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
