/*
 * Binds the fragment_home_day_done layout, a LinearLayout root with two text views, to typed
 * fields. inflate creates the tree and passes it to bind. bind finds fhddComment and then
 * fhddTitle by id; if either is absent it throws an exception naming that id, and otherwise it
 * returns an instance with both set.
 */
package taltelin.kegel.exercises.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import taltelin.kegel.exercises.R;

public final class FragmentHomeDayDoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView fhddComment;

  @NonNull
  public final TextView fhddTitle;

  private FragmentHomeDayDoneBinding(@NonNull LinearLayout rootView, @NonNull TextView fhddComment,
      @NonNull TextView fhddTitle) {
    this.rootView = rootView;
    this.fhddComment = fhddComment;
    this.fhddTitle = fhddTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeDayDoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeDayDoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params here. Attaching is done by addView, so a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_home_day_done, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeDayDoneBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    missingId: {
      id = R.id.fhddComment;
      TextView fhddComment = ViewBindings.findChildViewById(rootView, id);
      if (fhddComment == null) {
        break missingId;
      }

      id = R.id.fhddTitle;
      TextView fhddTitle = ViewBindings.findChildViewById(rootView, id);
      if (fhddTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after both lookups succeed, and any other root type
      // fails with ClassCastException.
      return new FragmentHomeDayDoneBinding((LinearLayout) rootView, fhddComment, fhddTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
