/*
 * Binds list_exercise_create_new, whose only referenced view is its ConstraintLayout root, so bind
 * does no child lookup at all. rootView and lecnParent end up as the same object, so getRoot() and
 * lecnParent are interchangeable.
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

public final class ListExerciseCreateNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout lecnParent;

  private ListExerciseCreateNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout lecnParent) {
    this.rootView = rootView;
    this.lecnParent = lecnParent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListExerciseCreateNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListExerciseCreateNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_exercise_create_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListExerciseCreateNewBinding bind(@NonNull View rootView) {
    // Unlike the other bind methods, this one checks its argument explicitly. A null root fails
    // here with the message rootView, not at a later dereference.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root itself serves as lecnParent; a root of any other type throws ClassCastException
    // here.
    ConstraintLayout lecnParent = (ConstraintLayout) rootView;

    return new ListExerciseCreateNewBinding((ConstraintLayout) rootView, lecnParent);
  }
}
