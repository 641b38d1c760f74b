/*
 * Binds the activity_settings_sounds layout, whose root is a ConstraintLayout, to three typed
 * fields: an app bar, a FrameLayout and a toolbar. Both inflate overloads inflate the layout
 * without attaching it, attach it by hand if asked, and then call bind. bind looks each child up
 * by id in field order and builds the object only when all three exist. If any is missing, it
 * throws a NullPointerException naming the first one that was absent.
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

public final class ActivitySettingsSoundsBinding implements ViewBinding {
  /**
   * The exact view given to bind, cast to ConstraintLayout; getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout asSoundsAppBar;

  @NonNull
  public final FrameLayout asSoundsParent;

  @NonNull
  public final MaterialToolbar asSoundsToolbar;

  private ActivitySettingsSoundsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout asSoundsAppBar, @NonNull FrameLayout asSoundsParent,
      @NonNull MaterialToolbar asSoundsToolbar) {
    this.rootView = rootView;
    this.asSoundsAppBar = asSoundsAppBar;
    this.asSoundsParent = asSoundsParent;
    this.asSoundsToolbar = asSoundsToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingsSoundsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attaching, so the root receives no layout parameters built
    // from its XML attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsSoundsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the layout root; a non-null parent is used
    // only for layout parameters, and it must exist if attachToParent is true.
    View root = inflater.inflate(R.layout.activity_settings_sounds, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingsSoundsBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing id is reported.
    int id;
    // Each failed lookup breaks to the throw below, with id holding that lookup's id; if only
    // asSoundsToolbar is missing, both earlier views are found and asSoundsToolbar is the id
    // reported.
    missingId: {
      id = R.id.asSoundsAppBar;
      AppBarLayout asSoundsAppBar = ViewBindings.findChildViewById(rootView, id);
      if (asSoundsAppBar == null) {
        break missingId;
      }

      id = R.id.asSoundsParent;
      FrameLayout asSoundsParent = ViewBindings.findChildViewById(rootView, id);
      if (asSoundsParent == null) {
        break missingId;
      }

      id = R.id.asSoundsToolbar;
      MaterialToolbar asSoundsToolbar = ViewBindings.findChildViewById(rootView, id);
      if (asSoundsToolbar == null) {
        break missingId;
      }

      // Runs only once every lookup has returned a view; rootView must be a ConstraintLayout, or
      // this cast throws ClassCastException.
      return new ActivitySettingsSoundsBinding((ConstraintLayout) rootView, asSoundsAppBar,
          asSoundsParent, asSoundsToolbar);
    }
    // Converts the failed id into its package:id/name form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
