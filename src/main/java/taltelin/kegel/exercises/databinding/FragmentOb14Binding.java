/*
 * Gives typed access to the fragment_ob14 layout. It holds four ob14Comment containers, four ob14L
 * containers each followed by its matching c ImageView, the ob14Parent LinearLayout and the
 * ob14Title TextView. Either inflate overload creates the tree and passes it to bind, which
 * resolves all fourteen children in declaration order and builds the holder only when none is
 * missing. The first absent id becomes a resource name in a thrown NullPointerException, and a
 * root that is not a ConstraintLayout fails the final cast.
 */
package taltelin.kegel.exercises.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import taltelin.kegel.exercises.R;

/**
 * Holds references only; nothing here updates the views, and getRoot returns the same root that
 * bind received.
 */
public final class FragmentOb14Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout ob14Comment1;

  @NonNull
  public final ConstraintLayout ob14Comment2;

  @NonNull
  public final ConstraintLayout ob14Comment3;

  @NonNull
  public final ConstraintLayout ob14Comment4;

  /**
   * ob14L1 through ob14L4 and their c ImageViews are looked up in pairs, so an absent ob14L2 is
   * reported before ob14L2c is even searched.
   */
  @NonNull
  public final ConstraintLayout ob14L1;

  @NonNull
  public final ImageView ob14L1c;

  @NonNull
  public final ConstraintLayout ob14L2;

  @NonNull
  public final ImageView ob14L2c;

  @NonNull
  public final ConstraintLayout ob14L3;

  @NonNull
  public final ImageView ob14L3c;

  @NonNull
  public final ConstraintLayout ob14L4;

  @NonNull
  public final ImageView ob14L4c;

  /**
   * Like the other children, this is found at any depth below the root, since each child's
   * findViewById searches its own subtree.
   */
  @NonNull
  public final LinearLayout ob14Parent;

  @NonNull
  public final TextView ob14Title;

  private FragmentOb14Binding(@NonNull ConstraintLayout rootView,
                              @NonNull ConstraintLayout ob14Comment1,
                              @NonNull ConstraintLayout ob14Comment2,
                              @NonNull ConstraintLayout ob14Comment3,
                              @NonNull ConstraintLayout ob14Comment4,
                              @NonNull ConstraintLayout ob14L1, @NonNull ImageView ob14L1c,
                              @NonNull ConstraintLayout ob14L2, @NonNull ImageView ob14L2c,
                              @NonNull ConstraintLayout ob14L3, @NonNull ImageView ob14L3c,
                              @NonNull ConstraintLayout ob14L4, @NonNull ImageView ob14L4c,
                              @NonNull LinearLayout ob14Parent, @NonNull TextView ob14Title) {
    this.rootView = rootView;
    this.ob14Comment1 = ob14Comment1;
    this.ob14Comment2 = ob14Comment2;
    this.ob14Comment3 = ob14Comment3;
    this.ob14Comment4 = ob14Comment4;
    this.ob14L1 = ob14L1;
    this.ob14L1c = ob14L1c;
    this.ob14L2 = ob14L2;
    this.ob14L2c = ob14L2c;
    this.ob14L3 = ob14L3;
    this.ob14L3c = ob14L3c;
    this.ob14L4 = ob14L4;
    this.ob14L4c = ob14L4c;
    this.ob14Parent = ob14Parent;
    this.ob14Title = ob14Title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOb14Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, which leaves the caller to add the returned
    // root to a view group.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOb14Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so the result is this layout's root; with
    // attachToParent true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.fragment_ob14, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOb14Binding bind(@NonNull View rootView) {
    // Tracks the lookup in progress, so the error path knows which id failed.
    int id;
    missingId: {
      id = R.id.ob14Comment1;
      // Returns null when no view below the root has this id; a found view of another class throws
      // ClassCastException on assignment instead.
      ConstraintLayout ob14Comment1 = ViewBindings.findChildViewById(rootView, id);
      if (ob14Comment1 == null) {
        break missingId;
      }

      id = R.id.ob14Comment2;
      ConstraintLayout ob14Comment2 = ViewBindings.findChildViewById(rootView, id);
      if (ob14Comment2 == null) {
        break missingId;
      }

      id = R.id.ob14Comment3;
      ConstraintLayout ob14Comment3 = ViewBindings.findChildViewById(rootView, id);
      if (ob14Comment3 == null) {
        break missingId;
      }

      id = R.id.ob14Comment4;
      ConstraintLayout ob14Comment4 = ViewBindings.findChildViewById(rootView, id);
      if (ob14Comment4 == null) {
        break missingId;
      }

      id = R.id.ob14L1;
      ConstraintLayout ob14L1 = ViewBindings.findChildViewById(rootView, id);
      if (ob14L1 == null) {
        break missingId;
      }

      id = R.id.ob14L1c;
      ImageView ob14L1c = ViewBindings.findChildViewById(rootView, id);
      if (ob14L1c == null) {
        break missingId;
      }

      id = R.id.ob14L2;
      ConstraintLayout ob14L2 = ViewBindings.findChildViewById(rootView, id);
      if (ob14L2 == null) {
        break missingId;
      }

      id = R.id.ob14L2c;
      ImageView ob14L2c = ViewBindings.findChildViewById(rootView, id);
      if (ob14L2c == null) {
        break missingId;
      }

      id = R.id.ob14L3;
      ConstraintLayout ob14L3 = ViewBindings.findChildViewById(rootView, id);
      if (ob14L3 == null) {
        break missingId;
      }

      id = R.id.ob14L3c;
      ImageView ob14L3c = ViewBindings.findChildViewById(rootView, id);
      if (ob14L3c == null) {
        break missingId;
      }

      id = R.id.ob14L4;
      ConstraintLayout ob14L4 = ViewBindings.findChildViewById(rootView, id);
      if (ob14L4 == null) {
        break missingId;
      }

      id = R.id.ob14L4c;
      ImageView ob14L4c = ViewBindings.findChildViewById(rootView, id);
      if (ob14L4c == null) {
        break missingId;
      }

      id = R.id.ob14Parent;
      LinearLayout ob14Parent = ViewBindings.findChildViewById(rootView, id);
      if (ob14Parent == null) {
        break missingId;
      }

      id = R.id.ob14Title;
      TextView ob14Title = ViewBindings.findChildViewById(rootView, id);
      if (ob14Title == null) {
        break missingId;
      }

      // This is reached only when all fourteen lookups found a view, so every public field is
      // non-null.
      return new FragmentOb14Binding((ConstraintLayout) rootView, ob14Comment1, ob14Comment2,
          ob14Comment3, ob14Comment4, ob14L1, ob14L1c, ob14L2, ob14L2c, ob14L3, ob14L3c, ob14L4,
          ob14L4c, ob14Parent, ob14Title);
    }
    // Example: with ob14L2 and ob14Parent both absent, the first six lookups succeed and the
    // seventh breaks with id equal to R.id.ob14L2; ob14Parent is never searched, so only ob14L2
    // appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
