/*
 * Binds list_calendar_header, whose root is itself a TextView. inflate builds it and calls bind.
 * bind checks for null, then uses the same view both as the root and as lchTitle, so the binding
 * has no child lookups that could fail.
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

public final class ListCalendarHeaderBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * Same object as rootView, because bind fills both from one cast.
   */
  @NonNull
  public final TextView lchTitle;

  private ListCalendarHeaderBinding(@NonNull TextView rootView, @NonNull TextView lchTitle) {
    this.rootView = rootView;
    this.lchTitle = lchTitle;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListCalendarHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent: the header is detached and has no container LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListCalendarHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent sets LayoutParams only; attaching with a null parent throws at addView.
    View root = inflater.inflate(R.layout.list_calendar_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListCalendarHeaderBinding bind(@NonNull View rootView) {
    // With no child lookup to fail on a null root, the null case is caught here explicitly.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The title is the root itself, so a root that is not a TextView throws ClassCastException
    // here.
    TextView lchTitle = (TextView) rootView;

    return new ListCalendarHeaderBinding((TextView) rootView, lchTitle);
  }
}
