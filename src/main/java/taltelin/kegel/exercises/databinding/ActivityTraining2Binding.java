/*
 * Gives typed access to the views of R.layout.activity_training2 through final fields that bind
 * fills once. inflate creates the view tree and forwards its root to bind. bind walks the IDs in
 * declaration order, stops at the first one that is absent and reports it by resource name. On
 * success the binding's root is a RelativeLayout, and its fields hold the views found below it,
 * including a Guideline, two ConstraintLayouts and two further RelativeLayouts.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import androidx.media3.ui.PlayerView;

import taltelin.kegel.exercises.R;
import taltelin.kegel.exercises.classes.progress.AddingTrainProgress;

/**
 * Holds the twenty-four views of R.layout.activity_training2, including a custom AddingTrainProgress
 * and a PlayerView. Every one is required, and the instance exists only if all were found.
 */
public final class ActivityTraining2Binding implements ViewBinding {
  /**
   * Exposed by getRoot as a RelativeLayout; bind casts the supplied root to this type before
   * constructing.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A Guideline is looked up and null-checked like any other view, so a layout without it fails to
   * bind.
   */
  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final TextView tCalories;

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

  @NonNull
  public final AddingTrainProgress tProgressView;

  @NonNull
  public final ConstraintLayout tProgressViewL;

  @NonNull
  public final TextView tSides;

  @NonNull
  public final ImageView tSound;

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
  public final RelativeLayout tTop;

  @NonNull
  public final TextView tTrFrom;

  /**
   * Typed as the media3 PlayerView, so the layout must use that class for this ID.
   */
  @NonNull
  public final PlayerView tVideo;

  @NonNull
  public final ImageView tVideoImg;

  @NonNull
  public final RelativeLayout tVideoL;

  @NonNull
  public final TextView textView14;

  @NonNull
  public final TextView textView15;

  @NonNull
  public final TextView textView16;

  /**
   * Private, so instances come only from bind, after every one of the lookups below has returned
   * non-null.
   */
  private ActivityTraining2Binding(@NonNull RelativeLayout rootView, @NonNull Guideline guideline3,
      @NonNull TextView tCalories, @NonNull ConstraintLayout tData,
      @NonNull ImageView tExerciseInfo, @NonNull ImageView tExit, @NonNull ImageView tNext,
      @NonNull ImageView tPause, @NonNull AddingTrainProgress tProgressView,
      @NonNull ConstraintLayout tProgressViewL, @NonNull TextView tSides, @NonNull ImageView tSound,
      @NonNull TextView tStatus, @NonNull TextView tTime, @NonNull TextView tTimeFrom,
      @NonNull TextView tTimePassed, @NonNull TextView tTitle, @NonNull RelativeLayout tTop,
      @NonNull TextView tTrFrom, @NonNull PlayerView tVideo, @NonNull ImageView tVideoImg,
      @NonNull RelativeLayout tVideoL, @NonNull TextView textView14, @NonNull TextView textView15,
      @NonNull TextView textView16) {
    this.rootView = rootView;
    this.guideline3 = guideline3;
    this.tCalories = tCalories;
    this.tData = tData;
    this.tExerciseInfo = tExerciseInfo;
    this.tExit = tExit;
    this.tNext = tNext;
    this.tPause = tPause;
    this.tProgressView = tProgressView;
    this.tProgressViewL = tProgressViewL;
    this.tSides = tSides;
    this.tSound = tSound;
    this.tStatus = tStatus;
    this.tTime = tTime;
    this.tTimeFrom = tTimeFrom;
    this.tTimePassed = tTimePassed;
    this.tTitle = tTitle;
    this.tTop = tTop;
    this.tTrFrom = tTrFrom;
    this.tVideo = tVideo;
    this.tVideoImg = tVideoImg;
    this.tVideoL = tVideoL;
    this.textView14 = textView14;
    this.textView15 = textView15;
    this.textView16 = textView16;
  }

  /**
   * Returns the view given to bind, not a copy and not the parent from inflate.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the layout_ attributes on the XML root are not applied.
   */
  @NonNull
  public static ActivityTraining2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTraining2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater so the returned view is the layout root that bind
    // expects; attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_training2, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent fails here, before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTraining2Binding bind(@NonNull View rootView) {
    // Kept outside the labeled block so the ID of the failed lookup is still available after the
    // break.
    int id;
    // Any null result breaks out of this block, skipping the constructor call and reaching the
    // exception below.
    missingId: {
      id = R.id.guideline3;
      // Returns null when no view with this ID exists below the root; a hit is cast to the
      // declared local type.
      Guideline guideline3 = ViewBindings.findChildViewById(rootView, id);
      if (guideline3 == null) {
        break missingId;
      }

      id = R.id.tCalories;
      TextView tCalories = ViewBindings.findChildViewById(rootView, id);
      if (tCalories == null) {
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

      // The found view must really be a AddingTrainProgress. The generic lookup casts to the declared
      // type, so a different class under this ID fails with ClassCastException rather than the
      // missing-view error.
      id = R.id.tProgressView;
      AddingTrainProgress tProgressView = ViewBindings.findChildViewById(rootView, id);
      if (tProgressView == null) {
        break missingId;
      }

      id = R.id.tProgressViewL;
      ConstraintLayout tProgressViewL = ViewBindings.findChildViewById(rootView, id);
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
      RelativeLayout tTop = ViewBindings.findChildViewById(rootView, id);
      if (tTop == null) {
        break missingId;
      }

      id = R.id.tTrFrom;
      TextView tTrFrom = ViewBindings.findChildViewById(rootView, id);
      if (tTrFrom == null) {
        break missingId;
      }

      id = R.id.tVideo;
      // Like tProgressView, a view of a class other than PlayerView under this ID ends in
      // ClassCastException rather than the missing-view message.
      PlayerView tVideo = ViewBindings.findChildViewById(rootView, id);
      if (tVideo == null) {
        break missingId;
      }

      id = R.id.tVideoImg;
      ImageView tVideoImg = ViewBindings.findChildViewById(rootView, id);
      if (tVideoImg == null) {
        break missingId;
      }

      id = R.id.tVideoL;
      RelativeLayout tVideoL = ViewBindings.findChildViewById(rootView, id);
      if (tVideoL == null) {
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

      id = R.id.textView16;
      TextView textView16 = ViewBindings.findChildViewById(rootView, id);
      if (textView16 == null) {
        break missingId;
      }

      // Reached only when all lookups succeed; the root cast to RelativeLayout is the last check
      // that can fail.
      return new ActivityTraining2Binding((RelativeLayout) rootView, guideline3, tCalories, tData,
          tExerciseInfo, tExit, tNext, tPause, tProgressView, tProgressViewL, tSides, tSound,
          tStatus, tTime, tTimeFrom, tTimePassed, tTitle, tTop, tTrFrom, tVideo, tVideoImg, tVideoL,
          textView14, textView15, textView16);
    }
    // If every earlier ID is found and only textView16 is absent, id holds R.id.textView16, and
    // the message ends with a name of the form package:id/textView16.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception replaces any result, so callers never receive a binding with some fields left
    // null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
