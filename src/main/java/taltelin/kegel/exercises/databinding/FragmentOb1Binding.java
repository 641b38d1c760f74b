/*
 * Binds a layout whose root is a ScrollView and gives typed access to six ConstraintLayouts, fs1L1
 * to fs1L6, each with a matching TextView, fs1L1t to fs1L6t. inflate produces the view tree and
 * forwards its root to bind. bind resolves the twelve children pair by pair, container then text,
 * and passes them to the private constructor in that same order. All fields are final and non-null
 * once construction succeeds. A single missing id stops the search and raises an exception naming
 * that id.
 */
package taltelin.kegel.exercises.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import taltelin.kegel.exercises.R;

public final class FragmentOb1Binding implements ViewBinding {
  /**
   * The root type here is ScrollView, not ConstraintLayout, and both bind's cast and getRoot's
   * return type follow it.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ConstraintLayout fs1L1;

  @NonNull
  public final TextView fs1L1t;

  @NonNull
  public final ConstraintLayout fs1L2;

  @NonNull
  public final TextView fs1L2t;

  @NonNull
  public final ConstraintLayout fs1L3;

  @NonNull
  public final TextView fs1L3t;

  @NonNull
  public final ConstraintLayout fs1L4;

  @NonNull
  public final TextView fs1L4t;

  @NonNull
  public final ConstraintLayout fs1L5;

  @NonNull
  public final TextView fs1L5t;

  @NonNull
  public final ConstraintLayout fs1L6;

  @NonNull
  public final TextView fs1L6t;

  /**
   * Twelve child parameters alternate ConstraintLayout and TextView. Because adjacent pairs share
   * types, swapping two containers or two texts would still compile, so the argument order in bind
   * must match this list.
   */
  private FragmentOb1Binding(@NonNull ScrollView rootView, @NonNull ConstraintLayout fs1L1, @NonNull TextView fs1L1t, @NonNull ConstraintLayout fs1L2, @NonNull TextView fs1L2t, @NonNull ConstraintLayout fs1L3, @NonNull TextView fs1L3t, @NonNull ConstraintLayout fs1L4, @NonNull TextView fs1L4t, @NonNull ConstraintLayout fs1L5, @NonNull TextView fs1L5t, @NonNull ConstraintLayout fs1L6, @NonNull TextView fs1L6t) {
    this.rootView = rootView;
    this.fs1L1 = fs1L1;
    this.fs1L1t = fs1L1t;
    this.fs1L2 = fs1L2;
    this.fs1L2t = fs1L2t;
    this.fs1L3 = fs1L3;
    this.fs1L3t = fs1L3t;
    this.fs1L4 = fs1L4;
    this.fs1L4t = fs1L4t;
    this.fs1L5 = fs1L5;
    this.fs1L5t = fs1L5t;
    this.fs1L6 = fs1L6;
    this.fs1L6t = fs1L6t;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOb1Binding inflate(@NonNull LayoutInflater inflater) {
    // There is no parent, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOb1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, while parent still supplies layout params.
    // Attachment, if asked for, happens on the next lines.
    View root = inflater.inflate(R.layout.fragment_ob1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOb1Binding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so after a break it names exactly the view that was not
    // found.
    missingId: {
      id = R.id.fs1L1;
      // Search order is fs1L1, fs1L1t, fs1L2, fs1L2t and so on through fs1L6t; the first miss ends
      // it.
      ConstraintLayout fs1L1 = ViewBindings.findChildViewById(rootView, id);
      if (fs1L1 == null) {
        break missingId;
      }

      id = R.id.fs1L1t;
      TextView fs1L1t = ViewBindings.findChildViewById(rootView, id);
      if (fs1L1t == null) {
        break missingId;
      }

      id = R.id.fs1L2;
      ConstraintLayout fs1L2 = ViewBindings.findChildViewById(rootView, id);
      if (fs1L2 == null) {
        break missingId;
      }

      id = R.id.fs1L2t;
      TextView fs1L2t = ViewBindings.findChildViewById(rootView, id);
      if (fs1L2t == null) {
        break missingId;
      }

      id = R.id.fs1L3;
      ConstraintLayout fs1L3 = ViewBindings.findChildViewById(rootView, id);
      if (fs1L3 == null) {
        break missingId;
      }

      id = R.id.fs1L3t;
      TextView fs1L3t = ViewBindings.findChildViewById(rootView, id);
      if (fs1L3t == null) {
        break missingId;
      }

      id = R.id.fs1L4;
      ConstraintLayout fs1L4 = ViewBindings.findChildViewById(rootView, id);
      if (fs1L4 == null) {
        break missingId;
      }

      id = R.id.fs1L4t;
      TextView fs1L4t = ViewBindings.findChildViewById(rootView, id);
      if (fs1L4t == null) {
        break missingId;
      }

      id = R.id.fs1L5;
      ConstraintLayout fs1L5 = ViewBindings.findChildViewById(rootView, id);
      if (fs1L5 == null) {
        break missingId;
      }

      id = R.id.fs1L5t;
      TextView fs1L5t = ViewBindings.findChildViewById(rootView, id);
      if (fs1L5t == null) {
        break missingId;
      }

      id = R.id.fs1L6;
      ConstraintLayout fs1L6 = ViewBindings.findChildViewById(rootView, id);
      if (fs1L6 == null) {
        break missingId;
      }

      id = R.id.fs1L6t;
      TextView fs1L6t = ViewBindings.findChildViewById(rootView, id);
      if (fs1L6t == null) {
        break missingId;
      }

      // The ScrollView cast throws ClassCastException if bind is handed a root of another type.
      return new FragmentOb1Binding((ScrollView) rootView, fs1L1, fs1L1t, fs1L2, fs1L2t, fs1L3, fs1L3t, fs1L4, fs1L4t, fs1L5, fs1L5t, fs1L6, fs1L6t);
    }
    // Example: if every pair through fs1L4t exists but fs1L5 does not, id equals R.id.fs1L5, and
    // fs1L5t and the sixth pair are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
