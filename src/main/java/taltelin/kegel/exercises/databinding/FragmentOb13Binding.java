/*
 * Binds a ConstraintLayout root holding two ConstraintLayout rows, ob13L1 and ob13L2, each paired
 * with an ImageView, ob13L1c and ob13L2c. The inflate overloads build the views and hand the root
 * to bind. bind resolves the four children in the order row, image, row, image and gives them to
 * the private constructor. The fields are final and non-null, so callers read them directly for
 * the life of the binding.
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

public final class FragmentOb13Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout ob13L1;

  @NonNull
  public final ImageView ob13L1c;

  @NonNull
  public final ConstraintLayout ob13L2;

  @NonNull
  public final ImageView ob13L2c;

  private FragmentOb13Binding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout ob13L1, @NonNull ImageView ob13L1c, @NonNull ConstraintLayout ob13L2, @NonNull ImageView ob13L2c) {
    this.rootView = rootView;
    this.ob13L1 = ob13L1;
    this.ob13L1c = ob13L1c;
    this.ob13L2 = ob13L2;
    this.ob13L2c = ob13L2c;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOb13Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so no attachment happens and the parent-dependent
    // branch below is skipped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOb13Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded. The inflater uses parent only for layout params, and
    // addView below does the attaching, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_ob13, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOb13Binding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so the code after the block can report which view
    // was absent.
    int id;
    missingId: {
      id = R.id.ob13L1;
      ConstraintLayout ob13L1 = ViewBindings.findChildViewById(rootView, id);
      if (ob13L1 == null) {
        break missingId;
      }

      id = R.id.ob13L1c;
      // Lookups stop at the first null. If ob13L1c is missing, ob13L2 and ob13L2c are not
      // searched, and the message names ob13L1c.
      ImageView ob13L1c = ViewBindings.findChildViewById(rootView, id);
      if (ob13L1c == null) {
        break missingId;
      }

      id = R.id.ob13L2;
      ConstraintLayout ob13L2 = ViewBindings.findChildViewById(rootView, id);
      if (ob13L2 == null) {
        break missingId;
      }

      id = R.id.ob13L2c;
      ImageView ob13L2c = ViewBindings.findChildViewById(rootView, id);
      if (ob13L2c == null) {
        break missingId;
      }

      return new FragmentOb13Binding((ConstraintLayout) rootView, ob13L1, ob13L1c, ob13L2, ob13L2c);
    }
    // getResourceName turns the integer id into its readable package:type/entry form for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
