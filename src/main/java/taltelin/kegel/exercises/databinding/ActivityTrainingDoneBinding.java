/*
 * Holds typed references to the 34 views of the activity_training_done layout. Among them are text
 * views, image views, a button, nested linear, frame and constraint layouts, a ConstraintLayout
 * Guideline and a Group. Either inflate overload builds the tree and calls bind, which searches
 * for each id one after another. bind stops and throws at the first id not found; otherwise it
 * passes all 34 views to the private constructor. Beyond these final references the binding keeps
 * no state, and nothing here changes the views themselves.
 */
package taltelin.kegel.exercises.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import taltelin.kegel.exercises.R;

public final class ActivityTrainingDoneBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; the 34 public fields refer to views inside
   * it.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView atdCompletedLeft;

  @NonNull
  public final LinearLayout atdDailyProgressDots;

  @NonNull
  public final TextView atdFinisBefore;

  @NonNull
  public final Button atdFinish;

  @NonNull
  public final Guideline atdGl1;

  /**
   * A ConstraintLayout Group pushes its own visibility onto the views it references, so setting
   * visibility on a member directly can be overridden by the group when the layout updates.
   */
  @NonNull
  public final Group atdGroupKegel;

  @NonNull
  public final TextView atdL1Comment;

  @NonNull
  public final LinearLayout atdL1L;

  @NonNull
  public final TextView atdL2Exer;

  @NonNull
  public final LinearLayout atdL2L;

  @NonNull
  public final TextView atdL2Press;

  @NonNull
  public final TextView atdL2Tense;

  @NonNull
  public final TextView atdL2Time;

  @NonNull
  public final TextView atdL3Comment;

  @NonNull
  public final ImageView atdL3I1;

  @NonNull
  public final ImageView atdL3I2;

  @NonNull
  public final ImageView atdL3I3;

  @NonNull
  public final ImageView atdL3Info;

  @NonNull
  public final LinearLayout atdL3L;

  @NonNull
  public final LinearLayout atdL3Selector;

  @NonNull
  public final TextView atdL3Title;

  @NonNull
  public final ConstraintLayout atdL5;

  @NonNull
  public final TextView atdMeasNdButton;

  @NonNull
  public final TextView atdMeasNdDescr;

  @NonNull
  public final TextView atdMeasNdTitle;

  @NonNull
  public final ConstraintLayout atdNewMeas;

  @NonNull
  public final LinearLayout atdParentL;

  @NonNull
  public final FrameLayout atdPressL;

  @NonNull
  public final ConstraintLayout atdProL;

  @NonNull
  public final TextView atdProText;

  @NonNull
  public final TextView atdProTitle;

  @NonNull
  public final FrameLayout atdTenseL;

  @NonNull
  public final LinearLayout atdTimeL;

  @NonNull
  public final ImageView atdWin;

  /**
   * Takes the 34 views in the same alphabetical order as bind finds them. Many neighbouring
   * parameters share a type, such as the four TextViews from atdL2Press to atdL3Comment, so a
   * swapped argument still compiles and binds a field to the wrong view.
   */
  private ActivityTrainingDoneBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView atdCompletedLeft, @NonNull LinearLayout atdDailyProgressDots,
      @NonNull TextView atdFinisBefore, @NonNull Button atdFinish, @NonNull Guideline atdGl1,
      @NonNull Group atdGroupKegel, @NonNull TextView atdL1Comment, @NonNull LinearLayout atdL1L,
      @NonNull TextView atdL2Exer, @NonNull LinearLayout atdL2L, @NonNull TextView atdL2Press,
      @NonNull TextView atdL2Tense, @NonNull TextView atdL2Time, @NonNull TextView atdL3Comment,
      @NonNull ImageView atdL3I1, @NonNull ImageView atdL3I2, @NonNull ImageView atdL3I3,
      @NonNull ImageView atdL3Info, @NonNull LinearLayout atdL3L,
      @NonNull LinearLayout atdL3Selector, @NonNull TextView atdL3Title,
      @NonNull ConstraintLayout atdL5, @NonNull TextView atdMeasNdButton,
      @NonNull TextView atdMeasNdDescr, @NonNull TextView atdMeasNdTitle,
      @NonNull ConstraintLayout atdNewMeas, @NonNull LinearLayout atdParentL,
      @NonNull FrameLayout atdPressL, @NonNull ConstraintLayout atdProL,
      @NonNull TextView atdProText, @NonNull TextView atdProTitle, @NonNull FrameLayout atdTenseL,
      @NonNull LinearLayout atdTimeL, @NonNull ImageView atdWin) {
    // Plain assignments with no checks; every validation happens in bind before this runs.
    this.rootView = rootView;
    this.atdCompletedLeft = atdCompletedLeft;
    this.atdDailyProgressDots = atdDailyProgressDots;
    this.atdFinisBefore = atdFinisBefore;
    this.atdFinish = atdFinish;
    this.atdGl1 = atdGl1;
    this.atdGroupKegel = atdGroupKegel;
    this.atdL1Comment = atdL1Comment;
    this.atdL1L = atdL1L;
    this.atdL2Exer = atdL2Exer;
    this.atdL2L = atdL2L;
    this.atdL2Press = atdL2Press;
    this.atdL2Tense = atdL2Tense;
    this.atdL2Time = atdL2Time;
    this.atdL3Comment = atdL3Comment;
    this.atdL3I1 = atdL3I1;
    this.atdL3I2 = atdL3I2;
    this.atdL3I3 = atdL3I3;
    this.atdL3Info = atdL3Info;
    this.atdL3L = atdL3L;
    this.atdL3Selector = atdL3Selector;
    this.atdL3Title = atdL3Title;
    this.atdL5 = atdL5;
    this.atdMeasNdButton = atdMeasNdButton;
    this.atdMeasNdDescr = atdMeasNdDescr;
    this.atdMeasNdTitle = atdMeasNdTitle;
    this.atdNewMeas = atdNewMeas;
    this.atdParentL = atdParentL;
    this.atdPressL = atdPressL;
    this.atdProL = atdProL;
    this.atdProText = atdProText;
    this.atdProTitle = atdProTitle;
    this.atdTenseL = atdTenseL;
    this.atdTimeL = atdTimeL;
    this.atdWin = atdWin;
  }

  /**
   * Narrows ViewBinding's View return type to CoordinatorLayout, so callers get coordinator
   * methods without a cast.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTrainingDoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attaching; the root stays outside any hierarchy
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTrainingDoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater derive layout params for the root from parent
    // without adding it. attachToParent then decides whether addView runs, and it needs a non-null
    // parent when true.
    View root = inflater.inflate(R.layout.activity_training_done, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind sees the same root whether or not it was attached, so a missing view is reported the
    // same way on both paths.
    return bind(root);
  }

  @NonNull
  public static ActivityTrainingDoneBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps the id of the first missing view for the error message.
    int id;
    missingId: {
      // Each check stores the id before searching, so when the search stops, id names the failed
      // view. For example, with atdFinish present and atdGl1 absent, id is left at R.id.atdGl1,
      // and later views such as atdWin are never looked up.
      id = R.id.atdCompletedLeft;
      // findChildViewById is generic, so the result is cast to TextView on assignment; if the id
      // belongs to a view of another type, bind throws ClassCastException instead of the
      // missing-view error.
      TextView atdCompletedLeft = ViewBindings.findChildViewById(rootView, id);
      if (atdCompletedLeft == null) {
        break missingId;
      }

      id = R.id.atdDailyProgressDots;
      LinearLayout atdDailyProgressDots = ViewBindings.findChildViewById(rootView, id);
      if (atdDailyProgressDots == null) {
        break missingId;
      }

      id = R.id.atdFinisBefore;
      TextView atdFinisBefore = ViewBindings.findChildViewById(rootView, id);
      if (atdFinisBefore == null) {
        break missingId;
      }

      id = R.id.atdFinish;
      Button atdFinish = ViewBindings.findChildViewById(rootView, id);
      if (atdFinish == null) {
        break missingId;
      }

      // A Guideline only positions constrained siblings and draws nothing, yet bind still requires
      // it, so dropping it from the layout makes bind throw.
      id = R.id.atdGl1;
      Guideline atdGl1 = ViewBindings.findChildViewById(rootView, id);
      if (atdGl1 == null) {
        break missingId;
      }

      id = R.id.atdGroupKegel;
      Group atdGroupKegel = ViewBindings.findChildViewById(rootView, id);
      if (atdGroupKegel == null) {
        break missingId;
      }

      id = R.id.atdL1Comment;
      TextView atdL1Comment = ViewBindings.findChildViewById(rootView, id);
      if (atdL1Comment == null) {
        break missingId;
      }

      id = R.id.atdL1L;
      LinearLayout atdL1L = ViewBindings.findChildViewById(rootView, id);
      if (atdL1L == null) {
        break missingId;
      }

      id = R.id.atdL2Exer;
      TextView atdL2Exer = ViewBindings.findChildViewById(rootView, id);
      if (atdL2Exer == null) {
        break missingId;
      }

      id = R.id.atdL2L;
      LinearLayout atdL2L = ViewBindings.findChildViewById(rootView, id);
      if (atdL2L == null) {
        break missingId;
      }

      id = R.id.atdL2Press;
      TextView atdL2Press = ViewBindings.findChildViewById(rootView, id);
      if (atdL2Press == null) {
        break missingId;
      }

      id = R.id.atdL2Tense;
      TextView atdL2Tense = ViewBindings.findChildViewById(rootView, id);
      if (atdL2Tense == null) {
        break missingId;
      }

      id = R.id.atdL2Time;
      TextView atdL2Time = ViewBindings.findChildViewById(rootView, id);
      if (atdL2Time == null) {
        break missingId;
      }

      id = R.id.atdL3Comment;
      TextView atdL3Comment = ViewBindings.findChildViewById(rootView, id);
      if (atdL3Comment == null) {
        break missingId;
      }

      id = R.id.atdL3I1;
      ImageView atdL3I1 = ViewBindings.findChildViewById(rootView, id);
      if (atdL3I1 == null) {
        break missingId;
      }

      id = R.id.atdL3I2;
      ImageView atdL3I2 = ViewBindings.findChildViewById(rootView, id);
      if (atdL3I2 == null) {
        break missingId;
      }

      id = R.id.atdL3I3;
      ImageView atdL3I3 = ViewBindings.findChildViewById(rootView, id);
      if (atdL3I3 == null) {
        break missingId;
      }

      id = R.id.atdL3Info;
      ImageView atdL3Info = ViewBindings.findChildViewById(rootView, id);
      if (atdL3Info == null) {
        break missingId;
      }

      id = R.id.atdL3L;
      LinearLayout atdL3L = ViewBindings.findChildViewById(rootView, id);
      if (atdL3L == null) {
        break missingId;
      }

      id = R.id.atdL3Selector;
      LinearLayout atdL3Selector = ViewBindings.findChildViewById(rootView, id);
      if (atdL3Selector == null) {
        break missingId;
      }

      id = R.id.atdL3Title;
      TextView atdL3Title = ViewBindings.findChildViewById(rootView, id);
      if (atdL3Title == null) {
        break missingId;
      }

      // atdL5 is one of three ConstraintLayout fields, with atdNewMeas and atdProL; each must be a
      // ConstraintLayout or a subclass in the XML for the assignment cast to pass.
      id = R.id.atdL5;
      ConstraintLayout atdL5 = ViewBindings.findChildViewById(rootView, id);
      if (atdL5 == null) {
        break missingId;
      }

      id = R.id.atdMeasNdButton;
      TextView atdMeasNdButton = ViewBindings.findChildViewById(rootView, id);
      if (atdMeasNdButton == null) {
        break missingId;
      }

      id = R.id.atdMeasNdDescr;
      TextView atdMeasNdDescr = ViewBindings.findChildViewById(rootView, id);
      if (atdMeasNdDescr == null) {
        break missingId;
      }

      id = R.id.atdMeasNdTitle;
      TextView atdMeasNdTitle = ViewBindings.findChildViewById(rootView, id);
      if (atdMeasNdTitle == null) {
        break missingId;
      }

      id = R.id.atdNewMeas;
      ConstraintLayout atdNewMeas = ViewBindings.findChildViewById(rootView, id);
      if (atdNewMeas == null) {
        break missingId;
      }

      id = R.id.atdParentL;
      LinearLayout atdParentL = ViewBindings.findChildViewById(rootView, id);
      if (atdParentL == null) {
        break missingId;
      }

      id = R.id.atdPressL;
      FrameLayout atdPressL = ViewBindings.findChildViewById(rootView, id);
      if (atdPressL == null) {
        break missingId;
      }

      id = R.id.atdProL;
      ConstraintLayout atdProL = ViewBindings.findChildViewById(rootView, id);
      if (atdProL == null) {
        break missingId;
      }

      id = R.id.atdProText;
      TextView atdProText = ViewBindings.findChildViewById(rootView, id);
      if (atdProText == null) {
        break missingId;
      }

      id = R.id.atdProTitle;
      TextView atdProTitle = ViewBindings.findChildViewById(rootView, id);
      if (atdProTitle == null) {
        break missingId;
      }

      // atdPressL and atdTenseL are the two FrameLayout fields. As with every lookup, the search
      // covers all depths below the root, so moving a view deeper in the layout does not break
      // bind as long as its id and type stay the same.
      id = R.id.atdTenseL;
      FrameLayout atdTenseL = ViewBindings.findChildViewById(rootView, id);
      if (atdTenseL == null) {
        break missingId;
      }

      id = R.id.atdTimeL;
      LinearLayout atdTimeL = ViewBindings.findChildViewById(rootView, id);
      if (atdTimeL == null) {
        break missingId;
      }

      id = R.id.atdWin;
      ImageView atdWin = ViewBindings.findChildViewById(rootView, id);
      if (atdWin == null) {
        break missingId;
      }

      // Arguments follow the lookup order above, and the root is cast to CoordinatorLayout, which
      // the top element of the layout must be.
      return new ActivityTrainingDoneBinding((CoordinatorLayout) rootView, atdCompletedLeft,
          atdDailyProgressDots, atdFinisBefore, atdFinish, atdGl1, atdGroupKegel, atdL1Comment,
          atdL1L, atdL2Exer, atdL2L, atdL2Press, atdL2Tense, atdL2Time, atdL3Comment, atdL3I1,
          atdL3I2, atdL3I3, atdL3Info, atdL3L, atdL3Selector, atdL3Title, atdL5, atdMeasNdButton,
          atdMeasNdDescr, atdMeasNdTitle, atdNewMeas, atdParentL, atdPressL, atdProL, atdProText,
          atdProTitle, atdTenseL, atdTimeL, atdWin);
    }
    // The message carries the full resource name of the first missing id, in package:type/entry
    // form, not its numeric value.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so a caller inflating this layout gets a runtime failure
    // rather than a null field to test.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
