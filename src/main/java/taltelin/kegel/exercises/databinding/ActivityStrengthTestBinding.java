/*
 * Binds R.layout.activity_strength_test, a ConstraintLayout root holding eleven required views.
 * Among them are a StrengthProgressRing from the app's strength presentation package, an untyped
 * View, exit and info icons, and several text and container views. inflate builds the tree
 * detached, optionally attaches it, and calls bind. bind checks the ids in the order of the fields
 * and throws on the first missing one; otherwise the private constructor stores the views in final
 * fields.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import taltelin.kegel.exercises.R;
import taltelin.kegel.exercises.presentation.strength.StrengthProgressRing;

public final class ActivityStrengthTestBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout aStrCelebrate;

  @NonNull
  public final TextView aStrCelebrateText;

  /**
   * Declared as plain View, so any view class carrying this id satisfies bind.
   */
  @NonNull
  public final View aStrCircle;

  @NonNull
  public final TextView aStrCommand;

  @NonNull
  public final ImageView aStrExit;

  @NonNull
  public final ImageView aStrInfo;

  @NonNull
  public final ConstraintLayout aStrInfoL;

  @NonNull
  public final TextView aStrInfoText;

  /**
   * Typed as the app's own StrengthProgressRing; the view under this id must be that class, or its
   * subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final StrengthProgressRing aStrRing;

  @NonNull
  public final ConstraintLayout aStrStat;

  @NonNull
  public final TextView aStrStatTime;

  /**
   * Only bind calls this, so each field is a view that was found non-null under the same root.
   */
  private ActivityStrengthTestBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout aStrCelebrate, @NonNull TextView aStrCelebrateText,
      @NonNull View aStrCircle, @NonNull TextView aStrCommand, @NonNull ImageView aStrExit,
      @NonNull ImageView aStrInfo, @NonNull ConstraintLayout aStrInfoL,
      @NonNull TextView aStrInfoText, @NonNull StrengthProgressRing aStrRing,
      @NonNull ConstraintLayout aStrStat, @NonNull TextView aStrStatTime) {
    this.rootView = rootView;
    this.aStrCelebrate = aStrCelebrate;
    this.aStrCelebrateText = aStrCelebrateText;
    this.aStrCircle = aStrCircle;
    this.aStrCommand = aStrCommand;
    this.aStrExit = aStrExit;
    this.aStrInfo = aStrInfo;
    this.aStrInfoL = aStrInfoL;
    this.aStrInfoText = aStrInfoText;
    this.aStrRing = aStrRing;
    this.aStrStat = aStrStat;
    this.aStrStatTime = aStrStatTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStrengthTestBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, leaving the caller to place the returned
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStrengthTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind receives the layout root, not the parent that the
    // inflater would otherwise return.
    View root = inflater.inflate(R.layout.activity_strength_test, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStrengthTestBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out of the block with id holding the missing view's id.
    int id;
    // Eleven lookups in field order; the first one to return null leaves its id in id and jumps
    // past the constructor.
    missingId: {
      id = R.id.aStrCelebrate;
      LinearLayout aStrCelebrate = ViewBindings.findChildViewById(rootView, id);
      if (aStrCelebrate == null) {
        break missingId;
      }

      id = R.id.aStrCelebrateText;
      TextView aStrCelebrateText = ViewBindings.findChildViewById(rootView, id);
      if (aStrCelebrateText == null) {
        break missingId;
      }

      id = R.id.aStrCircle;
      View aStrCircle = ViewBindings.findChildViewById(rootView, id);
      if (aStrCircle == null) {
        break missingId;
      }

      id = R.id.aStrCommand;
      TextView aStrCommand = ViewBindings.findChildViewById(rootView, id);
      if (aStrCommand == null) {
        break missingId;
      }

      id = R.id.aStrExit;
      ImageView aStrExit = ViewBindings.findChildViewById(rootView, id);
      if (aStrExit == null) {
        break missingId;
      }

      id = R.id.aStrInfo;
      ImageView aStrInfo = ViewBindings.findChildViewById(rootView, id);
      if (aStrInfo == null) {
        break missingId;
      }

      id = R.id.aStrInfoL;
      ConstraintLayout aStrInfoL = ViewBindings.findChildViewById(rootView, id);
      if (aStrInfoL == null) {
        break missingId;
      }

      id = R.id.aStrInfoText;
      TextView aStrInfoText = ViewBindings.findChildViewById(rootView, id);
      if (aStrInfoText == null) {
        break missingId;
      }

      id = R.id.aStrRing;
      // The generic result is cast to StrengthProgressRing when assigned, so a different view type
      // under this id throws ClassCastException instead of the missing-view error.
      StrengthProgressRing aStrRing = ViewBindings.findChildViewById(rootView, id);
      if (aStrRing == null) {
        break missingId;
      }

      id = R.id.aStrStat;
      ConstraintLayout aStrStat = ViewBindings.findChildViewById(rootView, id);
      if (aStrStat == null) {
        break missingId;
      }

      id = R.id.aStrStatTime;
      TextView aStrStatTime = ViewBindings.findChildViewById(rootView, id);
      if (aStrStatTime == null) {
        break missingId;
      }

      // Runs only when all eleven views were found; the root must be a ConstraintLayout for this
      // cast to succeed.
      return new ActivityStrengthTestBinding((ConstraintLayout) rootView, aStrCelebrate,
          aStrCelebrateText, aStrCircle, aStrCommand, aStrExit, aStrInfo, aStrInfoL, aStrInfoText,
          aStrRing, aStrStat, aStrStatTime);
    }
    // Reached only by a break; the resource name of the failed id, in package:id/entry form, goes
    // into the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
