/*
 * Binds a ConstraintLayout root with two ConstraintLayout rows, ob6fL1 and ob6fL2, each followed
 * by an ImageView, ob6fL1c and ob6fL2c. Callers get an instance from inflate, which creates the
 * views, or from bind on an existing tree. bind fills the fields in declaration order and throws,
 * naming the missing id, if any of the four is absent. After construction the references are final
 * and never reassigned.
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

public final class FragmentOb6FemaleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout ob6fL1;

  @NonNull
  public final ImageView ob6fL1c;

  @NonNull
  public final ConstraintLayout ob6fL2;

  @NonNull
  public final ImageView ob6fL2c;

  /**
   * Parameters alternate ConstraintLayout and ImageView; swapping the two rows or the two images
   * would compile, so bind must pass them in this order.
   */
  private FragmentOb6FemaleBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout ob6fL1, @NonNull ImageView ob6fL1c, @NonNull ConstraintLayout ob6fL2, @NonNull ImageView ob6fL2c) {
    this.rootView = rootView;
    this.ob6fL1 = ob6fL1;
    this.ob6fL1c = ob6fL1c;
    this.ob6fL2 = ob6fL2;
    this.ob6fL2c = ob6fL2c;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOb6FemaleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOb6FemaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives parent but false for attachment; attachment, if requested, is the
    // explicit addView that follows.
    View root = inflater.inflate(R.layout.fragment_ob6_female, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOb6FemaleBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets one shared error path serve all four lookups; id records which one
    // failed.
    missingId: {
      id = R.id.ob6fL1;
      ConstraintLayout ob6fL1 = ViewBindings.findChildViewById(rootView, id);
      if (ob6fL1 == null) {
        break missingId;
      }

      id = R.id.ob6fL1c;
      // This runs only after ob6fL1 was found; a null here means the row exists but its image id
      // does not.
      ImageView ob6fL1c = ViewBindings.findChildViewById(rootView, id);
      if (ob6fL1c == null) {
        break missingId;
      }

      id = R.id.ob6fL2;
      ConstraintLayout ob6fL2 = ViewBindings.findChildViewById(rootView, id);
      if (ob6fL2 == null) {
        break missingId;
      }

      id = R.id.ob6fL2c;
      ImageView ob6fL2c = ViewBindings.findChildViewById(rootView, id);
      if (ob6fL2c == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the root passed to bind is not a ConstraintLayout.
      return new FragmentOb6FemaleBinding((ConstraintLayout) rootView, ob6fL1, ob6fL1c, ob6fL2, ob6fL2c);
    }
    // Example: when ob6fL2c alone is missing, id holds R.id.ob6fL2c and the message carries its
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
