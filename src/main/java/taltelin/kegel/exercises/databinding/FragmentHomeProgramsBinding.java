/*
 * Wraps the fragment_home_programs layout, whose root is itself a RecyclerView, so this binding
 * does no id lookups. inflate passes the root to bind, which casts it and stores the same object
 * as both rootView and fpList.
 */
package taltelin.kegel.exercises.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import taltelin.kegel.exercises.R;

public final class FragmentHomeProgramsBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView fpList;

  private FragmentHomeProgramsBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView fpList) {
    this.rootView = rootView;
    this.fpList = fpList;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeProgramsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeProgramsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_home_programs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeProgramsBinding bind(@NonNull View rootView) {
    // A null root throws a NullPointerException with the message "rootView", not the missing-id
    // message the other bindings here use.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // fpList and getRoot() return the same object. A root that is not a RecyclerView throws
    // ClassCastException here.
    RecyclerView fpList = (RecyclerView) rootView;

    return new FragmentHomeProgramsBinding((RecyclerView) rootView, fpList);
  }
}
