/*
 * Exposes a ConstraintLayout root and three ConstraintLayout children, ob14v2L1, ob14v2L2 and
 * ob14v2L3, through one immutable object. Callers obtain it from inflate, which builds the view
 * tree and forwards to bind, or call bind directly on a tree they already have. bind fills the
 * fields in declaration order and refuses to build the object when a child id cannot be found.
 */
package taltelin.kegel.exercises.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import taltelin.kegel.exercises.R;

public final class FragmentOb14v2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout ob14v2L1;

  @NonNull
  public final ConstraintLayout ob14v2L2;

  @NonNull
  public final ConstraintLayout ob14v2L3;

  private FragmentOb14v2Binding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout ob14v2L1, @NonNull ConstraintLayout ob14v2L2, @NonNull ConstraintLayout ob14v2L3) {
    this.rootView = rootView;
    this.ob14v2L1 = ob14v2L1;
    this.ob14v2L2 = ob14v2L2;
    this.ob14v2L3 = ob14v2L3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOb14v2Binding inflate(@NonNull LayoutInflater inflater) {
    // Same result as the three-argument form with no parent. The root comes back unattached, and
    // attachment is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOb14v2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, the inflater only borrows parent for layout params. The manual
    // addView that follows adds the root as the last child of parent.
    View root = inflater.inflate(R.layout.fragment_ob14v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOb14v2Binding bind(@NonNull View rootView) {
    int id;
    // The first null lookup breaks to the throw after this block. A successful pass reaches the
    // return inside it, so the throw is only reached on failure.
    missingId: {
      id = R.id.ob14v2L1;
      ConstraintLayout ob14v2L1 = ViewBindings.findChildViewById(rootView, id);
      if (ob14v2L1 == null) {
        break missingId;
      }

      id = R.id.ob14v2L2;
      ConstraintLayout ob14v2L2 = ViewBindings.findChildViewById(rootView, id);
      if (ob14v2L2 == null) {
        break missingId;
      }

      id = R.id.ob14v2L3;
      ConstraintLayout ob14v2L3 = ViewBindings.findChildViewById(rootView, id);
      if (ob14v2L3 == null) {
        break missingId;
      }

      // The view passed to bind becomes the root returned by getRoot. It must be a
      // ConstraintLayout, or the cast throws ClassCastException.
      return new FragmentOb14v2Binding((ConstraintLayout) rootView, ob14v2L1, ob14v2L2, ob14v2L3);
    }
    // Example: a tree with ob14v2L1 and ob14v2L2 but no ob14v2L3 reaches here with id equal to
    // R.id.ob14v2L3, and the message reports that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
