/*
 * Binds the fragment_home_day layout, whose root is a ConstraintLayout, to typed fields, including
 * a HomeDayProgress view from the app's own classes and a Guideline. inflate builds the tree and
 * hands it to bind. bind looks up each child by id in a fixed order and either returns an instance
 * with every field set or throws an exception naming the first id it could not find. fhDayL is not
 * searched for: bind assigns it the root itself, so fhDayL and getRoot return the same object.
 */
package taltelin.kegel.exercises.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import taltelin.kegel.exercises.R;
import taltelin.kegel.exercises.classes.progress.HomeDayProgress;

public final class FragmentHomeDayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView fhDayComment;

  @NonNull
  public final ImageView fhDayCommentIcon;

  /**
   * This is the same object as rootView. bind assigns it from the root instead of from a child
   * lookup, so no id check stands behind it.
   */
  @NonNull
  public final ConstraintLayout fhDayL;

  @NonNull
  public final TextView fhdDay;

  @NonNull
  public final ImageView fhdEdit;

  @NonNull
  public final TextView fhdExer;

  @NonNull
  public final ImageView fhdExerIcon;

  @NonNull
  public final ImageView fhdLock;

  /**
   * The lookup for this field is assigned to the HomeDayProgress type, so a view of another class
   * under that id fails with ClassCastException in bind instead of breaking to the missing-id
   * error.
   */
  @NonNull
  public final HomeDayProgress fhdProgress;

  @NonNull
  public final Button fhdStart;

  @NonNull
  public final ImageView fhdTimeIcon;

  @NonNull
  public final TextView fhtTime;

  /**
   * A Guideline is itself a view in the tree, so it is found and checked like the other views,
   * even though it only serves as an anchor for constraints.
   */
  @NonNull
  public final Guideline guideline5;

  private FragmentHomeDayBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView fhDayComment, @NonNull ImageView fhDayCommentIcon,
      @NonNull ConstraintLayout fhDayL, @NonNull TextView fhdDay, @NonNull ImageView fhdEdit,
      @NonNull TextView fhdExer, @NonNull ImageView fhdExerIcon, @NonNull ImageView fhdLock,
      @NonNull HomeDayProgress fhdProgress, @NonNull Button fhdStart,
      @NonNull ImageView fhdTimeIcon, @NonNull TextView fhtTime, @NonNull Guideline guideline5) {
    this.rootView = rootView;
    this.fhDayComment = fhDayComment;
    this.fhDayCommentIcon = fhDayCommentIcon;
    this.fhDayL = fhDayL;
    this.fhdDay = fhdDay;
    this.fhdEdit = fhdEdit;
    this.fhdExer = fhdExer;
    this.fhdExerIcon = fhdExerIcon;
    this.fhdLock = fhdLock;
    this.fhdProgress = fhdProgress;
    this.fhdStart = fhdStart;
    this.fhdTimeIcon = fhdTimeIcon;
    this.fhtTime = fhtTime;
    this.guideline5 = guideline5;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeDayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params; a true attachToParent adds the root with addView,
    // which requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_home_day, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeDayBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Every lookup sets id before it searches and breaks out of this block on a null result,
    // leaving id on the first view that was not found.
    missingId: {
      id = R.id.fhDayComment;
      TextView fhDayComment = ViewBindings.findChildViewById(rootView, id);
      if (fhDayComment == null) {
        break missingId;
      }

      id = R.id.fhDayCommentIcon;
      ImageView fhDayCommentIcon = ViewBindings.findChildViewById(rootView, id);
      if (fhDayCommentIcon == null) {
        break missingId;
      }

      // The root is taken directly, with no id change and no null check. This cast throws
      // ClassCastException here, before the remaining lookups run, if the root is not a
      // ConstraintLayout.
      ConstraintLayout fhDayL = (ConstraintLayout) rootView;

      id = R.id.fhdDay;
      TextView fhdDay = ViewBindings.findChildViewById(rootView, id);
      if (fhdDay == null) {
        break missingId;
      }

      id = R.id.fhdEdit;
      ImageView fhdEdit = ViewBindings.findChildViewById(rootView, id);
      if (fhdEdit == null) {
        break missingId;
      }

      id = R.id.fhdExer;
      TextView fhdExer = ViewBindings.findChildViewById(rootView, id);
      if (fhdExer == null) {
        break missingId;
      }

      id = R.id.fhdExerIcon;
      ImageView fhdExerIcon = ViewBindings.findChildViewById(rootView, id);
      if (fhdExerIcon == null) {
        break missingId;
      }

      id = R.id.fhdLock;
      ImageView fhdLock = ViewBindings.findChildViewById(rootView, id);
      if (fhdLock == null) {
        break missingId;
      }

      id = R.id.fhdProgress;
      HomeDayProgress fhdProgress = ViewBindings.findChildViewById(rootView, id);
      if (fhdProgress == null) {
        break missingId;
      }

      id = R.id.fhdStart;
      Button fhdStart = ViewBindings.findChildViewById(rootView, id);
      if (fhdStart == null) {
        break missingId;
      }

      id = R.id.fhdTimeIcon;
      ImageView fhdTimeIcon = ViewBindings.findChildViewById(rootView, id);
      if (fhdTimeIcon == null) {
        break missingId;
      }

      id = R.id.fhtTime;
      TextView fhtTime = ViewBindings.findChildViewById(rootView, id);
      if (fhtTime == null) {
        break missingId;
      }

      id = R.id.guideline5;
      Guideline guideline5 = ViewBindings.findChildViewById(rootView, id);
      if (guideline5 == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as fhDayL, so both fields refer to one
      // view.
      return new FragmentHomeDayBinding((ConstraintLayout) rootView, fhDayComment, fhDayCommentIcon,
          fhDayL, fhdDay, fhdEdit, fhdExer, fhdExerIcon, fhdLock, fhdProgress, fhdStart,
          fhdTimeIcon, fhtTime, guideline5);
    }
    // If fhdLock is the first view missing, its id was set last before the break, so the message
    // names fhdLock even if later views are also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
