/*
 * Wraps the activity_notif layout, whose root is a CoordinatorLayout, in an object with one typed
 * reference per required child view. Either inflate overload builds the layout and passes its root
 * to bind. bind finds the eight children by id in a fixed order and builds the binding only if
 * every one exists. A missing child ends binding with a NullPointerException naming the first
 * absent id, so an instance never holds a null field.
 */
package taltelin.kegel.exercises.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import taltelin.kegel.exercises.R;

public final class ActivityNotifBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FloatingActionButton anAdd;

  /**
   * Only the view is bound; nothing here sets an adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView anList;

  @NonNull
  public final LinearLayout anND;

  @NonNull
  public final Button anNDAdd;

  @NonNull
  public final ImageView anNDIcon;

  @NonNull
  public final TextView anNotifOff;

  @NonNull
  public final AppBarLayout anoAppBar;

  @NonNull
  public final MaterialToolbar anoToolbar;

  private ActivityNotifBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FloatingActionButton anAdd, @NonNull RecyclerView anList, @NonNull LinearLayout anND,
      @NonNull Button anNDAdd, @NonNull ImageView anNDIcon, @NonNull TextView anNotifOff,
      @NonNull AppBarLayout anoAppBar, @NonNull MaterialToolbar anoToolbar) {
    this.rootView = rootView;
    this.anAdd = anAdd;
    this.anList = anList;
    this.anND = anND;
    this.anNDAdd = anNDAdd;
    this.anNDIcon = anNDIcon;
    this.anNotifOff = anNotifOff;
    this.anoAppBar = anoAppBar;
    this.anoToolbar = anoToolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNotifBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no layout parameters from its XML attributes and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNotifBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps root as the CoordinatorLayout itself; parent, if given,
    // only shapes its layout parameters, and it must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_notif, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNotifBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing id is reported.
    int id;
    // A null lookup breaks out of this block past the return, leaving id set to the one that
    // failed; for example, it ends as R.id.anNDAdd if anND was found but anNDAdd was not.
    missingId: {
      id = R.id.anAdd;
      FloatingActionButton anAdd = ViewBindings.findChildViewById(rootView, id);
      if (anAdd == null) {
        break missingId;
      }

      id = R.id.anList;
      RecyclerView anList = ViewBindings.findChildViewById(rootView, id);
      if (anList == null) {
        break missingId;
      }

      id = R.id.anND;
      LinearLayout anND = ViewBindings.findChildViewById(rootView, id);
      if (anND == null) {
        break missingId;
      }

      id = R.id.anNDAdd;
      Button anNDAdd = ViewBindings.findChildViewById(rootView, id);
      if (anNDAdd == null) {
        break missingId;
      }

      id = R.id.anNDIcon;
      ImageView anNDIcon = ViewBindings.findChildViewById(rootView, id);
      if (anNDIcon == null) {
        break missingId;
      }

      id = R.id.anNotifOff;
      TextView anNotifOff = ViewBindings.findChildViewById(rootView, id);
      if (anNotifOff == null) {
        break missingId;
      }

      id = R.id.anoAppBar;
      AppBarLayout anoAppBar = ViewBindings.findChildViewById(rootView, id);
      if (anoAppBar == null) {
        break missingId;
      }

      id = R.id.anoToolbar;
      MaterialToolbar anoToolbar = ViewBindings.findChildViewById(rootView, id);
      if (anoToolbar == null) {
        break missingId;
      }

      // The cast assumes the layout root is a CoordinatorLayout; a different root type throws
      // ClassCastException here, after all eight lookups have passed.
      return new ActivityNotifBinding((CoordinatorLayout) rootView, anAdd, anList, anND, anNDAdd,
          anNDIcon, anNotifOff, anoAppBar, anoToolbar);
    }
    // Turns the failed id into its full resource name, so the error shows which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
