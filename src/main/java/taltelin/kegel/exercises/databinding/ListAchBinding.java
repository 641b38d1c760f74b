/*
 * Binds the achievement row layout list_ach, whose ConstraintLayout root holds an icon, a name, a
 * "new" label, a ProgressBar and its text. Either inflate overload builds the tree and hands it to
 * bind. bind searches for the five children in declaration order and stops at the first one
 * missing, throwing a NullPointerException with its resource name. On success, every public field
 * is set, and listAchParent is the same object getRoot() returns.
 */
package taltelin.kegel.exercises.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import taltelin.kegel.exercises.R;

public final class ListAchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView listAchIcon;

  @NonNull
  public final TextView listAchName;

  @NonNull
  public final TextView listAchNew;

  /**
   * The root, not a child: bind casts rootView into this field, so it equals getRoot().
   */
  @NonNull
  public final ConstraintLayout listAchParent;

  /**
   * Typed as ProgressBar, so the view under this id must be one or bind fails with
   * ClassCastException.
   */
  @NonNull
  public final ProgressBar listAchProgress;

  @NonNull
  public final TextView listAchProgressText;

  private ListAchBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView listAchIcon,
      @NonNull TextView listAchName, @NonNull TextView listAchNew,
      @NonNull ConstraintLayout listAchParent, @NonNull ProgressBar listAchProgress,
      @NonNull TextView listAchProgressText) {
    this.rootView = rootView;
    this.listAchIcon = listAchIcon;
    this.listAchName = listAchName;
    this.listAchNew = listAchNew;
    this.listAchParent = listAchParent;
    this.listAchProgress = listAchProgress;
    this.listAchProgressText = listAchProgressText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListAchBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so the root keeps no container LayoutParams and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListAchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating against parent without attaching gives LayoutParams matching that container; the
    // caller's flag then decides whether addView runs, which needs a non-null parent.
    View root = inflater.inflate(R.layout.list_ach, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListAchBinding bind(@NonNull View rootView) {
    // On a missing child, id holds the resource id reported in the exception.
    int id;
    // id is reassigned before every lookup, so after a break it names exactly the child that was
    // not found. With listAchNew and listAchProgress both missing, only listAchNew is reported,
    // and the progress lookups never run.
    missingId: {
      id = R.id.listAchIcon;
      ImageView listAchIcon = ViewBindings.findChildViewById(rootView, id);
      if (listAchIcon == null) {
        break missingId;
      }

      id = R.id.listAchName;
      TextView listAchName = ViewBindings.findChildViewById(rootView, id);
      if (listAchName == null) {
        break missingId;
      }

      id = R.id.listAchNew;
      TextView listAchNew = ViewBindings.findChildViewById(rootView, id);
      if (listAchNew == null) {
        break missingId;
      }

      // Taken from rootView by cast, since child lookups skip the root; a non-ConstraintLayout
      // root throws ClassCastException before the progress lookups.
      ConstraintLayout listAchParent = (ConstraintLayout) rootView;

      id = R.id.listAchProgress;
      ProgressBar listAchProgress = ViewBindings.findChildViewById(rootView, id);
      if (listAchProgress == null) {
        break missingId;
      }

      id = R.id.listAchProgressText;
      TextView listAchProgressText = ViewBindings.findChildViewById(rootView, id);
      if (listAchProgressText == null) {
        break missingId;
      }

      return new ListAchBinding((ConstraintLayout) rootView, listAchIcon, listAchName, listAchNew,
          listAchParent, listAchProgress, listAchProgressText);
    }
    // Runs only after a break from the block above; the message carries the resource name of the
    // missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
