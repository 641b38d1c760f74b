/*
 * Wraps the list_strength_faq_header layout, whose root is a single TextView, so the binding holds
 * that one view under two names: getRoot and flHeaderTitle return the same object.
 */
package taltelin.kegel.exercises.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import taltelin.kegel.exercises.R;

public final class ListStrengthFaqHeaderBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView flHeaderTitle;

  private ListStrengthFaqHeaderBinding(@NonNull TextView rootView,
      @NonNull TextView flHeaderTitle) {
    this.rootView = rootView;
    this.flHeaderTitle = flHeaderTitle;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListStrengthFaqHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListStrengthFaqHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_strength_faq_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListStrengthFaqHeaderBinding bind(@NonNull View rootView) {
    // No child lookup is needed; the only check is that rootView is present, which gives an NPE
    // with message rootView instead of a failed cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException here.
    TextView flHeaderTitle = (TextView) rootView;

    return new ListStrengthFaqHeaderBinding((TextView) rootView, flHeaderTitle);
  }
}
