/*
 * Wraps an inflated fragment_ob17 layout so callers reach its eighteen id-bearing views through
 * typed public fields instead of repeated findViewById calls. Both inflate overloads end in bind,
 * and bind can also be called directly on a root that is already inflated. bind resolves every
 * view before the private constructor runs, so an instance exists only when all eighteen were
 * found; otherwise it throws and names the first absent id. The fields are final, so an instance
 * always points at the view tree it was built from.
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

import com.google.android.material.textview.MaterialTextView;

import taltelin.kegel.exercises.R;

/**
 * Implements ViewBinding so generic code can reach the layout root through getRoot; the
 * constructor is private and is called only from bind, so bind is the single way to obtain an
 * instance.
 */
public final class FragmentOb17Binding implements ViewBinding {
  /**
   * Exposed through getRoot, which narrows the ViewBinding return type to ConstraintLayout; it is
   * the same object bind received, cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout ob17Comment;

  @NonNull
  public final ConstraintLayout ob17Insight1;

  @NonNull
  public final TextView ob17Insight1Title;

  @NonNull
  public final ConstraintLayout ob17Insight2;

  @NonNull
  public final TextView ob17Insight2Title;

  @NonNull
  public final ConstraintLayout ob17Insight3;

  @NonNull
  public final TextView ob17Insight3Title;

  @NonNull
  public final ConstraintLayout ob17L1;

  @NonNull
  public final MaterialTextView ob17L1Title;

  @NonNull
  public final ImageView ob17L1c;

  @NonNull
  public final ConstraintLayout ob17L2;

  @NonNull
  public final MaterialTextView ob17L2Title;

  @NonNull
  public final ImageView ob17L2c;

  @NonNull
  public final ConstraintLayout ob17L3;

  @NonNull
  public final MaterialTextView ob17L3Title;

  @NonNull
  public final ImageView ob17L3c;

  @NonNull
  public final LinearLayout ob17Parent;

  @NonNull
  public final TextView ob17Title;

  private FragmentOb17Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout ob17Comment, @NonNull ConstraintLayout ob17Insight1,
      @NonNull TextView ob17Insight1Title, @NonNull ConstraintLayout ob17Insight2,
      @NonNull TextView ob17Insight2Title, @NonNull ConstraintLayout ob17Insight3,
      @NonNull TextView ob17Insight3Title, @NonNull ConstraintLayout ob17L1,
      @NonNull MaterialTextView ob17L1Title, @NonNull ImageView ob17L1c,
      @NonNull ConstraintLayout ob17L2, @NonNull MaterialTextView ob17L2Title,
      @NonNull ImageView ob17L2c, @NonNull ConstraintLayout ob17L3,
      @NonNull MaterialTextView ob17L3Title, @NonNull ImageView ob17L3c,
      @NonNull LinearLayout ob17Parent, @NonNull TextView ob17Title) {
    this.rootView = rootView;
    this.ob17Comment = ob17Comment;
    this.ob17Insight1 = ob17Insight1;
    this.ob17Insight1Title = ob17Insight1Title;
    this.ob17Insight2 = ob17Insight2;
    this.ob17Insight2Title = ob17Insight2Title;
    this.ob17Insight3 = ob17Insight3;
    this.ob17Insight3Title = ob17Insight3Title;
    this.ob17L1 = ob17L1;
    this.ob17L1Title = ob17L1Title;
    this.ob17L1c = ob17L1c;
    this.ob17L2 = ob17L2;
    this.ob17L2Title = ob17L2Title;
    this.ob17L2c = ob17L2c;
    this.ob17L3 = ob17L3;
    this.ob17L3Title = ob17L3Title;
    this.ob17L3c = ob17L3c;
    this.ob17Parent = ob17Parent;
    this.ob17Title = ob17Title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no container layout params and is not attached; the
   * caller must add getRoot() to a container itself.
   */
  @NonNull
  public static FragmentOb17Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOb17Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here makes inflate return the layout's own root rather than the parent, and
    // the parent still supplies layout params suited to that container.
    View root = inflater.inflate(R.layout.fragment_ob17, parent, false);
    // Attaching happens by hand after inflation; with attachToParent true the parent must be
    // non-null, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout because the constructor call casts it; any other root type
   * fails with ClassCastException, and only after all eighteen lookups have succeeded.
   */
  @NonNull
  public static FragmentOb17Binding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing id is reported.
    int id;
    // A break out of this labeled block skips the return and falls through to the error path,
    // leaving id set to the lookup that just failed.
    missingId: {
      id = R.id.ob17Comment;
      // findChildViewById is generic, so this assignment casts to the declared type: a view with
      // this id but of another class throws ClassCastException here instead of reaching the null
      // check.
      ConstraintLayout ob17Comment = ViewBindings.findChildViewById(rootView, id);
      if (ob17Comment == null) {
        break missingId;
      }

      id = R.id.ob17Insight1;
      ConstraintLayout ob17Insight1 = ViewBindings.findChildViewById(rootView, id);
      if (ob17Insight1 == null) {
        break missingId;
      }

      id = R.id.ob17Insight1Title;
      TextView ob17Insight1Title = ViewBindings.findChildViewById(rootView, id);
      if (ob17Insight1Title == null) {
        break missingId;
      }

      id = R.id.ob17Insight2;
      ConstraintLayout ob17Insight2 = ViewBindings.findChildViewById(rootView, id);
      if (ob17Insight2 == null) {
        break missingId;
      }

      id = R.id.ob17Insight2Title;
      TextView ob17Insight2Title = ViewBindings.findChildViewById(rootView, id);
      if (ob17Insight2Title == null) {
        break missingId;
      }

      id = R.id.ob17Insight3;
      ConstraintLayout ob17Insight3 = ViewBindings.findChildViewById(rootView, id);
      if (ob17Insight3 == null) {
        break missingId;
      }

      id = R.id.ob17Insight3Title;
      TextView ob17Insight3Title = ViewBindings.findChildViewById(rootView, id);
      if (ob17Insight3Title == null) {
        break missingId;
      }

      id = R.id.ob17L1;
      ConstraintLayout ob17L1 = ViewBindings.findChildViewById(rootView, id);
      if (ob17L1 == null) {
        break missingId;
      }

      id = R.id.ob17L1Title;
      MaterialTextView ob17L1Title = ViewBindings.findChildViewById(rootView, id);
      if (ob17L1Title == null) {
        break missingId;
      }

      id = R.id.ob17L1c;
      ImageView ob17L1c = ViewBindings.findChildViewById(rootView, id);
      if (ob17L1c == null) {
        break missingId;
      }

      id = R.id.ob17L2;
      ConstraintLayout ob17L2 = ViewBindings.findChildViewById(rootView, id);
      if (ob17L2 == null) {
        break missingId;
      }

      id = R.id.ob17L2Title;
      MaterialTextView ob17L2Title = ViewBindings.findChildViewById(rootView, id);
      if (ob17L2Title == null) {
        break missingId;
      }

      id = R.id.ob17L2c;
      ImageView ob17L2c = ViewBindings.findChildViewById(rootView, id);
      if (ob17L2c == null) {
        break missingId;
      }

      id = R.id.ob17L3;
      ConstraintLayout ob17L3 = ViewBindings.findChildViewById(rootView, id);
      if (ob17L3 == null) {
        break missingId;
      }

      id = R.id.ob17L3Title;
      MaterialTextView ob17L3Title = ViewBindings.findChildViewById(rootView, id);
      if (ob17L3Title == null) {
        break missingId;
      }

      id = R.id.ob17L3c;
      ImageView ob17L3c = ViewBindings.findChildViewById(rootView, id);
      if (ob17L3c == null) {
        break missingId;
      }

      id = R.id.ob17Parent;
      LinearLayout ob17Parent = ViewBindings.findChildViewById(rootView, id);
      if (ob17Parent == null) {
        break missingId;
      }

      id = R.id.ob17Title;
      TextView ob17Title = ViewBindings.findChildViewById(rootView, id);
      if (ob17Title == null) {
        break missingId;
      }

      // Reached only when none of the eighteen lookups returned null.
      return new FragmentOb17Binding((ConstraintLayout) rootView, ob17Comment, ob17Insight1,
          ob17Insight1Title, ob17Insight2, ob17Insight2Title, ob17Insight3, ob17Insight3Title,
          ob17L1, ob17L1Title, ob17L1c, ob17L2, ob17L2Title, ob17L2c, ob17L3, ob17L3Title, ob17L3c,
          ob17Parent, ob17Title);
    }
    // Example: if every view up to ob17L1c is present but ob17L2 is absent, id holds R.id.ob17L2
    // at the break, the views after it are never searched, and the message ends with a name of the
    // form package:id/ob17L2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
