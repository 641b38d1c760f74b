/*
 * Binds list_pro_table_header, a ConstraintLayout that exposes two Guideline views using the same
 * id names, lptGl1 and lptGl2, as ListProTableBinding. The binding holds no other children.
 * inflate creates the tree and bind resolves both guidelines, throwing with the first absent id.
 */
package taltelin.kegel.exercises.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import taltelin.kegel.exercises.R;

public final class ListProTableHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline lptGl1;

  @NonNull
  public final Guideline lptGl2;

  private ListProTableHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline lptGl1,
      @NonNull Guideline lptGl2) {
    this.rootView = rootView;
    this.lptGl1 = lptGl1;
    this.lptGl2 = lptGl2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListProTableHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListProTableHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the header root itself since attachToRoot is false; attaching afterwards requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.list_pro_table_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListProTableHeaderBinding bind(@NonNull View rootView) {
    // The first missing required view breaks out with its id for the error message.
    int id;
    // lptGl1 is checked first, so if both are missing the message names lptGl1.
    missingId: {
      id = R.id.lptGl1;
      Guideline lptGl1 = ViewBindings.findChildViewById(rootView, id);
      if (lptGl1 == null) {
        break missingId;
      }

      id = R.id.lptGl2;
      Guideline lptGl2 = ViewBindings.findChildViewById(rootView, id);
      if (lptGl2 == null) {
        break missingId;
      }

      // Both guidelines were found; the root must be a ConstraintLayout or the cast throws
      // ClassCastException.
      return new ListProTableHeaderBinding((ConstraintLayout) rootView, lptGl1, lptGl2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
