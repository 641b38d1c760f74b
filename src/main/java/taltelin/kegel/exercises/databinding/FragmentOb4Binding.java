/*
 * Wraps a ConstraintLayout root with no child fields. The inflate overloads create the view and
 * bind stores it after a null check.
 */
package taltelin.kegel.exercises.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import taltelin.kegel.exercises.R;

public final class FragmentOb4Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The root is the binding's only state.
   */
  private FragmentOb4Binding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOb4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOb4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens below instead of inside the inflater, so a true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_ob4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOb4Binding bind(@NonNull View rootView) {
    // No lookup here would touch rootView, and casting null does not throw. Without this check, a
    // null argument would produce a binding whose root is null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // A root of another view type fails this cast with ClassCastException.
    return new FragmentOb4Binding((ConstraintLayout) rootView);
  }
}
