/*
 * Binds the fragment_ob10_female view tree: a ConstraintLayout root with three ConstraintLayout
 * and ImageView pairs, ob10fL0 with ob10fL0c, ob10fL1 with ob10fL1c and ob10fL2 with ob10fL2c. The
 * inflate overloads create the tree and pass it to bind, which checks the six children in that
 * order and only then calls the private constructor. A missing child stops bind with a
 * NullPointerException naming its resource, so a returned binding always has all six children.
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

public final class FragmentOb10FemaleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Pair fields are public final, so callers read them directly and cannot replace them after
   * binding.
   */
  @NonNull
  public final ConstraintLayout ob10fL0;

  @NonNull
  public final ImageView ob10fL0c;

  @NonNull
  public final ConstraintLayout ob10fL1;

  @NonNull
  public final ImageView ob10fL1c;

  @NonNull
  public final ConstraintLayout ob10fL2;

  @NonNull
  public final ImageView ob10fL2c;

  private FragmentOb10FemaleBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout ob10fL0, @NonNull ImageView ob10fL0c, @NonNull ConstraintLayout ob10fL1, @NonNull ImageView ob10fL1c, @NonNull ConstraintLayout ob10fL2, @NonNull ImageView ob10fL2c) {
    this.rootView = rootView;
    this.ob10fL0 = ob10fL0;
    this.ob10fL0c = ob10fL0c;
    this.ob10fL1 = ob10fL1;
    this.ob10fL1c = ob10fL1c;
    this.ob10fL2 = ob10fL2;
    this.ob10fL2c = ob10fL2c;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOb10FemaleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOb10FemaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that root is the layout itself. When attachToParent is true,
    // parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_ob10_female, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOb10FemaleBinding bind(@NonNull View rootView) {
    int id;
    // Labelled block whose breaks all land on the exception code. For example, if ob10fL1c is
    // absent, ob10fL0, ob10fL0c and ob10fL1 are found, and ob10fL2 and ob10fL2c are not searched.
    missingId: {
      id = R.id.ob10fL0;
      ConstraintLayout ob10fL0 = ViewBindings.findChildViewById(rootView, id);
      if (ob10fL0 == null) {
        break missingId;
      }

      id = R.id.ob10fL0c;
      ImageView ob10fL0c = ViewBindings.findChildViewById(rootView, id);
      if (ob10fL0c == null) {
        break missingId;
      }

      id = R.id.ob10fL1;
      ConstraintLayout ob10fL1 = ViewBindings.findChildViewById(rootView, id);
      if (ob10fL1 == null) {
        break missingId;
      }

      id = R.id.ob10fL1c;
      ImageView ob10fL1c = ViewBindings.findChildViewById(rootView, id);
      if (ob10fL1c == null) {
        break missingId;
      }

      id = R.id.ob10fL2;
      ConstraintLayout ob10fL2 = ViewBindings.findChildViewById(rootView, id);
      if (ob10fL2 == null) {
        break missingId;
      }

      id = R.id.ob10fL2c;
      ImageView ob10fL2c = ViewBindings.findChildViewById(rootView, id);
      if (ob10fL2c == null) {
        break missingId;
      }

      return new FragmentOb10FemaleBinding((ConstraintLayout) rootView, ob10fL0, ob10fL0c, ob10fL1, ob10fL1c, ob10fL2, ob10fL2c);
    }
    // The resource name comes from the root's Resources, so the message reports the child whose
    // lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
