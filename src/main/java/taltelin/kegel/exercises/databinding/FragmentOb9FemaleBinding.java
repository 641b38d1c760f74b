/*
 * Wraps the fragment_ob9_female layout, a ConstraintLayout root with three ConstraintLayout rows
 * numbered from 0, each paired with an ImageView, and exposes those six views as final fields.
 * Both inflate overloads call bind, which looks the ids up in the order L0, L0c, L1, L1c, L2, L2c
 * and throws at the first gap.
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

public final class FragmentOb9FemaleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout ob9fL0;

  @NonNull
  public final ImageView ob9fL0c;

  @NonNull
  public final ConstraintLayout ob9fL1;

  @NonNull
  public final ImageView ob9fL1c;

  @NonNull
  public final ConstraintLayout ob9fL2;

  @NonNull
  public final ImageView ob9fL2c;

  /**
   * Private, so the only way to get an instance is through bind or the inflate methods that call
   * it.
   */
  private FragmentOb9FemaleBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout ob9fL0, @NonNull ImageView ob9fL0c, @NonNull ConstraintLayout ob9fL1, @NonNull ImageView ob9fL1c, @NonNull ConstraintLayout ob9fL2, @NonNull ImageView ob9fL2c) {
    this.rootView = rootView;
    this.ob9fL0 = ob9fL0;
    this.ob9fL0c = ob9fL0c;
    this.ob9fL1 = ob9fL1;
    this.ob9fL1c = ob9fL1c;
    this.ob9fL2 = ob9fL2;
    this.ob9fL2c = ob9fL2c;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOb9FemaleBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with no parent and no attachment, which leaves the
    // inflated root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOb9FemaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives parent but false for attaching, so attaching happens only through
    // addView below, and only when a non-null parent is given with attachToParent true.
    View root = inflater.inflate(R.layout.fragment_ob9_female, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOb9FemaleBinding bind(@NonNull View rootView) {
    int id;
    // If ob9fL0 itself is absent, the very first check breaks with id still set to R.id.ob9fL0,
    // and none of the other five views are searched.
    missingId: {
      id = R.id.ob9fL0;
      ConstraintLayout ob9fL0 = ViewBindings.findChildViewById(rootView, id);
      if (ob9fL0 == null) {
        break missingId;
      }

      id = R.id.ob9fL0c;
      ImageView ob9fL0c = ViewBindings.findChildViewById(rootView, id);
      if (ob9fL0c == null) {
        break missingId;
      }

      id = R.id.ob9fL1;
      ConstraintLayout ob9fL1 = ViewBindings.findChildViewById(rootView, id);
      if (ob9fL1 == null) {
        break missingId;
      }

      id = R.id.ob9fL1c;
      ImageView ob9fL1c = ViewBindings.findChildViewById(rootView, id);
      if (ob9fL1c == null) {
        break missingId;
      }

      id = R.id.ob9fL2;
      ConstraintLayout ob9fL2 = ViewBindings.findChildViewById(rootView, id);
      if (ob9fL2 == null) {
        break missingId;
      }

      id = R.id.ob9fL2c;
      ImageView ob9fL2c = ViewBindings.findChildViewById(rootView, id);
      if (ob9fL2c == null) {
        break missingId;
      }

      // All six children are confirmed before the root is cast, so a root that is not a
      // ConstraintLayout throws a ClassCastException only after that point.
      return new FragmentOb9FemaleBinding((ConstraintLayout) rootView, ob9fL0, ob9fL0c, ob9fL1, ob9fL1c, ob9fL2, ob9fL2c);
    }
    // The failing id is converted to its full resource name so the NullPointerException says which
    // view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
