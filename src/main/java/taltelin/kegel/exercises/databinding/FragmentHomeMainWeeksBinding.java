/*
 * Wraps the inflated fragment_home_main_weeks layout, exposing its LinearLayout root and two
 * RecyclerViews. inflate hands the root to bind. bind looks up fhDaysVP and then fhWeeksVP, and
 * throws a NullPointerException naming the first one absent, so a built instance always holds both
 * lists.
 */
package taltelin.kegel.exercises.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import taltelin.kegel.exercises.R;

public final class FragmentHomeMainWeeksBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This class sets no adapter or layout manager on either list; it only holds the references.
   */
  @NonNull
  public final RecyclerView fhDaysVP;

  @NonNull
  public final RecyclerView fhWeeksVP;

  private FragmentHomeMainWeeksBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView fhDaysVP, @NonNull RecyclerView fhWeeksVP) {
    this.rootView = rootView;
    this.fhDaysVP = fhDaysVP;
    this.fhWeeksVP = fhWeeksVP;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeMainWeeksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeMainWeeksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent here supplies layout params only. Attachment happens through addView when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_home_main_weeks, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeMainWeeksBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.fhDaysVP;
      RecyclerView fhDaysVP = ViewBindings.findChildViewById(rootView, id);
      if (fhDaysVP == null) {
        break missingId;
      }

      // Reached only when fhDaysVP was found, so if both lists are absent the message names
      // fhDaysVP.
      id = R.id.fhWeeksVP;
      RecyclerView fhWeeksVP = ViewBindings.findChildViewById(rootView, id);
      if (fhWeeksVP == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root and throws ClassCastException for any other type.
      return new FragmentHomeMainWeeksBinding((LinearLayout) rootView, fhDaysVP, fhWeeksVP);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
