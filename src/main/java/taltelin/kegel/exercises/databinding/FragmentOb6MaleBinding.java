/*
 * Binds a ScrollView root to thirteen child views. These are four ConstraintLayouts named
 * ob6Comment1 to ob6Comment4, four ConstraintLayout rows ob6L1 to ob6L4 each paired with an
 * ImageView ending in c, and a LinearLayout, ob6Parent. inflate builds the tree and passes its
 * root to bind. bind searches the comment containers first, then the row and image pairs, then
 * ob6Parent. It constructs the binding only after all thirteen are found, so a missing ob6Parent
 * is detected only after every other lookup has succeeded.
 */
package taltelin.kegel.exercises.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import taltelin.kegel.exercises.R;

public final class FragmentOb6MaleBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * ob6Comment1 to ob6Comment4 are found first in bind and come first in the constructor.
   */
  @NonNull
  public final ConstraintLayout ob6Comment1;

  @NonNull
  public final ConstraintLayout ob6Comment2;

  @NonNull
  public final ConstraintLayout ob6Comment3;

  @NonNull
  public final ConstraintLayout ob6Comment4;

  /**
   * Rows and their images alternate: ob6L1, ob6L1c, ob6L2, ob6L2c, and so on through row 4.
   */
  @NonNull
  public final ConstraintLayout ob6L1;

  @NonNull
  public final ImageView ob6L1c;

  @NonNull
  public final ConstraintLayout ob6L2;

  @NonNull
  public final ImageView ob6L2c;

  @NonNull
  public final ConstraintLayout ob6L3;

  @NonNull
  public final ImageView ob6L3c;

  @NonNull
  public final ConstraintLayout ob6L4;

  @NonNull
  public final ImageView ob6L4c;

  /**
   * ob6Parent is a LinearLayout, the only child here of that type, and it is the last id searched.
   */
  @NonNull
  public final LinearLayout ob6Parent;

  /**
   * Nine ConstraintLayout parameters and four ImageView parameters sit in a fixed order. Swapping
   * any two of the same type would compile, so the call in bind must follow this list exactly.
   */
  private FragmentOb6MaleBinding(@NonNull ScrollView rootView, @NonNull ConstraintLayout ob6Comment1, @NonNull ConstraintLayout ob6Comment2, @NonNull ConstraintLayout ob6Comment3, @NonNull ConstraintLayout ob6Comment4, @NonNull ConstraintLayout ob6L1, @NonNull ImageView ob6L1c, @NonNull ConstraintLayout ob6L2, @NonNull ImageView ob6L2c, @NonNull ConstraintLayout ob6L3, @NonNull ImageView ob6L3c, @NonNull ConstraintLayout ob6L4, @NonNull ImageView ob6L4c, @NonNull LinearLayout ob6Parent) {
    this.rootView = rootView;
    this.ob6Comment1 = ob6Comment1;
    this.ob6Comment2 = ob6Comment2;
    this.ob6Comment3 = ob6Comment3;
    this.ob6Comment4 = ob6Comment4;
    this.ob6L1 = ob6L1;
    this.ob6L1c = ob6L1c;
    this.ob6L2 = ob6L2;
    this.ob6L2c = ob6L2c;
    this.ob6L3 = ob6L3;
    this.ob6L3c = ob6L3c;
    this.ob6L4 = ob6L4;
    this.ob6L4c = ob6L4c;
    this.ob6Parent = ob6Parent;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOb6MaleBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and false: the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOb6MaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater. The addView below attaches instead, and it
    // requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_ob6_male, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOb6MaleBinding bind(@NonNull View rootView) {
    int id;
    // All thirteen lookups share this block; a null at any step breaks out with id set to that
    // step's id.
    missingId: {
      id = R.id.ob6Comment1;
      // findChildViewById searches beneath rootView and yields null when the id is not found,
      // which drives the break.
      ConstraintLayout ob6Comment1 = ViewBindings.findChildViewById(rootView, id);
      if (ob6Comment1 == null) {
        break missingId;
      }

      id = R.id.ob6Comment2;
      ConstraintLayout ob6Comment2 = ViewBindings.findChildViewById(rootView, id);
      if (ob6Comment2 == null) {
        break missingId;
      }

      id = R.id.ob6Comment3;
      ConstraintLayout ob6Comment3 = ViewBindings.findChildViewById(rootView, id);
      if (ob6Comment3 == null) {
        break missingId;
      }

      id = R.id.ob6Comment4;
      ConstraintLayout ob6Comment4 = ViewBindings.findChildViewById(rootView, id);
      if (ob6Comment4 == null) {
        break missingId;
      }

      id = R.id.ob6L1;
      // Row lookups begin only after all four comment containers are found.
      ConstraintLayout ob6L1 = ViewBindings.findChildViewById(rootView, id);
      if (ob6L1 == null) {
        break missingId;
      }

      id = R.id.ob6L1c;
      ImageView ob6L1c = ViewBindings.findChildViewById(rootView, id);
      if (ob6L1c == null) {
        break missingId;
      }

      id = R.id.ob6L2;
      ConstraintLayout ob6L2 = ViewBindings.findChildViewById(rootView, id);
      if (ob6L2 == null) {
        break missingId;
      }

      id = R.id.ob6L2c;
      ImageView ob6L2c = ViewBindings.findChildViewById(rootView, id);
      if (ob6L2c == null) {
        break missingId;
      }

      id = R.id.ob6L3;
      ConstraintLayout ob6L3 = ViewBindings.findChildViewById(rootView, id);
      if (ob6L3 == null) {
        break missingId;
      }

      id = R.id.ob6L3c;
      ImageView ob6L3c = ViewBindings.findChildViewById(rootView, id);
      if (ob6L3c == null) {
        break missingId;
      }

      id = R.id.ob6L4;
      ConstraintLayout ob6L4 = ViewBindings.findChildViewById(rootView, id);
      if (ob6L4 == null) {
        break missingId;
      }

      id = R.id.ob6L4c;
      ImageView ob6L4c = ViewBindings.findChildViewById(rootView, id);
      if (ob6L4c == null) {
        break missingId;
      }

      id = R.id.ob6Parent;
      // The LinearLayout type is enforced at this assignment; a view of another class under this
      // id throws ClassCastException rather than breaking out.
      LinearLayout ob6Parent = ViewBindings.findChildViewById(rootView, id);
      if (ob6Parent == null) {
        break missingId;
      }

      // Reaching here means all thirteen children exist. The ScrollView cast still throws if the
      // root is of another type.
      return new FragmentOb6MaleBinding((ScrollView) rootView, ob6Comment1, ob6Comment2, ob6Comment3, ob6Comment4, ob6L1, ob6L1c, ob6L2, ob6L2c, ob6L3, ob6L3c, ob6L4, ob6L4c, ob6Parent);
    }
    // Example: if ob6L3 is missing, id equals R.id.ob6L3, the comments and rows 1 and 2 were
    // found, and ob6L3c, row 4 and ob6Parent were not searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
