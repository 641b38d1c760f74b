/*
 * Binds list_pro_table, a ConstraintLayout row with an ImageView, two Guideline views and a name
 * text. inflate produces the tree, and bind looks up the four children in the order they are
 * declared, so the error names the earliest one missing. The guidelines are held as fields like
 * any other view.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import taltelin.kegel.exercises.R;

public final class ListProTableBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView lptFree;

  /**
   * A view with this id of another type would fail at the assignment in bind with
   * ClassCastException rather than reach the missing-view error.
   */
  @NonNull
  public final Guideline lptGl1;

  @NonNull
  public final Guideline lptGl2;

  @NonNull
  public final TextView lptName;

  private ListProTableBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView lptFree,
      @NonNull Guideline lptGl1, @NonNull Guideline lptGl2, @NonNull TextView lptName) {
    this.rootView = rootView;
    this.lptFree = lptFree;
    this.lptGl1 = lptGl1;
    this.lptGl2 = lptGl2;
    this.lptName = lptName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListProTableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListProTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the row root; when attachToParent is true parent must not be
    // null.
    View root = inflater.inflate(R.layout.list_pro_table, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListProTableBinding bind(@NonNull View rootView) {
    // The first missing required view breaks out with its id for the error message.
    int id;
    // With lptFree and lptGl1 present and lptGl2 absent, id is R.id.lptGl2 and lptName is never
    // checked.
    missingId: {
      id = R.id.lptFree;
      ImageView lptFree = ViewBindings.findChildViewById(rootView, id);
      if (lptFree == null) {
        break missingId;
      }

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

      id = R.id.lptName;
      TextView lptName = ViewBindings.findChildViewById(rootView, id);
      if (lptName == null) {
        break missingId;
      }

      // Reached only when all four children exist; the root cast to ConstraintLayout comes last.
      return new ListProTableBinding((ConstraintLayout) rootView, lptFree, lptGl1, lptGl2,
          lptName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
