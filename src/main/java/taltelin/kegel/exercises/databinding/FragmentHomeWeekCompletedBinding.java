/*
 * Binds the fragment_home_week_completed layout, whose root is a LinearLayout, to typed final
 * fields for that root and three of its children. inflate builds the tree and passes the root to
 * bind, which looks the children up in order and throws with the missing id's name on the first
 * one that is absent. The root itself doubles as fhwcParent.
 */
package taltelin.kegel.exercises.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import taltelin.kegel.exercises.R;
import taltelin.kegel.exercises.helpers.progress.WeekProgress;

public final class FragmentHomeWeekCompletedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView fhwcIcon;

  @NonNull
  public final LinearLayout fhwcParent;

  @NonNull
  public final WeekProgress fhwcProgress;

  @NonNull
  public final TextView fhwcWeek;

  private FragmentHomeWeekCompletedBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView fhwcIcon, @NonNull LinearLayout fhwcParent,
      @NonNull WeekProgress fhwcProgress, @NonNull TextView fhwcWeek) {
    this.rootView = rootView;
    this.fhwcIcon = fhwcIcon;
    this.fhwcParent = fhwcParent;
    this.fhwcProgress = fhwcProgress;
    this.fhwcWeek = fhwcWeek;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeWeekCompletedBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container, so the root gets no layout params from a parent and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeWeekCompletedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_home_week_completed, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it after the
    // detached inflate.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeWeekCompletedBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.fhwcIcon;
      ImageView fhwcIcon = ViewBindings.findChildViewById(rootView, id);
      if (fhwcIcon == null) {
        break missingId;
      }

      // The root is taken by cast, not looked up, so fhwcParent and rootView are one object; a
      // root of another class throws ClassCastException here while id still holds R.id.fhwcIcon.
      LinearLayout fhwcParent = (LinearLayout) rootView;

      id = R.id.fhwcProgress;
      WeekProgress fhwcProgress = ViewBindings.findChildViewById(rootView, id);
      if (fhwcProgress == null) {
        break missingId;
      }

      id = R.id.fhwcWeek;
      TextView fhwcWeek = ViewBindings.findChildViewById(rootView, id);
      if (fhwcWeek == null) {
        break missingId;
      }

      // Reached only when fhwcIcon, fhwcProgress and fhwcWeek were all found.
      return new FragmentHomeWeekCompletedBinding((LinearLayout) rootView, fhwcIcon, fhwcParent,
          fhwcProgress, fhwcWeek);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
