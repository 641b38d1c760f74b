/*
 * Binds the activity_settings_widget layout, whose root is a ConstraintLayout, to typed fields for
 * a button, an app bar, a text view and a toolbar. Either inflate overload inflates the layout,
 * attaches it to a parent only when asked, and passes the root to bind. bind looks the four
 * children up by id in declaration order and builds the binding only if every lookup succeeds.
 * Otherwise it throws a NullPointerException naming the first id that was not found.
 */
package taltelin.kegel.exercises.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import taltelin.kegel.exercises.R;

public final class ActivitySettingsWidgetBinding implements ViewBinding {
  /**
   * The root view passed to bind, kept as a ConstraintLayout and returned as-is by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button aswAddWidget;

  @NonNull
  public final AppBarLayout aswAppBar;

  @NonNull
  public final TextView aswManualInstruction;

  @NonNull
  public final MaterialToolbar aswToolbar;

  /**
   * Only assigns fields; every argument has already been checked for null by bind, the sole
   * caller.
   */
  private ActivitySettingsWidgetBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button aswAddWidget, @NonNull AppBarLayout aswAppBar,
      @NonNull TextView aswManualInstruction, @NonNull MaterialToolbar aswToolbar) {
    this.rootView = rootView;
    this.aswAddWidget = aswAddWidget;
    this.aswAppBar = aswAppBar;
    this.aswManualInstruction = aswManualInstruction;
    this.aswToolbar = aswToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingsWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so layout attributes on the root are not turned
    // into layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching during inflation keeps root as the layout root rather than parent;
    // attachToParent set to true with a null parent makes the addView call fail.
    View root = inflater.inflate(R.layout.activity_settings_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingsWidgetBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing id is reported.
    int id;
    // The first null lookup breaks to the throw after this block, and id keeps its value, so the
    // error names that view and skips any later checks.
    missingId: {
      // With aswAddWidget present but aswAppBar absent, id ends as R.id.aswAppBar, and
      // aswManualInstruction and aswToolbar are never looked up.
      id = R.id.aswAddWidget;
      Button aswAddWidget = ViewBindings.findChildViewById(rootView, id);
      if (aswAddWidget == null) {
        break missingId;
      }

      id = R.id.aswAppBar;
      AppBarLayout aswAppBar = ViewBindings.findChildViewById(rootView, id);
      if (aswAppBar == null) {
        break missingId;
      }

      id = R.id.aswManualInstruction;
      TextView aswManualInstruction = ViewBindings.findChildViewById(rootView, id);
      if (aswManualInstruction == null) {
        break missingId;
      }

      id = R.id.aswToolbar;
      MaterialToolbar aswToolbar = ViewBindings.findChildViewById(rootView, id);
      if (aswToolbar == null) {
        break missingId;
      }

      // Reached only after all four children resolve; the cast requires the root to be a
      // ConstraintLayout, and the argument order must match the constructor's parameters.
      return new ActivitySettingsWidgetBinding((ConstraintLayout) rootView, aswAddWidget, aswAppBar,
          aswManualInstruction, aswToolbar);
    }
    // getResourceName expands the failed id to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
