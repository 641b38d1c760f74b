/*
 * Binds list_ami_top, whose LinearLayout root has no child views in the binding. inflate builds
 * the tree and calls bind. bind has no ids to look up, so its only check is an explicit null test
 * before it casts the root into the binding.
 */
package taltelin.kegel.exercises.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import taltelin.kegel.exercises.R;

public final class ListAmiTopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ListAmiTopBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListAmiTopBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is left detached, with no container LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListAmiTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent sets LayoutParams only; attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.list_ami_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListAmiTopBinding bind(@NonNull View rootView) {
    // There are no child lookups that would fail on a null root, so a null rootView is caught here
    // with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of another type throws ClassCastException here.
    return new ListAmiTopBinding((LinearLayout) rootView);
  }
}
