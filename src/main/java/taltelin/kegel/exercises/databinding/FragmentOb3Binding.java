/*
 * Binds a ConstraintLayout root to eighteen child views grouped in six triples, fs2L1 to fs2L6.
 * Each triple is a ConstraintLayout container, a TextView ending in t and an ImageView ending in
 * c. inflate creates the tree and forwards the root to bind. bind searches the ids triple by
 * triple, container then text then image, and passes the results to the private constructor in
 * that order. Construction happens only if all eighteen are found; the first absent id stops the
 * search and is reported in a NullPointerException. Once built, the binding's fields are final, so
 * a new binding is needed to point at a different tree.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import taltelin.kegel.exercises.R;

public final class FragmentOb3Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Fields come in triples, container then its t text then its c image, and that order repeats for
   * rows 1 to 6.
   */
  @NonNull
  public final ConstraintLayout fs2L1;

  @NonNull
  public final TextView fs2L1t;

  @NonNull
  public final ImageView fs2L1c;

  @NonNull
  public final ConstraintLayout fs2L2;

  @NonNull
  public final TextView fs2L2t;

  @NonNull
  public final ImageView fs2L2c;

  @NonNull
  public final ConstraintLayout fs2L3;

  @NonNull
  public final TextView fs2L3t;

  @NonNull
  public final ImageView fs2L3c;

  @NonNull
  public final ConstraintLayout fs2L4;

  @NonNull
  public final TextView fs2L4t;

  @NonNull
  public final ImageView fs2L4c;

  @NonNull
  public final ConstraintLayout fs2L5;

  @NonNull
  public final TextView fs2L5t;

  @NonNull
  public final ImageView fs2L5c;

  @NonNull
  public final ConstraintLayout fs2L6;

  @NonNull
  public final TextView fs2L6t;

  @NonNull
  public final ImageView fs2L6c;

  /**
   * The parameter list repeats the ConstraintLayout, TextView, ImageView pattern six times.
   * Arguments of the same type in different triples can be swapped without a compile error, so
   * bind's call must keep this order exactly.
   */
  private FragmentOb3Binding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout fs2L1, @NonNull TextView fs2L1t, @NonNull ImageView fs2L1c, @NonNull ConstraintLayout fs2L2, @NonNull TextView fs2L2t, @NonNull ImageView fs2L2c, @NonNull ConstraintLayout fs2L3, @NonNull TextView fs2L3t, @NonNull ImageView fs2L3c, @NonNull ConstraintLayout fs2L4, @NonNull TextView fs2L4t, @NonNull ImageView fs2L4c, @NonNull ConstraintLayout fs2L5, @NonNull TextView fs2L5t, @NonNull ImageView fs2L5c, @NonNull ConstraintLayout fs2L6, @NonNull TextView fs2L6t, @NonNull ImageView fs2L6c) {
    this.rootView = rootView;
    this.fs2L1 = fs2L1;
    this.fs2L1t = fs2L1t;
    this.fs2L1c = fs2L1c;
    this.fs2L2 = fs2L2;
    this.fs2L2t = fs2L2t;
    this.fs2L2c = fs2L2c;
    this.fs2L3 = fs2L3;
    this.fs2L3t = fs2L3t;
    this.fs2L3c = fs2L3c;
    this.fs2L4 = fs2L4;
    this.fs2L4t = fs2L4t;
    this.fs2L4c = fs2L4c;
    this.fs2L5 = fs2L5;
    this.fs2L5t = fs2L5t;
    this.fs2L5c = fs2L5c;
    this.fs2L6 = fs2L6;
    this.fs2L6t = fs2L6t;
    this.fs2L6c = fs2L6c;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the object that bind received, not a copy or a lookup.
    return rootView;
  }

  @NonNull
  public static FragmentOb3Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the caller gets a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOb3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false the inflater does not attach but still uses parent for layout params. Attaching
    // is done by the explicit addView below, which needs parent to be non-null when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.fragment_ob3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOb3Binding bind(@NonNull View rootView) {
    int id;
    // Every lookup in this block writes id first, so a break leaves id pointing at the missing
    // view. The statement after the block relies on that to build its message.
    missingId: {
      id = R.id.fs2L1;
      // ViewBindings.findChildViewById searches beneath rootView and returns null when the id is
      // not present.
      ConstraintLayout fs2L1 = ViewBindings.findChildViewById(rootView, id);
      if (fs2L1 == null) {
        break missingId;
      }

      id = R.id.fs2L1t;
      TextView fs2L1t = ViewBindings.findChildViewById(rootView, id);
      if (fs2L1t == null) {
        break missingId;
      }

      id = R.id.fs2L1c;
      // An ImageView is expected here. A different view class under this id would fail the
      // assignment with ClassCastException rather than break out.
      ImageView fs2L1c = ViewBindings.findChildViewById(rootView, id);
      if (fs2L1c == null) {
        break missingId;
      }

      id = R.id.fs2L2;
      ConstraintLayout fs2L2 = ViewBindings.findChildViewById(rootView, id);
      if (fs2L2 == null) {
        break missingId;
      }

      id = R.id.fs2L2t;
      TextView fs2L2t = ViewBindings.findChildViewById(rootView, id);
      if (fs2L2t == null) {
        break missingId;
      }

      id = R.id.fs2L2c;
      ImageView fs2L2c = ViewBindings.findChildViewById(rootView, id);
      if (fs2L2c == null) {
        break missingId;
      }

      id = R.id.fs2L3;
      ConstraintLayout fs2L3 = ViewBindings.findChildViewById(rootView, id);
      if (fs2L3 == null) {
        break missingId;
      }

      id = R.id.fs2L3t;
      TextView fs2L3t = ViewBindings.findChildViewById(rootView, id);
      if (fs2L3t == null) {
        break missingId;
      }

      id = R.id.fs2L3c;
      ImageView fs2L3c = ViewBindings.findChildViewById(rootView, id);
      if (fs2L3c == null) {
        break missingId;
      }

      id = R.id.fs2L4;
      // The fourth triple begins here, and the pattern of container, text and image continues
      // unchanged.
      ConstraintLayout fs2L4 = ViewBindings.findChildViewById(rootView, id);
      if (fs2L4 == null) {
        break missingId;
      }

      id = R.id.fs2L4t;
      TextView fs2L4t = ViewBindings.findChildViewById(rootView, id);
      if (fs2L4t == null) {
        break missingId;
      }

      id = R.id.fs2L4c;
      ImageView fs2L4c = ViewBindings.findChildViewById(rootView, id);
      if (fs2L4c == null) {
        break missingId;
      }

      id = R.id.fs2L5;
      ConstraintLayout fs2L5 = ViewBindings.findChildViewById(rootView, id);
      if (fs2L5 == null) {
        break missingId;
      }

      id = R.id.fs2L5t;
      TextView fs2L5t = ViewBindings.findChildViewById(rootView, id);
      if (fs2L5t == null) {
        break missingId;
      }

      id = R.id.fs2L5c;
      ImageView fs2L5c = ViewBindings.findChildViewById(rootView, id);
      if (fs2L5c == null) {
        break missingId;
      }

      id = R.id.fs2L6;
      ConstraintLayout fs2L6 = ViewBindings.findChildViewById(rootView, id);
      if (fs2L6 == null) {
        break missingId;
      }

      id = R.id.fs2L6t;
      TextView fs2L6t = ViewBindings.findChildViewById(rootView, id);
      if (fs2L6t == null) {
        break missingId;
      }

      id = R.id.fs2L6c;
      // This is the final lookup. Reaching the return below means all eighteen children were
      // found.
      ImageView fs2L6c = ViewBindings.findChildViewById(rootView, id);
      if (fs2L6c == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other root type throws ClassCastException
      // before the constructor runs.
      return new FragmentOb3Binding((ConstraintLayout) rootView, fs2L1, fs2L1t, fs2L1c, fs2L2, fs2L2t, fs2L2c, fs2L3, fs2L3t, fs2L3c, fs2L4, fs2L4t, fs2L4c, fs2L5, fs2L5t, fs2L5c, fs2L6, fs2L6t, fs2L6c);
    }
    // Example: if fs2L3 exists but fs2L3t does not, id equals R.id.fs2L3t, and neither fs2L3c nor
    // rows 4 to 6 are searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
