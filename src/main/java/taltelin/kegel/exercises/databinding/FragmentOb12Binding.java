/*
 * Gives typed access to the fragment_ob12 layout. It holds four ob12MWComment containers and four
 * ob12MWL containers, each paired with an ImageView of the same name plus c. It also holds a
 * subtitle container, the ob12Parent LinearLayout and two TextViews. Instances come only from
 * bind, reached directly or through either inflate overload, and bind checks all fifteen children
 * before building one. A missing child ends bind with a NullPointerException that names its id,
 * and the root must be a ConstraintLayout for the final cast.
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

public final class FragmentOb12Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout ob12MWComment1;

  @NonNull
  public final ConstraintLayout ob12MWComment2;

  @NonNull
  public final ConstraintLayout ob12MWComment3;

  @NonNull
  public final ConstraintLayout ob12MWComment4;

  /**
   * Each ob12MWL field sits next to its matching c ImageView, and bind looks them up in that
   * alternating order.
   */
  @NonNull
  public final ConstraintLayout ob12MWL1;

  @NonNull
  public final ImageView ob12MWL1c;

  @NonNull
  public final ConstraintLayout ob12MWL2;

  @NonNull
  public final ImageView ob12MWL2c;

  @NonNull
  public final ConstraintLayout ob12MWL3;

  @NonNull
  public final ImageView ob12MWL3c;

  @NonNull
  public final ConstraintLayout ob12MWL4;

  @NonNull
  public final ImageView ob12MWL4c;

  @NonNull
  public final ConstraintLayout ob12MWSubtitle;

  /**
   * Nesting does not matter to bind: each id is searched at any depth below the root, so
   * ob12Parent and any views inside it resolve the same way.
   */
  @NonNull
  public final LinearLayout ob12Parent;

  @NonNull
  public final TextView ob12Privacy;

  @NonNull
  public final TextView ob12Title;

  /**
   * Takes views that bind has already checked against null; code outside this class cannot call
   * it.
   */
  private FragmentOb12Binding(@NonNull ConstraintLayout rootView,
                              @NonNull ConstraintLayout ob12MWComment1,
                              @NonNull ConstraintLayout ob12MWComment2,
                              @NonNull ConstraintLayout ob12MWComment3,
                              @NonNull ConstraintLayout ob12MWComment4,
                              @NonNull ConstraintLayout ob12MWL1, @NonNull ImageView ob12MWL1c,
                              @NonNull ConstraintLayout ob12MWL2, @NonNull ImageView ob12MWL2c,
                              @NonNull ConstraintLayout ob12MWL3, @NonNull ImageView ob12MWL3c,
                              @NonNull ConstraintLayout ob12MWL4, @NonNull ImageView ob12MWL4c,
                              @NonNull ConstraintLayout ob12MWSubtitle,
                              @NonNull LinearLayout ob12Parent, @NonNull TextView ob12Privacy,
                              @NonNull TextView ob12Title) {
    this.rootView = rootView;
    this.ob12MWComment1 = ob12MWComment1;
    this.ob12MWComment2 = ob12MWComment2;
    this.ob12MWComment3 = ob12MWComment3;
    this.ob12MWComment4 = ob12MWComment4;
    this.ob12MWL1 = ob12MWL1;
    this.ob12MWL1c = ob12MWL1c;
    this.ob12MWL2 = ob12MWL2;
    this.ob12MWL2c = ob12MWL2c;
    this.ob12MWL3 = ob12MWL3;
    this.ob12MWL3c = ob12MWL3c;
    this.ob12MWL4 = ob12MWL4;
    this.ob12MWL4c = ob12MWL4c;
    this.ob12MWSubtitle = ob12MWSubtitle;
    this.ob12Parent = ob12Parent;
    this.ob12Privacy = ob12Privacy;
    this.ob12Title = ob12Title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the root gets no layout parameters from one and is left detached.
   */
  @NonNull
  public static FragmentOb12Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOb12Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; attaching, if requested, happens on the next line, which
    // needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_ob12, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOb12Binding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after any break it names the view that was
    // absent.
    int id;
    // Breaking out skips the return and falls through to the error path; finishing the block means
    // all fifteen lookups found a view.
    missingId: {
      id = R.id.ob12MWComment1;
      ConstraintLayout ob12MWComment1 = ViewBindings.findChildViewById(rootView, id);
      if (ob12MWComment1 == null) {
        break missingId;
      }

      id = R.id.ob12MWComment2;
      ConstraintLayout ob12MWComment2 = ViewBindings.findChildViewById(rootView, id);
      if (ob12MWComment2 == null) {
        break missingId;
      }

      id = R.id.ob12MWComment3;
      ConstraintLayout ob12MWComment3 = ViewBindings.findChildViewById(rootView, id);
      if (ob12MWComment3 == null) {
        break missingId;
      }

      id = R.id.ob12MWComment4;
      ConstraintLayout ob12MWComment4 = ViewBindings.findChildViewById(rootView, id);
      if (ob12MWComment4 == null) {
        break missingId;
      }

      id = R.id.ob12MWL1;
      ConstraintLayout ob12MWL1 = ViewBindings.findChildViewById(rootView, id);
      if (ob12MWL1 == null) {
        break missingId;
      }

      id = R.id.ob12MWL1c;
      // ImageView lookups cast too: a view of another class under ob12MWL1c throws
      // ClassCastException here rather than counting as missing.
      ImageView ob12MWL1c = ViewBindings.findChildViewById(rootView, id);
      if (ob12MWL1c == null) {
        break missingId;
      }

      id = R.id.ob12MWL2;
      ConstraintLayout ob12MWL2 = ViewBindings.findChildViewById(rootView, id);
      if (ob12MWL2 == null) {
        break missingId;
      }

      id = R.id.ob12MWL2c;
      ImageView ob12MWL2c = ViewBindings.findChildViewById(rootView, id);
      if (ob12MWL2c == null) {
        break missingId;
      }

      id = R.id.ob12MWL3;
      ConstraintLayout ob12MWL3 = ViewBindings.findChildViewById(rootView, id);
      if (ob12MWL3 == null) {
        break missingId;
      }

      id = R.id.ob12MWL3c;
      ImageView ob12MWL3c = ViewBindings.findChildViewById(rootView, id);
      if (ob12MWL3c == null) {
        break missingId;
      }

      id = R.id.ob12MWL4;
      ConstraintLayout ob12MWL4 = ViewBindings.findChildViewById(rootView, id);
      if (ob12MWL4 == null) {
        break missingId;
      }

      id = R.id.ob12MWL4c;
      ImageView ob12MWL4c = ViewBindings.findChildViewById(rootView, id);
      if (ob12MWL4c == null) {
        break missingId;
      }

      id = R.id.ob12MWSubtitle;
      ConstraintLayout ob12MWSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (ob12MWSubtitle == null) {
        break missingId;
      }

      id = R.id.ob12Parent;
      LinearLayout ob12Parent = ViewBindings.findChildViewById(rootView, id);
      if (ob12Parent == null) {
        break missingId;
      }

      id = R.id.ob12Privacy;
      TextView ob12Privacy = ViewBindings.findChildViewById(rootView, id);
      if (ob12Privacy == null) {
        break missingId;
      }

      id = R.id.ob12Title;
      TextView ob12Title = ViewBindings.findChildViewById(rootView, id);
      if (ob12Title == null) {
        break missingId;
      }

      // All fifteen fields are non-null here; the cast of rootView fails with ClassCastException
      // for a root that is not a ConstraintLayout.
      return new FragmentOb12Binding((ConstraintLayout) rootView, ob12MWComment1, ob12MWComment2,
          ob12MWComment3, ob12MWComment4, ob12MWL1, ob12MWL1c, ob12MWL2, ob12MWL2c, ob12MWL3,
          ob12MWL3c, ob12MWL4, ob12MWL4c, ob12MWSubtitle, ob12Parent, ob12Privacy, ob12Title);
    }
    // Example: if only ob12MWL3c is absent, nine lookups succeed, the tenth breaks with id set to
    // R.id.ob12MWL3c, and getResourceName turns it into its package:type/name string for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view therefore surfaces as an exception from bind, never as a binding with a null
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
