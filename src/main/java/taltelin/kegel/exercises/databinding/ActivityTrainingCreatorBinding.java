/*
 * Holds typed references to the views of the activity_training_creator layout: a list, a save
 * button, a toolbar and its app bar. Either inflate overload builds the view tree and hands its
 * root to bind. bind looks up each required view by id and throws if any is missing, and only then
 * builds the holder through its private constructor, so every field is set on success.
 */
package taltelin.kegel.exercises.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import taltelin.kegel.exercises.R;

public final class ActivityTrainingCreatorBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RecyclerView awcList;

  @NonNull
  public final Button awcSave;

  @NonNull
  public final MaterialToolbar awcToolbar;

  @NonNull
  public final AppBarLayout awcToolbarL;

  /**
   * Private so that instances come only from bind, after each of the four views has been checked
   * for null.
   */
  private ActivityTrainingCreatorBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RecyclerView awcList, @NonNull Button awcSave,
      @NonNull MaterialToolbar awcToolbar, @NonNull AppBarLayout awcToolbarL) {
    this.rootView = rootView;
    this.awcList = awcList;
    this.awcSave = awcSave;
    this.awcToolbar = awcToolbar;
    this.awcToolbarL = awcToolbarL;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTrainingCreatorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root stays detached and gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTrainingCreatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only to build layout params for the root; attaching happens by
    // hand below, and a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_training_creator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTrainingCreatorBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps the id of the first missing view for the error message.
    int id;
    missingId: {
      id = R.id.awcList;
      RecyclerView awcList = ViewBindings.findChildViewById(rootView, id);
      if (awcList == null) {
        break missingId;
      }

      id = R.id.awcSave;
      Button awcSave = ViewBindings.findChildViewById(rootView, id);
      if (awcSave == null) {
        break missingId;
      }

      id = R.id.awcToolbar;
      MaterialToolbar awcToolbar = ViewBindings.findChildViewById(rootView, id);
      if (awcToolbar == null) {
        break missingId;
      }

      id = R.id.awcToolbarL;
      AppBarLayout awcToolbarL = ViewBindings.findChildViewById(rootView, id);
      if (awcToolbarL == null) {
        break missingId;
      }

      // The cast requires the layout root to be a CoordinatorLayout; any other root type fails
      // here with ClassCastException.
      return new ActivityTrainingCreatorBinding((CoordinatorLayout) rootView, awcList, awcSave,
          awcToolbar, awcToolbarL);
    }
    // getResourceName gives the package:type/entry form, so the message names the view as the
    // resources know it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
