/*
 * Turns the list_pro_table_header_scr1 layout into an object holding its ConstraintLayout root and
 * two Guideline children. Both inflate overloads end in bind, and bind is the only caller of the
 * private constructor, so every instance has had each view checked for presence first. The
 * references are final and set once, so a binding stays tied to the view tree it was built from.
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

public final class ListProTableHeaderScr1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline lptGl1;

  @NonNull
  public final Guideline lptGl2;

  private ListProTableHeaderScr1Binding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline lptGl1, @NonNull Guideline lptGl2) {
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
  public static ListProTableHeaderScr1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListProTableHeaderScr1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater take layout params from parent while leaving
    // attachment to the check below; a true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.list_pro_table_header_scr1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListProTableHeaderScr1Binding bind(@NonNull View rootView) {
    // id holds the lookup that failed when the block is left early.
    int id;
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

      // The cast throws ClassCastException if the given root is not a ConstraintLayout.
      return new ListProTableHeaderScr1Binding((ConstraintLayout) rootView, lptGl1, lptGl2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
