/*
 * Binds the fragment_greetings_s4 view tree: a ConstraintLayout root, the TextView fs4Title, and
 * three ConstraintLayout and ImageView pairs, fs4L1 with fs4L1c, fs4L2 with fs4L2c and fs4L3 with
 * fs4L3c. The inflate overloads produce the tree and hand it to bind, which resolves the seven
 * children in that order before constructing the binding. getRoot returns the root typed as
 * ConstraintLayout for callers that need it.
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

public final class FragmentGreetingsS4Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView fs4Title;

  /**
   * Each pair is a nested ConstraintLayout followed by its ImageView, and bind checks the layout
   * of a pair before its image.
   */
  @NonNull
  public final ConstraintLayout fs4L1;

  @NonNull
  public final ImageView fs4L1c;

  @NonNull
  public final ConstraintLayout fs4L2;

  @NonNull
  public final ImageView fs4L2c;

  @NonNull
  public final ConstraintLayout fs4L3;

  @NonNull
  public final ImageView fs4L3c;

  private FragmentGreetingsS4Binding(@NonNull ConstraintLayout rootView, @NonNull TextView fs4Title, @NonNull ConstraintLayout fs4L1, @NonNull ImageView fs4L1c, @NonNull ConstraintLayout fs4L2, @NonNull ImageView fs4L2c, @NonNull ConstraintLayout fs4L3, @NonNull ImageView fs4L3c) {
    this.rootView = rootView;
    this.fs4Title = fs4Title;
    this.fs4L1 = fs4L1;
    this.fs4L1c = fs4L1c;
    this.fs4L2 = fs4L2;
    this.fs4L2c = fs4L2c;
    this.fs4L3 = fs4L3;
    this.fs4L3c = fs4L3c;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGreetingsS4Binding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form for a detached tree: it is equivalent to passing a null parent and false,
    // so no layout params from a parent are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGreetingsS4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so the value it returns is the inflated root rather
    // than parent; addView below handles attaching.
    View root = inflater.inflate(R.layout.fragment_greetings_s4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGreetingsS4Binding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so after a break it identifies the failed child. For
    // example, with fs4L2 missing, the message names fs4L2 even if fs4L2c exists.
    missingId: {
      id = R.id.fs4Title;
      TextView fs4Title = ViewBindings.findChildViewById(rootView, id);
      if (fs4Title == null) {
        break missingId;
      }

      id = R.id.fs4L1;
      ConstraintLayout fs4L1 = ViewBindings.findChildViewById(rootView, id);
      if (fs4L1 == null) {
        break missingId;
      }

      id = R.id.fs4L1c;
      ImageView fs4L1c = ViewBindings.findChildViewById(rootView, id);
      if (fs4L1c == null) {
        break missingId;
      }

      id = R.id.fs4L2;
      ConstraintLayout fs4L2 = ViewBindings.findChildViewById(rootView, id);
      if (fs4L2 == null) {
        break missingId;
      }

      id = R.id.fs4L2c;
      ImageView fs4L2c = ViewBindings.findChildViewById(rootView, id);
      if (fs4L2c == null) {
        break missingId;
      }

      id = R.id.fs4L3;
      ConstraintLayout fs4L3 = ViewBindings.findChildViewById(rootView, id);
      if (fs4L3 == null) {
        break missingId;
      }

      id = R.id.fs4L3c;
      ImageView fs4L3c = ViewBindings.findChildViewById(rootView, id);
      if (fs4L3c == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned a view, so each public field is non-null, as
      // its annotation states.
      return new FragmentGreetingsS4Binding((ConstraintLayout) rootView, fs4Title, fs4L1, fs4L1c, fs4L2, fs4L2c, fs4L3, fs4L3c);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
