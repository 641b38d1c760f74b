/*
 * Binds the activity_training_adding layout to twenty-two typed fields, so a screen can reach its
 * controls, labels, progress view and video player without repeated findViewById calls. Both
 * inflate overloads lead into bind, which resolves every child ID in declaration order and only
 * then calls the private constructor. As a result, a returned instance has every field set and
 * non-null. A layout lacking any of the IDs makes bind throw instead of returning a partial
 * object. The binding holds no other state and changes nothing in the views.
 */
package taltelin.kegel.exercises.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import taltelin.kegel.exercises.R;
import taltelin.kegel.exercises.classes.progress.AddingTrainProgress;

/**
 * Holds final references only; binding the same root twice returns a second object pointing at the
 * same view instances.
 */
public final class ActivityTrainingAddingBinding implements ViewBinding {
  /**
   * Layout root, reachable by callers only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout tControl;

  @NonNull
  public final ConstraintLayout tData;

  @NonNull
  public final ImageView tExerciseInfo;

  @NonNull
  public final ImageView tExit;

  @NonNull
  public final ImageView tNext;

  @NonNull
  public final ImageView tPause;

  /**
   * AddingTrainProgress is one of the app's own view classes; bind requires the view under
   * tProgressView to be an instance of it or of a subclass.
   */
  @NonNull
  public final AddingTrainProgress tProgressView;

  @NonNull
  public final RelativeLayout tProgressViewL;

  @NonNull
  public final TextView tSides;

  @NonNull
  public final ImageView tSound;

  /**
   * Declared as a plain View, so any view class carrying this ID satisfies the lookup, and callers
   * get only View methods without a cast.
   */
  @NonNull
  public final View tSoundDot;

  @NonNull
  public final TextView tStatus;

  @NonNull
  public final TextView tTime;

  @NonNull
  public final TextView tTimeFrom;

  @NonNull
  public final TextView tTimePassed;

  @NonNull
  public final TextView tTitle;

  @NonNull
  public final ConstraintLayout tTop;

  @NonNull
  public final TextView tTrFrom;

  /**
   * PlayerView comes from the media3 UI library; the binding only holds the reference and does not
   * attach a player to it.
   */
  @NonNull
  public final PlayerView tVideo;

  @NonNull
  public final ImageView tVideoImg;

  @NonNull
  public final TextView textView14;

  @NonNull
  public final TextView textView15;

  /**
   * Argument order must match the call at the end of bind exactly. Many parameters share a type,
   * so swapping two TextViews or ImageViews would still compile but bind the wrong views.
   */
  private ActivityTrainingAddingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout tControl, @NonNull ConstraintLayout tData,
      @NonNull ImageView tExerciseInfo, @NonNull ImageView tExit, @NonNull ImageView tNext,
      @NonNull ImageView tPause, @NonNull AddingTrainProgress tProgressView,
      @NonNull RelativeLayout tProgressViewL, @NonNull TextView tSides, @NonNull ImageView tSound,
      @NonNull View tSoundDot, @NonNull TextView tStatus, @NonNull TextView tTime,
      @NonNull TextView tTimeFrom, @NonNull TextView tTimePassed, @NonNull TextView tTitle,
      @NonNull ConstraintLayout tTop, @NonNull TextView tTrFrom, @NonNull PlayerView tVideo,
      @NonNull ImageView tVideoImg, @NonNull TextView textView14, @NonNull TextView textView15) {
    this.rootView = rootView;
    this.tControl = tControl;
    this.tData = tData;
    this.tExerciseInfo = tExerciseInfo;
    this.tExit = tExit;
    this.tNext = tNext;
    this.tPause = tPause;
    this.tProgressView = tProgressView;
    this.tProgressViewL = tProgressViewL;
    this.tSides = tSides;
    this.tSound = tSound;
    this.tSoundDot = tSoundDot;
    this.tStatus = tStatus;
    this.tTime = tTime;
    this.tTimeFrom = tTimeFrom;
    this.tTimePassed = tTimePassed;
    this.tTitle = tTitle;
    this.tTop = tTop;
    this.tTrFrom = tTrFrom;
    this.tVideo = tVideo;
    this.tVideoImg = tVideoImg;
    this.textView14 = textView14;
    this.textView15 = textView15;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, the root's XML layout params are not applied to any container; the caller
   * adds getRoot to the screen.
   */
  @NonNull
  public static ActivityTrainingAddingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTrainingAddingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater, because attaching there would make
    // inflate return the parent rather than the layout root that bind needs. The parent still
    // supplies layout params for the root.
    View root = inflater.inflate(R.layout.activity_training_adding, parent, false);
    if (attachToParent) {
      // Manual attach; a null parent with attachToParent true fails here with
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTrainingAddingBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Each break leaves this block early and lands on the exception below, with id naming the
    // lookup that failed.
    missingId: {
      id = R.id.tControl;
      // The generic lookup result is cast to ConstraintLayout on assignment, so a view of another
      // class under this ID throws ClassCastException rather than producing null.
      ConstraintLayout tControl = ViewBindings.findChildViewById(rootView, id);
      if (tControl == null) {
        break missingId;
      }

      id = R.id.tData;
      ConstraintLayout tData = ViewBindings.findChildViewById(rootView, id);
      if (tData == null) {
        break missingId;
      }

      id = R.id.tExerciseInfo;
      ImageView tExerciseInfo = ViewBindings.findChildViewById(rootView, id);
      if (tExerciseInfo == null) {
        break missingId;
      }

      id = R.id.tExit;
      ImageView tExit = ViewBindings.findChildViewById(rootView, id);
      if (tExit == null) {
        break missingId;
      }

      id = R.id.tNext;
      ImageView tNext = ViewBindings.findChildViewById(rootView, id);
      if (tNext == null) {
        break missingId;
      }

      id = R.id.tPause;
      ImageView tPause = ViewBindings.findChildViewById(rootView, id);
      if (tPause == null) {
        break missingId;
      }

      id = R.id.tProgressView;
      AddingTrainProgress tProgressView = ViewBindings.findChildViewById(rootView, id);
      if (tProgressView == null) {
        break missingId;
      }

      id = R.id.tProgressViewL;
      RelativeLayout tProgressViewL = ViewBindings.findChildViewById(rootView, id);
      if (tProgressViewL == null) {
        break missingId;
      }

      id = R.id.tSides;
      TextView tSides = ViewBindings.findChildViewById(rootView, id);
      if (tSides == null) {
        break missingId;
      }

      id = R.id.tSound;
      ImageView tSound = ViewBindings.findChildViewById(rootView, id);
      if (tSound == null) {
        break missingId;
      }

      id = R.id.tSoundDot;
      // Because the target type is View, this check can fail only when the ID is absent, never on
      // a type mismatch.
      View tSoundDot = ViewBindings.findChildViewById(rootView, id);
      if (tSoundDot == null) {
        break missingId;
      }

      id = R.id.tStatus;
      TextView tStatus = ViewBindings.findChildViewById(rootView, id);
      if (tStatus == null) {
        break missingId;
      }

      id = R.id.tTime;
      TextView tTime = ViewBindings.findChildViewById(rootView, id);
      if (tTime == null) {
        break missingId;
      }

      id = R.id.tTimeFrom;
      TextView tTimeFrom = ViewBindings.findChildViewById(rootView, id);
      if (tTimeFrom == null) {
        break missingId;
      }

      id = R.id.tTimePassed;
      TextView tTimePassed = ViewBindings.findChildViewById(rootView, id);
      if (tTimePassed == null) {
        break missingId;
      }

      id = R.id.tTitle;
      TextView tTitle = ViewBindings.findChildViewById(rootView, id);
      if (tTitle == null) {
        break missingId;
      }

      id = R.id.tTop;
      ConstraintLayout tTop = ViewBindings.findChildViewById(rootView, id);
      if (tTop == null) {
        break missingId;
      }

      id = R.id.tTrFrom;
      TextView tTrFrom = ViewBindings.findChildViewById(rootView, id);
      if (tTrFrom == null) {
        break missingId;
      }

      id = R.id.tVideo;
      PlayerView tVideo = ViewBindings.findChildViewById(rootView, id);
      if (tVideo == null) {
        break missingId;
      }

      id = R.id.tVideoImg;
      ImageView tVideoImg = ViewBindings.findChildViewById(rootView, id);
      if (tVideoImg == null) {
        break missingId;
      }

      id = R.id.textView14;
      TextView textView14 = ViewBindings.findChildViewById(rootView, id);
      if (textView14 == null) {
        break missingId;
      }

      id = R.id.textView15;
      TextView textView15 = ViewBindings.findChildViewById(rootView, id);
      if (textView15 == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout; any other root class throws ClassCastException
      // here, after all twenty-two child lookups have passed.
      return new ActivityTrainingAddingBinding((ConstraintLayout) rootView, tControl, tData,
          tExerciseInfo, tExit, tNext, tPause, tProgressView, tProgressViewL, tSides, tSound,
          tSoundDot, tStatus, tTime, tTimeFrom, tTimePassed, tTitle, tTop, tTrFrom, tVideo,
          tVideoImg, textView14, textView15);
    }
    // Converts the failing numeric ID into its resource name. For example, a layout without
    // textView15 yields a message ending in id/textView15.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
