/*
 * Binds the list_breath_home row: a ConstraintLayout root holding two image views and three text
 * views. Either inflate overload creates the tree and calls bind. bind looks up listHomeBreatImg,
 * listHomeBreatInfo, listHomeBreatLocked, listHomeBreatName and listHomeBreatName2 by id in that
 * order. It throws a NullPointerException naming the first one not found, and otherwise passes all
 * five views and the root to the private constructor. No public field holds the root; getRoot()
 * returns it.
 */
package taltelin.kegel.exercises.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import taltelin.kegel.exercises.R;

public final class ListBreathHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView listHomeBreatImg;

  @NonNull
  public final TextView listHomeBreatInfo;

  /**
   * A second ImageView, distinct from listHomeBreatImg; each is looked up by its own id.
   */
  @NonNull
  public final ImageView listHomeBreatLocked;

  @NonNull
  public final TextView listHomeBreatName;

  /**
   * A separate TextView from listHomeBreatName, found under its own id.
   */
  @NonNull
  public final TextView listHomeBreatName2;

  /**
   * Private, so a binding exists only after bind has found all five children.
   */
  private ListBreathHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView listHomeBreatImg, @NonNull TextView listHomeBreatInfo,
      @NonNull ImageView listHomeBreatLocked, @NonNull TextView listHomeBreatName,
      @NonNull TextView listHomeBreatName2) {
    this.rootView = rootView;
    this.listHomeBreatImg = listHomeBreatImg;
    this.listHomeBreatInfo = listHomeBreatInfo;
    this.listHomeBreatLocked = listHomeBreatLocked;
    this.listHomeBreatName = listHomeBreatName;
    this.listHomeBreatName2 = listHomeBreatName2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListBreathHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root detached and without container LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListBreathHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes LayoutParams while attaching is deferred to the flag below; a true flag
    // with a null parent throws at addView.
    View root = inflater.inflate(R.layout.list_breath_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListBreathHomeBinding bind(@NonNull View rootView) {
    // On a missing child, id holds the resource id reported in the exception.
    int id;
    // Each break keeps id at the lookup that returned null, so the message names the first missing
    // view in search order. For example, if listHomeBreatLocked is missing, the two name lookups
    // after it never run.
    missingId: {
      id = R.id.listHomeBreatImg;
      // findChildViewById returns null when nothing below rootView has the id; a view of the wrong
      // class fails the cast to ImageView.
      ImageView listHomeBreatImg = ViewBindings.findChildViewById(rootView, id);
      if (listHomeBreatImg == null) {
        break missingId;
      }

      id = R.id.listHomeBreatInfo;
      TextView listHomeBreatInfo = ViewBindings.findChildViewById(rootView, id);
      if (listHomeBreatInfo == null) {
        break missingId;
      }

      id = R.id.listHomeBreatLocked;
      ImageView listHomeBreatLocked = ViewBindings.findChildViewById(rootView, id);
      if (listHomeBreatLocked == null) {
        break missingId;
      }

      id = R.id.listHomeBreatName;
      TextView listHomeBreatName = ViewBindings.findChildViewById(rootView, id);
      if (listHomeBreatName == null) {
        break missingId;
      }

      id = R.id.listHomeBreatName2;
      TextView listHomeBreatName2 = ViewBindings.findChildViewById(rootView, id);
      if (listHomeBreatName2 == null) {
        break missingId;
      }

      // The ConstraintLayout cast comes after all five lookups, so a wrong root type surfaces only
      // once every child is present.
      return new ListBreathHomeBinding((ConstraintLayout) rootView, listHomeBreatImg,
          listHomeBreatInfo, listHomeBreatLocked, listHomeBreatName, listHomeBreatName2);
    }
    // Only reachable by a break; getResourceName gives the readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
