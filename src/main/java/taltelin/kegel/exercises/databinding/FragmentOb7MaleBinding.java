/*
 * Wraps the fragment_ob7_male layout, whose root must be a ScrollView, and exposes thirteen
 * required descendants as final fields. These are four comment ConstraintLayouts, four
 * ConstraintLayout rows each paired with an ImageView, and one LinearLayout. Either inflate
 * overload produces the root view and hands it to bind. bind resolves every id in a fixed order
 * and fails fast on the first one that is absent. The resulting object holds nothing but these
 * references and the root.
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

public final class FragmentOb7MaleBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot with the ScrollView type, which is narrower than the View
   * that the ViewBinding interface declares.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ConstraintLayout ob7Comment1;

  @NonNull
  public final ConstraintLayout ob7Comment2;

  @NonNull
  public final ConstraintLayout ob7Comment3;

  @NonNull
  public final ConstraintLayout ob7Comment4;

  @NonNull
  public final ConstraintLayout ob7L1;

  @NonNull
  public final ImageView ob7L1c;

  @NonNull
  public final ConstraintLayout ob7L2;

  @NonNull
  public final ImageView ob7L2c;

  @NonNull
  public final ConstraintLayout ob7L3;

  @NonNull
  public final ImageView ob7L3c;

  @NonNull
  public final ConstraintLayout ob7L4;

  @NonNull
  public final ImageView ob7L4c;

  /**
   * Checked last in bind, so its absence is reported only after all twelve ConstraintLayout and
   * ImageView children have been found.
   */
  @NonNull
  public final LinearLayout ob7Parent;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null
   * before calling this.
   */
  private FragmentOb7MaleBinding(@NonNull ScrollView rootView, @NonNull ConstraintLayout ob7Comment1, @NonNull ConstraintLayout ob7Comment2, @NonNull ConstraintLayout ob7Comment3, @NonNull ConstraintLayout ob7Comment4, @NonNull ConstraintLayout ob7L1, @NonNull ImageView ob7L1c, @NonNull ConstraintLayout ob7L2, @NonNull ImageView ob7L2c, @NonNull ConstraintLayout ob7L3, @NonNull ImageView ob7L3c, @NonNull ConstraintLayout ob7L4, @NonNull ImageView ob7L4c, @NonNull LinearLayout ob7Parent) {
    this.rootView = rootView;
    this.ob7Comment1 = ob7Comment1;
    this.ob7Comment2 = ob7Comment2;
    this.ob7Comment3 = ob7Comment3;
    this.ob7Comment4 = ob7Comment4;
    this.ob7L1 = ob7L1;
    this.ob7L1c = ob7L1c;
    this.ob7L2 = ob7L2;
    this.ob7L2c = ob7L2c;
    this.ob7L3 = ob7L3;
    this.ob7L3c = ob7L3c;
    this.ob7L4 = ob7L4;
    this.ob7L4c = ob7L4c;
    this.ob7Parent = ob7Parent;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOb7MaleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the layout params that a parent would supply
    // are not applied to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOb7MaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag stops the inflater from attaching the root itself. The manual addView below
    // does the attaching, and it needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_ob7_male, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOb7MaleBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block and skips the constructor, while a full pass
    // returns from inside it. The code after the block therefore runs only on failure.
    missingId: {
      id = R.id.ob7Comment1;
      ConstraintLayout ob7Comment1 = ViewBindings.findChildViewById(rootView, id);
      if (ob7Comment1 == null) {
        break missingId;
      }

      id = R.id.ob7Comment2;
      ConstraintLayout ob7Comment2 = ViewBindings.findChildViewById(rootView, id);
      if (ob7Comment2 == null) {
        break missingId;
      }

      id = R.id.ob7Comment3;
      ConstraintLayout ob7Comment3 = ViewBindings.findChildViewById(rootView, id);
      if (ob7Comment3 == null) {
        break missingId;
      }

      id = R.id.ob7Comment4;
      ConstraintLayout ob7Comment4 = ViewBindings.findChildViewById(rootView, id);
      if (ob7Comment4 == null) {
        break missingId;
      }

      id = R.id.ob7L1;
      ConstraintLayout ob7L1 = ViewBindings.findChildViewById(rootView, id);
      if (ob7L1 == null) {
        break missingId;
      }

      id = R.id.ob7L1c;
      ImageView ob7L1c = ViewBindings.findChildViewById(rootView, id);
      if (ob7L1c == null) {
        break missingId;
      }

      id = R.id.ob7L2;
      ConstraintLayout ob7L2 = ViewBindings.findChildViewById(rootView, id);
      if (ob7L2 == null) {
        break missingId;
      }

      id = R.id.ob7L2c;
      ImageView ob7L2c = ViewBindings.findChildViewById(rootView, id);
      if (ob7L2c == null) {
        break missingId;
      }

      id = R.id.ob7L3;
      ConstraintLayout ob7L3 = ViewBindings.findChildViewById(rootView, id);
      if (ob7L3 == null) {
        break missingId;
      }

      id = R.id.ob7L3c;
      ImageView ob7L3c = ViewBindings.findChildViewById(rootView, id);
      if (ob7L3c == null) {
        break missingId;
      }

      id = R.id.ob7L4;
      ConstraintLayout ob7L4 = ViewBindings.findChildViewById(rootView, id);
      if (ob7L4 == null) {
        break missingId;
      }

      id = R.id.ob7L4c;
      ImageView ob7L4c = ViewBindings.findChildViewById(rootView, id);
      if (ob7L4c == null) {
        break missingId;
      }

      // If ob7Parent alone were missing, all twelve earlier lookups would succeed first and the
      // message would name ob7Parent.
      id = R.id.ob7Parent;
      LinearLayout ob7Parent = ViewBindings.findChildViewById(rootView, id);
      if (ob7Parent == null) {
        break missingId;
      }

      return new FragmentOb7MaleBinding((ScrollView) rootView, ob7Comment1, ob7Comment2, ob7Comment3, ob7Comment4, ob7L1, ob7L1c, ob7L2, ob7L2c, ob7L3, ob7L3c, ob7L4, ob7L4c, ob7Parent);
    }
    // getResourceName turns the int id into its full package:type/entry name for the message, and
    // it throws Resources.NotFoundException if the id cannot be resolved.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
