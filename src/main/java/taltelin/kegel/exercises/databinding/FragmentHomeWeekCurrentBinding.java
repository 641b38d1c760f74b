/*
 * Gives typed access to the views of the fragment_home_week_current layout, either by inflating it
 * or by wrapping a view tree that already exists. Both inflate overloads end in bind, which finds
 * each required child by id and builds the holder only when every child is present. If a child is
 * absent, bind throws with the first absent id. The root must be a ConstraintLayout, because bind
 * casts it for both rootView and fhWeekL.
 */
package taltelin.kegel.exercises.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import taltelin.kegel.exercises.R;
import taltelin.kegel.exercises.classes.progress.HomeWeekProgress;

public final class FragmentHomeWeekCurrentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView fhWeekBg;

  @NonNull
  public final TextView fhWeekComment;

  /**
   * This is the same object as rootView, not a child view.
   */
  @NonNull
  public final ConstraintLayout fhWeekL;

  @NonNull
  public final TextView fhWeekName;

  @NonNull
  public final HomeWeekProgress fhWeekProgress;

  @NonNull
  public final ImageView fhWeekProgressIcon;

  @NonNull
  public final TextView fhWeekProgressText;

  private FragmentHomeWeekCurrentBinding(@NonNull ConstraintLayout rootView,
                                         @NonNull ShapeableImageView fhWeekBg,
                                         @NonNull TextView fhWeekComment,
                                         @NonNull ConstraintLayout fhWeekL, @NonNull TextView fhWeekName,
                                         @NonNull HomeWeekProgress fhWeekProgress,
                                         @NonNull ImageView fhWeekProgressIcon,
                                         @NonNull TextView fhWeekProgressText) {
    this.rootView = rootView;
    this.fhWeekBg = fhWeekBg;
    this.fhWeekComment = fhWeekComment;
    this.fhWeekL = fhWeekL;
    this.fhWeekName = fhWeekName;
    this.fhWeekProgress = fhWeekProgress;
    this.fhWeekProgressIcon = fhWeekProgressIcon;
    this.fhWeekProgressText = fhWeekProgressText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeWeekCurrentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeWeekCurrentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so root is this layout's top view and parent only
    // supplies layout parameters; when attachToParent is true, parent must be non-null because
    // addView is called on it directly.
    View root = inflater.inflate(R.layout.fragment_home_week_current, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeWeekCurrentBinding bind(@NonNull View rootView) {
    // This is set before every lookup, so after a break it still holds the id that was not found.
    int id;
    missingId: {
      id = R.id.fhWeekBg;
      // findChildViewById returns null for an absent id, but a view found under this id with a
      // different class throws ClassCastException at this assignment instead.
      ShapeableImageView fhWeekBg = ViewBindings.findChildViewById(rootView, id);
      if (fhWeekBg == null) {
        break missingId;
      }

      id = R.id.fhWeekComment;
      TextView fhWeekComment = ViewBindings.findChildViewById(rootView, id);
      if (fhWeekComment == null) {
        break missingId;
      }

      // The child search skips the root itself, so the root's own view is obtained by casting; a
      // root of another ViewGroup type throws ClassCastException here once the two lookups above
      // have passed.
      ConstraintLayout fhWeekL = (ConstraintLayout) rootView;

      id = R.id.fhWeekName;
      TextView fhWeekName = ViewBindings.findChildViewById(rootView, id);
      if (fhWeekName == null) {
        break missingId;
      }

      id = R.id.fhWeekProgress;
      HomeWeekProgress fhWeekProgress = ViewBindings.findChildViewById(rootView, id);
      if (fhWeekProgress == null) {
        break missingId;
      }

      id = R.id.fhWeekProgressIcon;
      ImageView fhWeekProgressIcon = ViewBindings.findChildViewById(rootView, id);
      if (fhWeekProgressIcon == null) {
        break missingId;
      }

      id = R.id.fhWeekProgressText;
      TextView fhWeekProgressText = ViewBindings.findChildViewById(rootView, id);
      if (fhWeekProgressText == null) {
        break missingId;
      }

      return new FragmentHomeWeekCurrentBinding((ConstraintLayout) rootView, fhWeekBg,
          fhWeekComment, fhWeekL, fhWeekName, fhWeekProgress, fhWeekProgressIcon,
          fhWeekProgressText);
    }
    // Example: with fhWeekName absent, fhWeekBg and fhWeekComment resolve, the third lookup breaks
    // with id equal to R.id.fhWeekName, and getResourceName turns that id into its
    // package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view comes out as an exception from bind, so callers never receive a partly bound
    // instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
