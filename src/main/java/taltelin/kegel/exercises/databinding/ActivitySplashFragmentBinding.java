/*
 * Binds R.layout.activity_splash_fragment: two ImageViews found by ID, plus a field for the root
 * ConstraintLayout itself. Use inflate to build the layout and bind it, or call bind on a root
 * that already exists.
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

public final class ActivitySplashFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView asfPeople;

  @NonNull
  public final ImageView asfText;

  /**
   * Refers to the same object as rootView, so this field and getRoot() can be used
   * interchangeably.
   */
  @NonNull
  public final ConstraintLayout relativeLayout3;

  private ActivitySplashFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView asfPeople, @NonNull ImageView asfText,
      @NonNull ConstraintLayout relativeLayout3) {
    this.rootView = rootView;
    this.asfPeople = asfPeople;
    this.asfText = asfText;
    this.relativeLayout3 = relativeLayout3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with false and then adds the root by hand when attachToParent is true, which needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.activity_splash_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.asfPeople;
      ImageView asfPeople = ViewBindings.findChildViewById(rootView, id);
      if (asfPeople == null) {
        break missingId;
      }

      id = R.id.asfText;
      ImageView asfText = ViewBindings.findChildViewById(rootView, id);
      if (asfText == null) {
        break missingId;
      }

      // Taken by casting the root, with no lookup or null check, so it can never cause the
      // missing-view error; a root that is not a ConstraintLayout throws ClassCastException
      // instead.
      ConstraintLayout relativeLayout3 = (ConstraintLayout) rootView;

      return new ActivitySplashFragmentBinding((ConstraintLayout) rootView, asfPeople, asfText,
          relativeLayout3);
    }
    // Only the asfPeople and asfText lookups can reach this point, and id holds whichever of the
    // two failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
