/*
 * Wraps the inflated activity_adapty_paywall layout and exposes only its root, which must be a
 * ConstraintLayout; there are no child view fields. Both inflate overloads end in bind, which
 * checks for null and casts.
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

public final class ActivityAdaptyPaywallBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ActivityAdaptyPaywallBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAdaptyPaywallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAdaptyPaywallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent
    // without attaching; the addView below attaches only when asked, and it needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_adapty_paywall, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAdaptyPaywallBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityAdaptyPaywallBinding((ConstraintLayout) rootView);
  }
}
