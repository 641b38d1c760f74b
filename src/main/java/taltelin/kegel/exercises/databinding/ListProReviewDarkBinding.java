/*
 * Binds list_pro_review_dark with the same field names and lookups as ListProReviewBinding, but
 * over its own layout resource, so the two classes are separate types. inflate builds the tree.
 * bind checks lprName, then lprText, and either constructs the binding or throws with the id that
 * was missing.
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

public final class ListProReviewDarkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView lprName;

  @NonNull
  public final TextView lprText;

  private ListProReviewDarkBinding(@NonNull ConstraintLayout rootView, @NonNull TextView lprName,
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
  public static ListProReviewDarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListProReviewDarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The dark layout is inflated without attaching so its root is returned; a true attachToParent
    // needs parent non-null.
    View root = inflater.inflate(R.layout.list_pro_review_dark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListProReviewDarkBinding bind(@NonNull View rootView) {
    // The first missing required view breaks out with its id for the error message.
    int id;
    // Order matters for the message: lprName is checked first, so it is reported even when lprText
    // is also absent.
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

      return new ListProReviewDarkBinding((ConstraintLayout) rootView, lprName, lprText);
    }
    // Resource name of the failing id, from the root's Resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
