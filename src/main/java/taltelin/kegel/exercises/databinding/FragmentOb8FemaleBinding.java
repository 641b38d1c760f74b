/*
 * Wraps the fragment_ob8_female layout, a ConstraintLayout root holding three ConstraintLayout
 * rows each paired with an ImageView, and exposes those six views as final fields. Inflation goes
 * through bind, which checks the ids row by row in the order L1, L1c, L2, L2c, L3, L3c and stops
 * at the first one that is absent.
 */
package taltelin.kegel.exercises.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import taltelin.kegel.exercises.R;

public final class FragmentOb8FemaleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout ob8fL1;

  @NonNull
  public final ImageView ob8fL1c;

  @NonNull
  public final ConstraintLayout ob8fL2;

  @NonNull
  public final ImageView ob8fL2c;

  @NonNull
  public final ConstraintLayout ob8fL3;

  @NonNull
  public final ImageView ob8fL3c;

  private FragmentOb8FemaleBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout ob8fL1, @NonNull ImageView ob8fL1c, @NonNull ConstraintLayout ob8fL2, @NonNull ImageView ob8fL2c, @NonNull ConstraintLayout ob8fL3, @NonNull ImageView ob8fL3c) {
    this.rootView = rootView;
    this.ob8fL1 = ob8fL1;
    this.ob8fL1c = ob8fL1c;
    this.ob8fL2 = ob8fL2;
    this.ob8fL2c = ob8fL2c;
    this.ob8fL3 = ob8fL3;
    this.ob8fL3c = ob8fL3c;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOb8FemaleBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form equal to inflate(inflater, null, false), so the root is left detached and
    // gets no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOb8FemaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation itself never attaches the root. The branch below adds it to parent only on
    // request, and that call needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_ob8_female, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOb8FemaleBinding bind(@NonNull View rootView) {
    int id;
    // If ob8fL1 through ob8fL2c are found and ob8fL3 is missing, id holds R.id.ob8fL3 at the break
    // and ob8fL3c is never searched. The exception text is the fixed prefix plus ob8fL3's full
    // resource name.
    missingId: {
      id = R.id.ob8fL1;
      ConstraintLayout ob8fL1 = ViewBindings.findChildViewById(rootView, id);
      if (ob8fL1 == null) {
        break missingId;
      }

      id = R.id.ob8fL1c;
      ImageView ob8fL1c = ViewBindings.findChildViewById(rootView, id);
      if (ob8fL1c == null) {
        break missingId;
      }

      id = R.id.ob8fL2;
      ConstraintLayout ob8fL2 = ViewBindings.findChildViewById(rootView, id);
      if (ob8fL2 == null) {
        break missingId;
      }

      id = R.id.ob8fL2c;
      ImageView ob8fL2c = ViewBindings.findChildViewById(rootView, id);
      if (ob8fL2c == null) {
        break missingId;
      }

      id = R.id.ob8fL3;
      ConstraintLayout ob8fL3 = ViewBindings.findChildViewById(rootView, id);
      if (ob8fL3 == null) {
        break missingId;
      }

      id = R.id.ob8fL3c;
      ImageView ob8fL3c = ViewBindings.findChildViewById(rootView, id);
      if (ob8fL3c == null) {
        break missingId;
      }

      // The cast to ConstraintLayout runs after the children are confirmed, so a root of the wrong
      // type throws a ClassCastException at this point.
      return new FragmentOb8FemaleBinding((ConstraintLayout) rootView, ob8fL1, ob8fL1c, ob8fL2, ob8fL2c, ob8fL3, ob8fL3c);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
