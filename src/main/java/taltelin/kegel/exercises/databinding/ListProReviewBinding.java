/*
 * Binds list_pro_review, a ConstraintLayout holding two text views, lprName and lprText. Both
 * inflate methods lead to bind, which finds the two views in order. It then builds the binding, or
 * throws naming the first id it could not find.
 */
package taltelin.kegel.exercises.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import taltelin.kegel.exercises.R;

public final class ListProReviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up before lprText, so if both are missing the error names lprName.
   */
  @NonNull
  public final TextView lprName;

  @NonNull
  public final TextView lprText;

  private ListProReviewBinding(@NonNull ConstraintLayout rootView, @NonNull TextView lprName,
      @NonNull TextView lprText) {
    this.rootView = rootView;
    this.lprName = lprName;
    this.lprText = lprText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListProReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListProReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the review root since attachToRoot is false; attaching needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.list_pro_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListProReviewBinding bind(@NonNull View rootView) {
    // The first missing required view breaks out with its id for the error message.
    int id;
    // With lprName found but lprText absent, id holds R.id.lprText when the break jumps to the
    // error.
    missingId: {
      id = R.id.lprName;
      TextView lprName = ViewBindings.findChildViewById(rootView, id);
      if (lprName == null) {
        break missingId;
      }

      id = R.id.lprText;
      TextView lprText = ViewBindings.findChildViewById(rootView, id);
      if (lprText == null) {
        break missingId;
      }

      // Cast runs only after both lookups succeed; the root must be a ConstraintLayout.
      return new ListProReviewBinding((ConstraintLayout) rootView, lprName, lprText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
