/*
 * Wraps the list_pro_table_scr1 layout, a ConstraintLayout root holding an ImageView, two
 * Guidelines and a TextView, each exposed as a final field. Callers either inflate the layout,
 * with or without a parent, or hand an existing root to bind. Both ways go through bind, which
 * resolves all four children before the private constructor runs, so no field is left unset.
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

public final class ListProTableScr1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView lptFree;

  @NonNull
  public final Guideline lptGl1;

  @NonNull
  public final Guideline lptGl2;

  @NonNull
  public final TextView lptName;

  private ListProTableScr1Binding(@NonNull ConstraintLayout rootView, @NonNull ImageView lptFree,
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
  public static ListProTableScr1Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListProTableScr1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_pro_table_scr1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListProTableScr1Binding bind(@NonNull View rootView) {
    // id holds the lookup that failed when the block is left early.
    int id;
    // Lookups run in a fixed order and the first miss ends the block; for example, if lptFree and
    // lptGl1 are found but lptGl2 is absent, id is left as R.id.lptGl2 and the message names that
    // entry in the package:type/entry form that getResourceName returns, such as
    // taltelin.kegel.exercises:id/lptGl2.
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

      return new ListProTableScr1Binding((ConstraintLayout) rootView, lptFree, lptGl1, lptGl2,
          lptName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
