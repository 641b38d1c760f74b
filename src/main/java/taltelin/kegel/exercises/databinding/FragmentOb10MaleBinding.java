/*
 * Wraps a view tree whose root is a ConstraintLayout and exposes three nested ConstraintLayouts,
 * ob10ML1, ob10ML2 and ob10ML3, as final public fields. Both inflate overloads end in bind, which
 * looks up the three children by id and passes them to the private constructor. Every instance
 * therefore holds non-null references fixed at creation. If any child is absent, bind throws
 * instead of returning a partial object.
 */
package taltelin.kegel.exercises.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import taltelin.kegel.exercises.R;

public final class FragmentOb10MaleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout ob10ML1;

  @NonNull
  public final ConstraintLayout ob10ML2;

  @NonNull
  public final ConstraintLayout ob10ML3;

  private FragmentOb10MaleBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout ob10ML1, @NonNull ConstraintLayout ob10ML2, @NonNull ConstraintLayout ob10ML3) {
    this.rootView = rootView;
    this.ob10ML1 = ob10ML1;
    this.ob10ML2 = ob10ML2;
    this.ob10ML3 = ob10ML3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOb10MaleBinding inflate(@NonNull LayoutInflater inflater) {
    // The short form inflates with no parent and no attachment, so the returned root has no parent
    // and carries no layout params derived from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOb10MaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only layout params come from parent here, because attachment is held at false. addView below
    // does the attaching when asked, so attachToParent true with a null parent fails there with a
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_ob10_male, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOb10MaleBinding bind(@NonNull View rootView) {
    int id;
    // This is a labelled block. Any failed lookup breaks out of it, skipping the return and
    // falling through to the error path with id still set to the lookup that failed.
    missingId: {
      id = R.id.ob10ML1;
      ConstraintLayout ob10ML1 = ViewBindings.findChildViewById(rootView, id);
      if (ob10ML1 == null) {
        break missingId;
      }

      id = R.id.ob10ML2;
      ConstraintLayout ob10ML2 = ViewBindings.findChildViewById(rootView, id);
      if (ob10ML2 == null) {
        break missingId;
      }

      id = R.id.ob10ML3;
      ConstraintLayout ob10ML3 = ViewBindings.findChildViewById(rootView, id);
      if (ob10ML3 == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root that is not a ConstraintLayout raises
      // ClassCastException here.
      return new FragmentOb10MaleBinding((ConstraintLayout) rootView, ob10ML1, ob10ML2, ob10ML3);
    }
    // Example: if ob10ML1 is found and ob10ML2 is not, id holds R.id.ob10ML2, its resource name
    // goes into the message, and ob10ML3 is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
