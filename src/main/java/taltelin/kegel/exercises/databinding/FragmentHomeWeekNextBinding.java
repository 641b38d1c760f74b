/*
 * Binds the fragment_home_week_next layout, rooted at a LinearLayout, to typed final fields: the
 * root itself as fhwnParent plus four children found by id. inflate creates the tree and passes
 * its root to bind. bind checks the children in a fixed order and throws, naming the first id it
 * cannot find.
 */
package taltelin.kegel.exercises.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import taltelin.kegel.exercises.R;
import taltelin.kegel.exercises.helpers.progress.WeekProgress;

public final class FragmentHomeWeekNextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView and getRoot(); bind fills it from the cast root.
   */
  @NonNull
  public final LinearLayout fhwnParent;

  @NonNull
  public final ConstraintLayout fhwnParentL;

  @NonNull
  public final WeekProgress fhwnProgress;

  @NonNull
  public final TextView fhwnText;

  @NonNull
  public final TextView fhwnWeek;

  private FragmentHomeWeekNextBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout fhwnParent, @NonNull ConstraintLayout fhwnParentL,
      @NonNull WeekProgress fhwnProgress, @NonNull TextView fhwnText, @NonNull TextView fhwnWeek) {
    this.rootView = rootView;
    this.fhwnParent = fhwnParent;
    this.fhwnParentL = fhwnParentL;
    this.fhwnProgress = fhwnProgress;
    this.fhwnText = fhwnText;
    this.fhwnWeek = fhwnWeek;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeWeekNextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeWeekNextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_home_week_next, parent, false);
    // With attachToParent true the parent must be non-null; the root was inflated with that
    // parent's layout params but not attached, so addView attaches it exactly once.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeWeekNextBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // The cast runs before id is first assigned, so a root that isn't a LinearLayout throws
      // ClassCastException here and never reaches the name lookup, which needs id to be set.
      LinearLayout fhwnParent = (LinearLayout) rootView;

      // If fhwnParentL is absent, id is R.id.fhwnParentL when the break fires, so the message ends
      // in "id/fhwnParentL".
      id = R.id.fhwnParentL;
      ConstraintLayout fhwnParentL = ViewBindings.findChildViewById(rootView, id);
      if (fhwnParentL == null) {
        break missingId;
      }

      id = R.id.fhwnProgress;
      WeekProgress fhwnProgress = ViewBindings.findChildViewById(rootView, id);
      if (fhwnProgress == null) {
        break missingId;
      }

      id = R.id.fhwnText;
      TextView fhwnText = ViewBindings.findChildViewById(rootView, id);
      if (fhwnText == null) {
        break missingId;
      }

      id = R.id.fhwnWeek;
      TextView fhwnWeek = ViewBindings.findChildViewById(rootView, id);
      if (fhwnWeek == null) {
        break missingId;
      }

      return new FragmentHomeWeekNextBinding((LinearLayout) rootView, fhwnParent, fhwnParentL,
          fhwnProgress, fhwnText, fhwnWeek);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
