/*
 * Wraps the inflated fragment_home_meas_nd layout, holding its LinearLayout root and four child
 * views: three TextViews and one ImageView. Both inflate overloads end in bind. bind checks the
 * four ids in field order and throws a NullPointerException naming the first missing one;
 * otherwise it builds an instance whose fields never change.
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

public final class FragmentHomeMeasNdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView fhMeasNdButton;

  @NonNull
  public final TextView fhMeasNdDescr;

  @NonNull
  public final ImageView fhMeasNdInfo;

  @NonNull
  public final TextView fhMeasNdTitle;

  /**
   * Takes the views already found by bind and stores them without further checks.
   */
  private FragmentHomeMeasNdBinding(@NonNull LinearLayout rootView,
      @NonNull TextView fhMeasNdButton, @NonNull TextView fhMeasNdDescr,
      @NonNull ImageView fhMeasNdInfo, @NonNull TextView fhMeasNdTitle) {
    this.rootView = rootView;
    this.fhMeasNdButton = fhMeasNdButton;
    this.fhMeasNdDescr = fhMeasNdDescr;
    this.fhMeasNdInfo = fhMeasNdInfo;
    this.fhMeasNdTitle = fhMeasNdTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeMeasNdBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout params are not built for the root from a container, and the caller
    // must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeMeasNdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root even when parent is given,
    // which is the view bind expects.
    View root = inflater.inflate(R.layout.fragment_home_meas_nd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeMeasNdBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.fhMeasNdButton;
      TextView fhMeasNdButton = ViewBindings.findChildViewById(rootView, id);
      if (fhMeasNdButton == null) {
        break missingId;
      }

      id = R.id.fhMeasNdDescr;
      TextView fhMeasNdDescr = ViewBindings.findChildViewById(rootView, id);
      if (fhMeasNdDescr == null) {
        break missingId;
      }

      id = R.id.fhMeasNdInfo;
      // fhMeasNdInfo must be an ImageView or a subclass. A different view class under this id
      // throws ClassCastException at this assignment rather than the NullPointerException below.
      ImageView fhMeasNdInfo = ViewBindings.findChildViewById(rootView, id);
      if (fhMeasNdInfo == null) {
        break missingId;
      }

      id = R.id.fhMeasNdTitle;
      TextView fhMeasNdTitle = ViewBindings.findChildViewById(rootView, id);
      if (fhMeasNdTitle == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; a root that is not a LinearLayout throws
      // ClassCastException at this cast.
      return new FragmentHomeMeasNdBinding((LinearLayout) rootView, fhMeasNdButton, fhMeasNdDescr,
          fhMeasNdInfo, fhMeasNdTitle);
    }
    // Only reached through a break, so id holds the failed lookup, and getResourceName turns it
    // into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
