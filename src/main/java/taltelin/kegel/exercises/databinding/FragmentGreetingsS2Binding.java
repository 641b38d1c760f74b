/*
 * Binds the fragment_greetings_s2 view tree: a ConstraintLayout root holding three
 * ConstraintLayout and ImageView pairs, fs3L1 with fs3L1c, fs3L2 with fs3L2c and fs3L3 with
 * fs3L3c. The inflate overloads create the tree and delegate to bind, which resolves the six
 * children pair by pair and builds the binding once every one is found. A missing child ends bind
 * with a NullPointerException naming it.
 */
package taltelin.kegel.exercises.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import taltelin.kegel.exercises.R;

public final class FragmentGreetingsS2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested ConstraintLayout children are exposed as public final fields, set once by the
   * constructor and never reassigned.
   */
  @NonNull
  public final ConstraintLayout fs3L1;

  @NonNull
  public final ImageView fs3L1c;

  @NonNull
  public final ConstraintLayout fs3L2;

  @NonNull
  public final ImageView fs3L2c;

  @NonNull
  public final ConstraintLayout fs3L3;

  @NonNull
  public final ImageView fs3L3c;

  private FragmentGreetingsS2Binding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout fs3L1, @NonNull ImageView fs3L1c, @NonNull ConstraintLayout fs3L2, @NonNull ImageView fs3L2c, @NonNull ConstraintLayout fs3L3, @NonNull ImageView fs3L3c) {
    this.rootView = rootView;
    this.fs3L1 = fs3L1;
    this.fs3L1c = fs3L1c;
    this.fs3L2 = fs3L2;
    this.fs3L2c = fs3L2c;
    this.fs3L3 = fs3L3;
    this.fs3L3c = fs3L3c;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGreetingsS2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGreetingsS2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root, so bind can cast it to
    // ConstraintLayout. Attaching is done separately below when requested.
    View root = inflater.inflate(R.layout.fragment_greetings_s2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGreetingsS2Binding bind(@NonNull View rootView) {
    int id;
    // The six lookups run in sequence. For example, with fs3L2c missing, fs3L1, fs3L1c and fs3L2
    // are found, the fourth check breaks, and fs3L3 and fs3L3c are never searched.
    missingId: {
      id = R.id.fs3L1;
      ConstraintLayout fs3L1 = ViewBindings.findChildViewById(rootView, id);
      if (fs3L1 == null) {
        break missingId;
      }

      id = R.id.fs3L1c;
      ImageView fs3L1c = ViewBindings.findChildViewById(rootView, id);
      if (fs3L1c == null) {
        break missingId;
      }

      id = R.id.fs3L2;
      ConstraintLayout fs3L2 = ViewBindings.findChildViewById(rootView, id);
      if (fs3L2 == null) {
        break missingId;
      }

      id = R.id.fs3L2c;
      ImageView fs3L2c = ViewBindings.findChildViewById(rootView, id);
      if (fs3L2c == null) {
        break missingId;
      }

      id = R.id.fs3L3;
      ConstraintLayout fs3L3 = ViewBindings.findChildViewById(rootView, id);
      if (fs3L3 == null) {
        break missingId;
      }

      id = R.id.fs3L3c;
      ImageView fs3L3c = ViewBindings.findChildViewById(rootView, id);
      if (fs3L3c == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, which alternates layout and image for
      // each pair. Swapping two arguments of the same type would still compile but would bind the
      // wrong views.
      return new FragmentGreetingsS2Binding((ConstraintLayout) rootView, fs3L1, fs3L1c, fs3L2, fs3L2c, fs3L3, fs3L3c);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
