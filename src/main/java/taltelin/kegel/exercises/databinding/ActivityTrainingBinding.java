/*
 * Ties the views of the activity_training layout to typed fields: inflate creates the view tree,
 * bind looks up each child id, and only a complete set reaches the private constructor. The
 * lookups run in the alphabetical order of the ids, and the first absent one aborts bind with a
 * NullPointerException naming that id. The root must be a ConstraintLayout, and the views with the
 * ids atProgress, atTop, atBottom and atTopView must be instances of the field types, because bind
 * casts to those types.
 */
package taltelin.kegel.exercises.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import taltelin.kegel.exercises.R;
import taltelin.kegel.exercises.classes.progress.TrainProgress;

/**
 * Holds typed references to the views of R.layout.activity_training. All twenty-eight child fields
 * are non-null, since an instance exists only after bind has found each of them.
 */
public final class ActivityTrainingBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; its type matches the cast applied in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout atBottom;

  @NonNull
  public final TextView atBreakTip;

  @NonNull
  public final TextView atBreathe;

  @NonNull
  public final ImageView atBreatheIn;

  @NonNull
  public final ImageView atBreatheOut;

  @NonNull
  public final TextView atExerciseName;

  @NonNull
  public final TextView atExerciseNameT;

  @NonNull
  public final TextView atExerciseNum;

  @NonNull
  public final TextView atExerciseNumT;

  @NonNull
  public final ImageView atExit;

  @NonNull
  public final ImageView atHidden;

  /**
   * Declared as plain View, so any view class with this id is accepted, and callers get only View
   * methods without a cast.
   */
  @NonNull
  public final View atHiderL;

  @NonNull
  public final ImageView atNext;

  @NonNull
  public final ImageView atPause;

  /**
   * The view with this id must be a TrainProgress or a subclass, since bind casts the lookup
   * result to that type.
   */
  @NonNull
  public final TrainProgress atProgress;

  @NonNull
  public final ImageView atQuestion;

  @NonNull
  public final ImageView atService;

  @NonNull
  public final ImageView atSound;

  @NonNull
  public final TextView atTimeTotal;

  @NonNull
  public final TextView atTimeTotalT;

  @NonNull
  public final TextView atTimer;

  @NonNull
  public final TextView atTimerParam1;

  @NonNull
  public final TextView atTimerParam1T;

  @NonNull
  public final TextView atTimerParam2;

  @NonNull
  public final TextView atTimerParam2T;

  @NonNull
  public final ConstraintLayout atTop;

  @NonNull
  public final FrameLayout atTopView;

  @NonNull
  public final ImageView atVibrate;

  /**
   * Private, so bind is the only caller; each argument has already been checked against null
   * there, and the parameter order must match the call at the end of bind.
   */
  private ActivityTrainingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout atBottom, @NonNull TextView atBreakTip,
      @NonNull TextView atBreathe, @NonNull ImageView atBreatheIn,
      @NonNull ImageView atBreatheOut, @NonNull TextView atExerciseName,
      @NonNull TextView atExerciseNameT, @NonNull TextView atExerciseNum,
      @NonNull TextView atExerciseNumT, @NonNull ImageView atExit, @NonNull ImageView atHidden,
      @NonNull View atHiderL, @NonNull ImageView atNext, @NonNull ImageView atPause,
      @NonNull TrainProgress atProgress, @NonNull ImageView atQuestion,
      @NonNull ImageView atService, @NonNull ImageView atSound,
      @NonNull TextView atTimeTotal, @NonNull TextView atTimeTotalT, @NonNull TextView atTimer,
      @NonNull TextView atTimerParam1, @NonNull TextView atTimerParam1T,
      @NonNull TextView atTimerParam2, @NonNull TextView atTimerParam2T,
      @NonNull ConstraintLayout atTop, @NonNull FrameLayout atTopView,
      @NonNull ImageView atVibrate) {
    this.rootView = rootView;
    this.atBottom = atBottom;
    this.atBreakTip = atBreakTip;
    this.atBreathe = atBreathe;
    this.atBreatheIn = atBreatheIn;
    this.atBreatheOut = atBreatheOut;
    this.atExerciseName = atExerciseName;
    this.atExerciseNameT = atExerciseNameT;
    this.atExerciseNum = atExerciseNum;
    this.atExerciseNumT = atExerciseNumT;
    this.atExit = atExit;
    this.atHidden = atHidden;
    this.atHiderL = atHiderL;
    this.atNext = atNext;
    this.atPause = atPause;
    this.atProgress = atProgress;
    this.atQuestion = atQuestion;
    this.atService = atService;
    this.atSound = atSound;
    this.atTimeTotal = atTimeTotal;
    this.atTimeTotalT = atTimeTotalT;
    this.atTimer = atTimer;
    this.atTimerParam1 = atTimerParam1;
    this.atTimerParam1T = atTimerParam1T;
    this.atTimerParam2 = atTimerParam2;
    this.atTimerParam2T = atTimerParam2T;
    this.atTop = atTop;
    this.atTopView = atTopView;
    this.atVibrate = atVibrate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the view that bind received, the same instance on every call.
    return rootView;
  }

  @NonNull
  public static ActivityTrainingBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the returned root has no parent layout params
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTrainingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params from it; attachToRoot is
    // false so the inflater returns the layout's own root, which is what bind must search.
    View root = inflater.inflate(R.layout.activity_training, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent; with null, addView throws
      // NullPointerException before any binding happens.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTrainingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // id is reassigned before each lookup, so after a break it holds the id of the failed lookup;
    // later lookups never run, and only the first absent id is reported.
    missingId: {
      id = R.id.atBottom;
      // findChildViewById looks only below rootView, so the root itself cannot stand in for
      // atBottom even if it carried that id; the result is cast to ConstraintLayout at this
      // assignment.
      ConstraintLayout atBottom = ViewBindings.findChildViewById(rootView, id);
      if (atBottom == null) {
        break missingId;
      }

      id = R.id.atBreakTip;
      TextView atBreakTip = ViewBindings.findChildViewById(rootView, id);
      if (atBreakTip == null) {
        break missingId;
      }

      id = R.id.atBreathe;
      TextView atBreathe = ViewBindings.findChildViewById(rootView, id);
      if (atBreathe == null) {
        break missingId;
      }

      id = R.id.atBreatheIn;
      ImageView atBreatheIn = ViewBindings.findChildViewById(rootView, id);
      if (atBreatheIn == null) {
        break missingId;
      }

      id = R.id.atBreatheOut;
      ImageView atBreatheOut = ViewBindings.findChildViewById(rootView, id);
      if (atBreatheOut == null) {
        break missingId;
      }

      id = R.id.atExerciseName;
      TextView atExerciseName = ViewBindings.findChildViewById(rootView, id);
      if (atExerciseName == null) {
        break missingId;
      }

      id = R.id.atExerciseNameT;
      TextView atExerciseNameT = ViewBindings.findChildViewById(rootView, id);
      if (atExerciseNameT == null) {
        break missingId;
      }

      id = R.id.atExerciseNum;
      TextView atExerciseNum = ViewBindings.findChildViewById(rootView, id);
      if (atExerciseNum == null) {
        break missingId;
      }

      id = R.id.atExerciseNumT;
      TextView atExerciseNumT = ViewBindings.findChildViewById(rootView, id);
      if (atExerciseNumT == null) {
        break missingId;
      }

      id = R.id.atExit;
      ImageView atExit = ViewBindings.findChildViewById(rootView, id);
      if (atExit == null) {
        break missingId;
      }

      id = R.id.atHidden;
      ImageView atHidden = ViewBindings.findChildViewById(rootView, id);
      if (atHidden == null) {
        break missingId;
      }

      id = R.id.atHiderL;
      View atHiderL = ViewBindings.findChildViewById(rootView, id);
      if (atHiderL == null) {
        break missingId;
      }

      id = R.id.atNext;
      ImageView atNext = ViewBindings.findChildViewById(rootView, id);
      if (atNext == null) {
        break missingId;
      }

      id = R.id.atPause;
      ImageView atPause = ViewBindings.findChildViewById(rootView, id);
      if (atPause == null) {
        break missingId;
      }

      id = R.id.atProgress;
      // A view with this id of another class throws ClassCastException here rather than reaching
      // the missing-view exception.
      TrainProgress atProgress = ViewBindings.findChildViewById(rootView, id);
      if (atProgress == null) {
        break missingId;
      }

      id = R.id.atQuestion;
      ImageView atQuestion = ViewBindings.findChildViewById(rootView, id);
      if (atQuestion == null) {
        break missingId;
      }

      id = R.id.atService;
      ImageView atService = ViewBindings.findChildViewById(rootView, id);
      if (atService == null) {
        break missingId;
      }

      id = R.id.atSound;
      ImageView atSound = ViewBindings.findChildViewById(rootView, id);
      if (atSound == null) {
        break missingId;
      }

      id = R.id.atTimeTotal;
      TextView atTimeTotal = ViewBindings.findChildViewById(rootView, id);
      if (atTimeTotal == null) {
        break missingId;
      }

      id = R.id.atTimeTotalT;
      TextView atTimeTotalT = ViewBindings.findChildViewById(rootView, id);
      if (atTimeTotalT == null) {
        break missingId;
      }

      id = R.id.atTimer;
      TextView atTimer = ViewBindings.findChildViewById(rootView, id);
      if (atTimer == null) {
        break missingId;
      }

      id = R.id.atTimerParam1;
      TextView atTimerParam1 = ViewBindings.findChildViewById(rootView, id);
      if (atTimerParam1 == null) {
        break missingId;
      }

      id = R.id.atTimerParam1T;
      TextView atTimerParam1T = ViewBindings.findChildViewById(rootView, id);
      if (atTimerParam1T == null) {
        break missingId;
      }

      id = R.id.atTimerParam2;
      TextView atTimerParam2 = ViewBindings.findChildViewById(rootView, id);
      if (atTimerParam2 == null) {
        break missingId;
      }

      id = R.id.atTimerParam2T;
      TextView atTimerParam2T = ViewBindings.findChildViewById(rootView, id);
      if (atTimerParam2T == null) {
        break missingId;
      }

      id = R.id.atTop;
      ConstraintLayout atTop = ViewBindings.findChildViewById(rootView, id);
      if (atTop == null) {
        break missingId;
      }

      id = R.id.atTopView;
      // The lookup result is cast to FrameLayout at this assignment, so the view with this id must
      // be a FrameLayout or a subclass of it.
      FrameLayout atTopView = ViewBindings.findChildViewById(rootView, id);
      if (atTopView == null) {
        break missingId;
      }

      id = R.id.atVibrate;
      ImageView atVibrate = ViewBindings.findChildViewById(rootView, id);
      if (atVibrate == null) {
        break missingId;
      }

      // Reached only when none of the twenty-eight lookups returned null.
      return new ActivityTrainingBinding((ConstraintLayout) rootView, atBottom, atBreakTip,
          atBreathe, atBreatheIn, atBreatheOut, atExerciseName, atExerciseNameT, atExerciseNum,
          atExerciseNumT, atExit, atHidden, atHiderL, atNext, atPause, atProgress, atQuestion,
          atService, atSound, atTimeTotal,
          atTimeTotalT, atTimer, atTimerParam1, atTimerParam1T, atTimerParam2, atTimerParam2T,
          atTop, atTopView, atVibrate);
    }
    // If atPause is absent, the break leaves id equal to R.id.atPause, and getResourceName returns
    // taltelin.kegel.exercises:id/atPause, the package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    // That case yields the message Missing required view with ID:
    // taltelin.kegel.exercises:id/atPause; NullPointerException is unchecked, so callers are not
    // forced to handle it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
