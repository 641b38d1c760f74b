/*
 * Binds list_meas_param_header, whose root is itself a TextView, so there are no child lookups.
 * bind checks for null and casts, and rootView and lmphTitle always refer to the same TextView
 * object.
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

public final class ListMeasParamHeaderBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * Same object as rootView, so setting its text changes the root view.
   */
  @NonNull
  public final TextView lmphTitle;

  private ListMeasParamHeaderBinding(@NonNull TextView rootView, @NonNull TextView lmphTitle) {
    this.rootView = rootView;
    this.lmphTitle = lmphTitle;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListMeasParamHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListMeasParamHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the new TextView root because attachToRoot is false; attaching afterwards needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.list_meas_param_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListMeasParamHeaderBinding bind(@NonNull View rootView) {
    // Gives a NullPointerException naming the parameter; a root that is not a TextView fails at
    // the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView textView = (TextView) rootView;

    return new ListMeasParamHeaderBinding((TextView) rootView, textView);
  }
}
