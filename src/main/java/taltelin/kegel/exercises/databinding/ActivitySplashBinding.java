/*
 * Binds the activity_splash layout: a ConstraintLayout root with a LinearLayout asData and an
 * ImageView asfPeople under it. inflate builds the tree and passes it to bind. bind finds the two
 * views by id in that order and returns a binding only when both exist. Otherwise it throws a
 * NullPointerException carrying the resource name of the first missing id.
 */
package taltelin.kegel.exercises.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import taltelin.kegel.exercises.R;

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout asData;

  @NonNull
  public final ImageView asfPeople;

  /**
   * Private; bind is the only caller and passes only found views, so both fields are non-null.
   */
  private ActivitySplashBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout asData,
      @NonNull ImageView asfPeople) {
    this.rootView = rootView;
    this.asData = asData;
    this.asfPeople = asfPeople;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false yields parent-based layout params without
    // attaching; a true attachToParent then calls addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it.
    int id;
    missingId: {
      id = R.id.asData;
      // If rootView is not a ViewGroup, findChildViewById returns null, so asData is reported as
      // missing.
      LinearLayout asData = ViewBindings.findChildViewById(rootView, id);
      if (asData == null) {
        break missingId;
      }

      id = R.id.asfPeople;
      ImageView asfPeople = ViewBindings.findChildViewById(rootView, id);
      if (asfPeople == null) {
        break missingId;
      }

      // Reached only when both lookups succeed; a root of another class than ConstraintLayout
      // throws ClassCastException at this cast.
      return new ActivitySplashBinding((ConstraintLayout) rootView, asData, asfPeople);
    }
    // The message reads "Missing required view with ID: " followed by the full resource name, for
    // example taltelin.kegel.exercises:id/asfPeople.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
