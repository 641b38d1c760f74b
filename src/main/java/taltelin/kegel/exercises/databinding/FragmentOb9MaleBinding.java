/*
 * Wraps the fragment_ob9_male layout, a ScrollView root with thirteen required descendants. These
 * are four comment ConstraintLayouts, four ConstraintLayout rows each with an ImageView, and one
 * LinearLayout. Inflation produces the root and hands it to bind, which finds each id in order and
 * builds the immutable holder only if every one is present. If any is absent, it throws a
 * NullPointerException naming the first missing id.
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

public final class FragmentOb9MaleBinding implements ViewBinding {
  /**
   * Private and returned by getRoot typed as a ScrollView; it is the view bind was given, cast
   * after the child checks.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ConstraintLayout ob9Comment1;

  @NonNull
  public final ConstraintLayout ob9Comment2;

  @NonNull
  public final ConstraintLayout ob9Comment3;

  @NonNull
  public final ConstraintLayout ob9Comment4;

  @NonNull
  public final ConstraintLayout ob9L1;

  @NonNull
  public final ImageView ob9L1c;

  @NonNull
  public final ConstraintLayout ob9L2;

  @NonNull
  public final ImageView ob9L2c;

  @NonNull
  public final ConstraintLayout ob9L3;

  @NonNull
  public final ImageView ob9L3c;

  @NonNull
  public final ConstraintLayout ob9L4;

  @NonNull
  public final ImageView ob9L4c;

  /**
   * The last id bind checks, so it is reported missing only when the four comment views and eight
   * row views were all found.
   */
  @NonNull
  public final LinearLayout ob9Parent;

  /**
   * Private, with bind as its only caller, which passes views already checked for null.
   */
  private FragmentOb9MaleBinding(@NonNull ScrollView rootView, @NonNull ConstraintLayout ob9Comment1, @NonNull ConstraintLayout ob9Comment2, @NonNull ConstraintLayout ob9Comment3, @NonNull ConstraintLayout ob9Comment4, @NonNull ConstraintLayout ob9L1, @NonNull ImageView ob9L1c, @NonNull ConstraintLayout ob9L2, @NonNull ImageView ob9L2c, @NonNull ConstraintLayout ob9L3, @NonNull ImageView ob9L3c, @NonNull ConstraintLayout ob9L4, @NonNull ImageView ob9L4c, @NonNull LinearLayout ob9Parent) {
    this.rootView = rootView;
    this.ob9Comment1 = ob9Comment1;
    this.ob9Comment2 = ob9Comment2;
    this.ob9Comment3 = ob9Comment3;
    this.ob9Comment4 = ob9Comment4;
    this.ob9L1 = ob9L1;
    this.ob9L1c = ob9L1c;
    this.ob9L2 = ob9L2;
    this.ob9L2c = ob9L2c;
    this.ob9L3 = ob9L3;
    this.ob9L3c = ob9L3c;
    this.ob9L4 = ob9L4;
    this.ob9L4c = ob9L4c;
    this.ob9Parent = ob9Parent;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOb9MaleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToParent false, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOb9MaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. addView runs only when attachToParent is true, and it
    // throws a NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.fragment_ob9_male, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOb9MaleBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this labelled block to the throw below. Because id is
    // reassigned before each search, it names the first view that was absent.
    missingId: {
      id = R.id.ob9Comment1;
      ConstraintLayout ob9Comment1 = ViewBindings.findChildViewById(rootView, id);
      if (ob9Comment1 == null) {
        break missingId;
      }

      id = R.id.ob9Comment2;
      ConstraintLayout ob9Comment2 = ViewBindings.findChildViewById(rootView, id);
      if (ob9Comment2 == null) {
        break missingId;
      }

      id = R.id.ob9Comment3;
      ConstraintLayout ob9Comment3 = ViewBindings.findChildViewById(rootView, id);
      if (ob9Comment3 == null) {
        break missingId;
      }

      id = R.id.ob9Comment4;
      ConstraintLayout ob9Comment4 = ViewBindings.findChildViewById(rootView, id);
      if (ob9Comment4 == null) {
        break missingId;
      }

      id = R.id.ob9L1;
      ConstraintLayout ob9L1 = ViewBindings.findChildViewById(rootView, id);
      if (ob9L1 == null) {
        break missingId;
      }

      id = R.id.ob9L1c;
      ImageView ob9L1c = ViewBindings.findChildViewById(rootView, id);
      if (ob9L1c == null) {
        break missingId;
      }

      id = R.id.ob9L2;
      ConstraintLayout ob9L2 = ViewBindings.findChildViewById(rootView, id);
      if (ob9L2 == null) {
        break missingId;
      }

      id = R.id.ob9L2c;
      ImageView ob9L2c = ViewBindings.findChildViewById(rootView, id);
      if (ob9L2c == null) {
        break missingId;
      }

      id = R.id.ob9L3;
      ConstraintLayout ob9L3 = ViewBindings.findChildViewById(rootView, id);
      if (ob9L3 == null) {
        break missingId;
      }

      id = R.id.ob9L3c;
      ImageView ob9L3c = ViewBindings.findChildViewById(rootView, id);
      if (ob9L3c == null) {
        break missingId;
      }

      id = R.id.ob9L4;
      ConstraintLayout ob9L4 = ViewBindings.findChildViewById(rootView, id);
      if (ob9L4 == null) {
        break missingId;
      }

      id = R.id.ob9L4c;
      ImageView ob9L4c = ViewBindings.findChildViewById(rootView, id);
      if (ob9L4c == null) {
        break missingId;
      }

      // Example: with ob9Comment1 through ob9L4c all found and ob9Parent missing, the break leaves
      // id at R.id.ob9Parent.
      id = R.id.ob9Parent;
      LinearLayout ob9Parent = ViewBindings.findChildViewById(rootView, id);
      if (ob9Parent == null) {
        break missingId;
      }

      return new FragmentOb9MaleBinding((ScrollView) rootView, ob9Comment1, ob9Comment2, ob9Comment3, ob9Comment4, ob9L1, ob9L1c, ob9L2, ob9L2c, ob9L3, ob9L3c, ob9L4, ob9L4c, ob9Parent);
    }
    // getResourceName gives the package:type/entry form of the failing id for the message, and it
    // throws Resources.NotFoundException if the id is unknown to the resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
