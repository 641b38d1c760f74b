/*
 * Wraps the fragment_ob8_male layout, whose root is a ScrollView, and exposes sixteen required
 * descendants. These are five ConstraintLayouts named DurComment1 to DurComment5, five
 * ConstraintLayout rows DurL1 to DurL5 each paired with an ImageView, and one LinearLayout. The
 * inflate overloads create the root and pass it to bind. bind resolves the ids in declaration
 * order, builds the holder only when all sixteen are present, and otherwise throws, naming the
 * first id it could not find. Instances carry only these final references.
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

public final class FragmentOb8MaleBinding implements ViewBinding {
  /**
   * Private and returned through getRoot as a ScrollView, the same object that bind received and
   * cast.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * The five comment containers are checked first in bind, ahead of every row and image, so a
   * missing comment view is reported before any row problem.
   */
  @NonNull
  public final ConstraintLayout ob8DurComment1;

  @NonNull
  public final ConstraintLayout ob8DurComment2;

  @NonNull
  public final ConstraintLayout ob8DurComment3;

  @NonNull
  public final ConstraintLayout ob8DurComment4;

  @NonNull
  public final ConstraintLayout ob8DurComment5;

  @NonNull
  public final ConstraintLayout ob8DurL1;

  @NonNull
  public final ImageView ob8DurL1c;

  @NonNull
  public final ConstraintLayout ob8DurL2;

  @NonNull
  public final ImageView ob8DurL2c;

  @NonNull
  public final ConstraintLayout ob8DurL3;

  @NonNull
  public final ImageView ob8DurL3c;

  @NonNull
  public final ConstraintLayout ob8DurL4;

  @NonNull
  public final ImageView ob8DurL4c;

  @NonNull
  public final ConstraintLayout ob8DurL5;

  @NonNull
  public final ImageView ob8DurL5c;

  /**
   * The only LinearLayout here; bind looks it up last, after the fifteen ConstraintLayout and
   * ImageView children.
   */
  @NonNull
  public final LinearLayout ob8Parent;

  /**
   * Private, with bind as its only caller. bind passes views it has already found, so no field can
   * hold null.
   */
  private FragmentOb8MaleBinding(@NonNull ScrollView rootView, @NonNull ConstraintLayout ob8DurComment1, @NonNull ConstraintLayout ob8DurComment2, @NonNull ConstraintLayout ob8DurComment3, @NonNull ConstraintLayout ob8DurComment4, @NonNull ConstraintLayout ob8DurComment5, @NonNull ConstraintLayout ob8DurL1, @NonNull ImageView ob8DurL1c, @NonNull ConstraintLayout ob8DurL2, @NonNull ImageView ob8DurL2c, @NonNull ConstraintLayout ob8DurL3, @NonNull ImageView ob8DurL3c, @NonNull ConstraintLayout ob8DurL4, @NonNull ImageView ob8DurL4c, @NonNull ConstraintLayout ob8DurL5, @NonNull ImageView ob8DurL5c, @NonNull LinearLayout ob8Parent) {
    this.rootView = rootView;
    this.ob8DurComment1 = ob8DurComment1;
    this.ob8DurComment2 = ob8DurComment2;
    this.ob8DurComment3 = ob8DurComment3;
    this.ob8DurComment4 = ob8DurComment4;
    this.ob8DurComment5 = ob8DurComment5;
    this.ob8DurL1 = ob8DurL1;
    this.ob8DurL1c = ob8DurL1c;
    this.ob8DurL2 = ob8DurL2;
    this.ob8DurL2c = ob8DurL2c;
    this.ob8DurL3 = ob8DurL3;
    this.ob8DurL3c = ob8DurL3c;
    this.ob8DurL4 = ob8DurL4;
    this.ob8DurL4c = ob8DurL4c;
    this.ob8DurL5 = ob8DurL5;
    this.ob8DurL5c = ob8DurL5c;
    this.ob8Parent = ob8Parent;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOb8MaleBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the root is created detached and
    // receives no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOb8MaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the root. attachToParent then decides
    // whether addView runs, and with a null parent that call throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_ob8_male, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOb8MaleBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id of the lookup in progress. A break jumps past the return to the throw
    // below, so bind either returns a full holder or throws, and never returns one with gaps.
    missingId: {
      id = R.id.ob8DurComment1;
      ConstraintLayout ob8DurComment1 = ViewBindings.findChildViewById(rootView, id);
      if (ob8DurComment1 == null) {
        break missingId;
      }

      id = R.id.ob8DurComment2;
      ConstraintLayout ob8DurComment2 = ViewBindings.findChildViewById(rootView, id);
      if (ob8DurComment2 == null) {
        break missingId;
      }

      id = R.id.ob8DurComment3;
      ConstraintLayout ob8DurComment3 = ViewBindings.findChildViewById(rootView, id);
      if (ob8DurComment3 == null) {
        break missingId;
      }

      id = R.id.ob8DurComment4;
      ConstraintLayout ob8DurComment4 = ViewBindings.findChildViewById(rootView, id);
      if (ob8DurComment4 == null) {
        break missingId;
      }

      id = R.id.ob8DurComment5;
      ConstraintLayout ob8DurComment5 = ViewBindings.findChildViewById(rootView, id);
      if (ob8DurComment5 == null) {
        break missingId;
      }

      id = R.id.ob8DurL1;
      ConstraintLayout ob8DurL1 = ViewBindings.findChildViewById(rootView, id);
      if (ob8DurL1 == null) {
        break missingId;
      }

      id = R.id.ob8DurL1c;
      ImageView ob8DurL1c = ViewBindings.findChildViewById(rootView, id);
      if (ob8DurL1c == null) {
        break missingId;
      }

      id = R.id.ob8DurL2;
      ConstraintLayout ob8DurL2 = ViewBindings.findChildViewById(rootView, id);
      if (ob8DurL2 == null) {
        break missingId;
      }

      id = R.id.ob8DurL2c;
      ImageView ob8DurL2c = ViewBindings.findChildViewById(rootView, id);
      if (ob8DurL2c == null) {
        break missingId;
      }

      id = R.id.ob8DurL3;
      ConstraintLayout ob8DurL3 = ViewBindings.findChildViewById(rootView, id);
      if (ob8DurL3 == null) {
        break missingId;
      }

      id = R.id.ob8DurL3c;
      ImageView ob8DurL3c = ViewBindings.findChildViewById(rootView, id);
      if (ob8DurL3c == null) {
        break missingId;
      }

      id = R.id.ob8DurL4;
      ConstraintLayout ob8DurL4 = ViewBindings.findChildViewById(rootView, id);
      if (ob8DurL4 == null) {
        break missingId;
      }

      id = R.id.ob8DurL4c;
      ImageView ob8DurL4c = ViewBindings.findChildViewById(rootView, id);
      if (ob8DurL4c == null) {
        break missingId;
      }

      id = R.id.ob8DurL5;
      ConstraintLayout ob8DurL5 = ViewBindings.findChildViewById(rootView, id);
      if (ob8DurL5 == null) {
        break missingId;
      }

      id = R.id.ob8DurL5c;
      ImageView ob8DurL5c = ViewBindings.findChildViewById(rootView, id);
      if (ob8DurL5c == null) {
        break missingId;
      }

      // Example: if every view except ob8Parent exists, all fifteen earlier checks pass, id is
      // left at R.id.ob8Parent, and the message names that id.
      id = R.id.ob8Parent;
      LinearLayout ob8Parent = ViewBindings.findChildViewById(rootView, id);
      if (ob8Parent == null) {
        break missingId;
      }

      // Reached only when all sixteen views are present. A root that is not a ScrollView still
      // fails here with a ClassCastException.
      return new FragmentOb8MaleBinding((ScrollView) rootView, ob8DurComment1, ob8DurComment2, ob8DurComment3, ob8DurComment4, ob8DurComment5, ob8DurL1, ob8DurL1c, ob8DurL2, ob8DurL2c, ob8DurL3, ob8DurL3c, ob8DurL4, ob8DurL4c, ob8DurL5, ob8DurL5c, ob8Parent);
    }
    // The int id is converted to its package:type/entry name so the exception reads as a resource
    // name, not a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
