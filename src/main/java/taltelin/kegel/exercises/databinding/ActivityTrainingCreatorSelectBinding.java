/*
 * Holds typed references to the views of the activity_training_creator_select layout: an add
 * button, a bottom bar, a list, a count text, a toolbar and its app bar. Either inflate overload
 * creates the tree and passes its root to bind. bind finds all six views by id in a fixed order
 * and fails on the first absent one, so a constructed binding never holds a null view.
 */
package taltelin.kegel.exercises.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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

import taltelin.kegel.exercises.R;

public final class ActivityTrainingCreatorSelectBinding implements ViewBinding {
  /**
   * The layout root; getRoot returns this same instance, and every public field is a view found
   * beneath it.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button awcsAdd;

  @NonNull
  public final LinearLayout awcsBottomBar;

  @NonNull
  public final RecyclerView awcsList;

  @NonNull
  public final TextView awcsSelectedCount;

  @NonNull
  public final MaterialToolbar awcsToolbar;

  @NonNull
  public final AppBarLayout awcsToolbarL;

  /**
   * Reached only through bind, which has already checked the six views for null.
   */
  private ActivityTrainingCreatorSelectBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Button awcsAdd, @NonNull LinearLayout awcsBottomBar, @NonNull RecyclerView awcsList,
      @NonNull TextView awcsSelectedCount, @NonNull MaterialToolbar awcsToolbar,
      @NonNull AppBarLayout awcsToolbarL) {
    this.rootView = rootView;
    this.awcsAdd = awcsAdd;
    this.awcsBottomBar = awcsBottomBar;
    this.awcsList = awcsList;
    this.awcsSelectedCount = awcsSelectedCount;
    this.awcsToolbar = awcsToolbar;
    this.awcsToolbarL = awcsToolbarL;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTrainingCreatorSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached root, with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTrainingCreatorSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_training_creator_select, parent, false);
    // The root is attached after inflating rather than by the inflater, so the single bind call
    // below sees the same root either way; parent must not be null when this flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTrainingCreatorSelectBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps the id of the first missing view for the error message.
    int id;
    missingId: {
      // Lookups run in this order, so if both awcsAdd and awcsList are absent, the error names
      // awcsAdd, the first one checked.
      id = R.id.awcsAdd;
      Button awcsAdd = ViewBindings.findChildViewById(rootView, id);
      if (awcsAdd == null) {
        break missingId;
      }

      id = R.id.awcsBottomBar;
      LinearLayout awcsBottomBar = ViewBindings.findChildViewById(rootView, id);
      if (awcsBottomBar == null) {
        break missingId;
      }

      id = R.id.awcsList;
      RecyclerView awcsList = ViewBindings.findChildViewById(rootView, id);
      if (awcsList == null) {
        break missingId;
      }

      id = R.id.awcsSelectedCount;
      TextView awcsSelectedCount = ViewBindings.findChildViewById(rootView, id);
      if (awcsSelectedCount == null) {
        break missingId;
      }

      id = R.id.awcsToolbar;
      MaterialToolbar awcsToolbar = ViewBindings.findChildViewById(rootView, id);
      if (awcsToolbar == null) {
        break missingId;
      }

      id = R.id.awcsToolbarL;
      AppBarLayout awcsToolbarL = ViewBindings.findChildViewById(rootView, id);
      if (awcsToolbarL == null) {
        break missingId;
      }

      // The root is cast to CoordinatorLayout to match the rootView field; any other root type
      // throws ClassCastException here.
      return new ActivityTrainingCreatorSelectBinding((CoordinatorLayout) rootView, awcsAdd,
          awcsBottomBar, awcsList, awcsSelectedCount, awcsToolbar, awcsToolbarL);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as an unchecked NullPointerException that carries the resource
    // name, not as a null field the caller could test.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
