/*
 * Gives typed, final references to 25 views of the activity_breath layout, whose root is cast to
 * ConstraintLayout. inflate turns the layout into a view tree and passes its root to bind. bind
 * fetches each view by id in a fixed order and builds the binding only when every one is present;
 * otherwise it throws NullPointerException naming the first absent id. Three fields use this app's
 * own view classes BProgress, BProgressCycles and CountDown. Every field is assigned once in the
 * private constructor, which only bind calls, so no field of a returned binding is null.
 */
package taltelin.kegel.exercises.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import taltelin.kegel.exercises.R;
import taltelin.kegel.exercises.classes.breath.BProgress;
import taltelin.kegel.exercises.classes.breath.BProgressCycles;
import taltelin.kegel.exercises.classes.breath.CountDown;

public final class ActivityBreathBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialToolbar aTrainToolbar;

  @NonNull
  public final AppBarLayout aTrainToolbarL;

  @NonNull
  public final ImageView abtPause;

  @NonNull
  public final BProgress atBProgress;

  @NonNull
  public final BProgressCycles atBProgressCycles;

  /**
   * A ConstraintLayout nested inside the tree, separate from rootView; it is found by id like any
   * other child.
   */
  @NonNull
  public final ConstraintLayout atBottomBar;

  @NonNull
  public final ImageView atBreathType;

  @NonNull
  public final CountDown atCountDownProcess;

  @NonNull
  public final ImageView atCountDownProcessInner;

  @NonNull
  public final TextView atCountDownText;

  @NonNull
  public final TextView atCountDownTime;

  @NonNull
  public final TextView atCycleT;

  /**
   * Group is a ConstraintLayout helper: setting its visibility applies to every view it
   * references, so this field and atGroupWorking can switch whole sets of views at once.
   */
  @NonNull
  public final Group atGroupCountDown;

  @NonNull
  public final Group atGroupWorking;

  @NonNull
  public final TextView atInstructions;

  @NonNull
  public final TextView atInstructions2;

  @NonNull
  public final ScrollView atSplashScreenL;

  @NonNull
  public final ImageView atSplashScreenStart;

  @NonNull
  public final TextView atSplashScreenText;

  @NonNull
  public final TextView atSplashScreenTitle;

  @NonNull
  public final LinearLayout atTimeColumn;

  @NonNull
  public final TextView atTimePassed;

  @NonNull
  public final TextView atTimeT;

  @NonNull
  public final TextView atTimer;

  @NonNull
  public final FrameLayout atTopView;

  /**
   * Parameter order must stay aligned with the call at the end of bind. Many neighbours share a
   * type (ten TextViews, four ImageViews), so swapping two of them would still compile but bind
   * the wrong widgets.
   */
  private ActivityBreathBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialToolbar aTrainToolbar, @NonNull AppBarLayout aTrainToolbarL,
      @NonNull ImageView abtPause, @NonNull BProgress atBProgress,
      @NonNull BProgressCycles atBProgressCycles, @NonNull ConstraintLayout atBottomBar,
      @NonNull ImageView atBreathType, @NonNull CountDown atCountDownProcess,
      @NonNull ImageView atCountDownProcessInner, @NonNull TextView atCountDownText,
      @NonNull TextView atCountDownTime, @NonNull TextView atCycleT,
      @NonNull Group atGroupCountDown, @NonNull Group atGroupWorking,
      @NonNull TextView atInstructions, @NonNull TextView atInstructions2,
      @NonNull ScrollView atSplashScreenL, @NonNull ImageView atSplashScreenStart,
      @NonNull TextView atSplashScreenText, @NonNull TextView atSplashScreenTitle,
      @NonNull LinearLayout atTimeColumn, @NonNull TextView atTimePassed,
      @NonNull TextView atTimeT, @NonNull TextView atTimer, @NonNull FrameLayout atTopView) {
    this.rootView = rootView;
    this.aTrainToolbar = aTrainToolbar;
    this.aTrainToolbarL = aTrainToolbarL;
    this.abtPause = abtPause;
    this.atBProgress = atBProgress;
    this.atBProgressCycles = atBProgressCycles;
    this.atBottomBar = atBottomBar;
    this.atBreathType = atBreathType;
    this.atCountDownProcess = atCountDownProcess;
    this.atCountDownProcessInner = atCountDownProcessInner;
    this.atCountDownText = atCountDownText;
    this.atCountDownTime = atCountDownTime;
    this.atCycleT = atCycleT;
    this.atGroupCountDown = atGroupCountDown;
    this.atGroupWorking = atGroupWorking;
    this.atInstructions = atInstructions;
    this.atInstructions2 = atInstructions2;
    this.atSplashScreenL = atSplashScreenL;
    this.atSplashScreenStart = atSplashScreenStart;
    this.atSplashScreenText = atSplashScreenText;
    this.atSplashScreenTitle = atSplashScreenTitle;
    this.atTimeColumn = atTimeColumn;
    this.atTimePassed = atTimePassed;
    this.atTimeT = atTimeT;
    this.atTimer = atTimer;
    this.atTopView = atTopView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBreathBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout params are not resolved against any container and the
    // tree is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBreathBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, because with true LayoutInflater would return parent instead
    // of the layout root, and bind would then search the wrong view. parent is still passed so the
    // root gets layout params suited to it.
    View root = inflater.inflate(R.layout.activity_breath, parent, false);
    // When attaching, parent must be non-null; a null parent throws NullPointerException on
    // addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBreathBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's resource id.
    int id;
    missingId: {
      // Ids are checked in the character-code order of their names (uppercase before lowercase, so
      // aTrainToolbar precedes abtPause), not in layout order. For example, if both abtPause and
      // atTimer are absent, the exception names abtPause.
      id = R.id.aTrainToolbar;
      // findChildViewById searches the views below rootView, so the root's own id never satisfies
      // a lookup.
      MaterialToolbar aTrainToolbar = ViewBindings.findChildViewById(rootView, id);
      if (aTrainToolbar == null) {
        break missingId;
      }

      id = R.id.aTrainToolbarL;
      AppBarLayout aTrainToolbarL = ViewBindings.findChildViewById(rootView, id);
      if (aTrainToolbarL == null) {
        break missingId;
      }

      id = R.id.abtPause;
      ImageView abtPause = ViewBindings.findChildViewById(rootView, id);
      if (abtPause == null) {
        break missingId;
      }

      id = R.id.atBProgress;
      // The generic lookup infers BProgress from the assignment, so a view with this id but of
      // another class throws ClassCastException instead of yielding null.
      BProgress atBProgress = ViewBindings.findChildViewById(rootView, id);
      if (atBProgress == null) {
        break missingId;
      }

      id = R.id.atBProgressCycles;
      BProgressCycles atBProgressCycles = ViewBindings.findChildViewById(rootView, id);
      if (atBProgressCycles == null) {
        break missingId;
      }

      id = R.id.atBottomBar;
      ConstraintLayout atBottomBar = ViewBindings.findChildViewById(rootView, id);
      if (atBottomBar == null) {
        break missingId;
      }

      id = R.id.atBreathType;
      ImageView atBreathType = ViewBindings.findChildViewById(rootView, id);
      if (atBreathType == null) {
        break missingId;
      }

      id = R.id.atCountDownProcess;
      CountDown atCountDownProcess = ViewBindings.findChildViewById(rootView, id);
      if (atCountDownProcess == null) {
        break missingId;
      }

      id = R.id.atCountDownProcessInner;
      ImageView atCountDownProcessInner = ViewBindings.findChildViewById(rootView, id);
      if (atCountDownProcessInner == null) {
        break missingId;
      }

      id = R.id.atCountDownText;
      TextView atCountDownText = ViewBindings.findChildViewById(rootView, id);
      if (atCountDownText == null) {
        break missingId;
      }

      id = R.id.atCountDownTime;
      TextView atCountDownTime = ViewBindings.findChildViewById(rootView, id);
      if (atCountDownTime == null) {
        break missingId;
      }

      id = R.id.atCycleT;
      TextView atCycleT = ViewBindings.findChildViewById(rootView, id);
      if (atCycleT == null) {
        break missingId;
      }

      id = R.id.atGroupCountDown;
      // Group helpers sit in the hierarchy as views, so they are found and required like any
      // widget; a layout without them fails binding.
      Group atGroupCountDown = ViewBindings.findChildViewById(rootView, id);
      if (atGroupCountDown == null) {
        break missingId;
      }

      id = R.id.atGroupWorking;
      Group atGroupWorking = ViewBindings.findChildViewById(rootView, id);
      if (atGroupWorking == null) {
        break missingId;
      }

      id = R.id.atInstructions;
      TextView atInstructions = ViewBindings.findChildViewById(rootView, id);
      if (atInstructions == null) {
        break missingId;
      }

      id = R.id.atInstructions2;
      TextView atInstructions2 = ViewBindings.findChildViewById(rootView, id);
      if (atInstructions2 == null) {
        break missingId;
      }

      id = R.id.atSplashScreenL;
      ScrollView atSplashScreenL = ViewBindings.findChildViewById(rootView, id);
      if (atSplashScreenL == null) {
        break missingId;
      }

      id = R.id.atSplashScreenStart;
      ImageView atSplashScreenStart = ViewBindings.findChildViewById(rootView, id);
      if (atSplashScreenStart == null) {
        break missingId;
      }

      id = R.id.atSplashScreenText;
      TextView atSplashScreenText = ViewBindings.findChildViewById(rootView, id);
      if (atSplashScreenText == null) {
        break missingId;
      }

      id = R.id.atSplashScreenTitle;
      TextView atSplashScreenTitle = ViewBindings.findChildViewById(rootView, id);
      if (atSplashScreenTitle == null) {
        break missingId;
      }

      id = R.id.atTimeColumn;
      LinearLayout atTimeColumn = ViewBindings.findChildViewById(rootView, id);
      if (atTimeColumn == null) {
        break missingId;
      }

      id = R.id.atTimePassed;
      TextView atTimePassed = ViewBindings.findChildViewById(rootView, id);
      if (atTimePassed == null) {
        break missingId;
      }

      id = R.id.atTimeT;
      TextView atTimeT = ViewBindings.findChildViewById(rootView, id);
      if (atTimeT == null) {
        break missingId;
      }

      id = R.id.atTimer;
      TextView atTimer = ViewBindings.findChildViewById(rootView, id);
      if (atTimer == null) {
        break missingId;
      }

      // Last check: reaching the constructor below means all 25 lookups returned non-null views.
      id = R.id.atTopView;
      FrameLayout atTopView = ViewBindings.findChildViewById(rootView, id);
      if (atTopView == null) {
        break missingId;
      }

      // The root's type is not checked with the ids, so a non-ConstraintLayout root throws
      // ClassCastException here rather than the missing-view error.
      return new ActivityBreathBinding((ConstraintLayout) rootView, aTrainToolbar, aTrainToolbarL,
          abtPause, atBProgress, atBProgressCycles, atBottomBar, atBreathType, atCountDownProcess,
          atCountDownProcessInner, atCountDownText, atCountDownTime, atCycleT, atGroupCountDown,
          atGroupWorking, atInstructions, atInstructions2, atSplashScreenL, atSplashScreenStart,
          atSplashScreenText, atSplashScreenTitle, atTimeColumn, atTimePassed, atTimeT, atTimer,
          atTopView);
    }
    // If several views are missing, only the first in lookup order is named. The name has
    // package:type/entry form, for example "taltelin.kegel.exercises:id/aTrainToolbar".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
