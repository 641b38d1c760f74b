/*
 * Gives typed access to the views of the activity_strength_test_completed layout. Callers either
 * inflate the layout through one of the inflate overloads or pass an already inflated root to
 * bind. Both paths end in bind, which finds fourteen child views by ID and hands them, with the
 * root, to the private constructor. The resulting object holds only final references, so it
 * reflects the view tree as it stood when bind ran and does no further lookups.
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
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import taltelin.kegel.exercises.R;

/**
 * Instances come only from bind, because the constructor is private; bind checks each public view
 * field for null before storing it.
 */
public final class ActivityStrengthTestCompletedBinding implements ViewBinding {
  /**
   * Root of the inflated tree, exposed only through getRoot from the ViewBinding interface.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView astcCompare;

  @NonNull
  public final TextView astcCompareAbs;

  @NonNull
  public final TextView astcCompareText;

  @NonNull
  public final TextView astcEstimate;

  @NonNull
  public final TextView astcEstimateNote;

  @NonNull
  public final ImageView astcImg;

  @NonNull
  public final TextView astcLevelChip;

  @NonNull
  public final TextView astcNextTierHint;

  @NonNull
  public final TextView astcNextTime;

  /**
   * Typed as SwitchCompat, so the view with this ID must be that class or a subclass, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final SwitchCompat astcRemindSwitch;

  @NonNull
  public final TextView astcRetry;

  @NonNull
  public final Button astcSave;

  @NonNull
  public final TextView astcTime;

  @NonNull
  public final TextView astcTitle;

  /**
   * Only stores references; the null and type checks have already happened in bind.
   */
  private ActivityStrengthTestCompletedBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView astcCompare, @NonNull TextView astcCompareAbs,
      @NonNull TextView astcCompareText, @NonNull TextView astcEstimate,
      @NonNull TextView astcEstimateNote, @NonNull ImageView astcImg,
      @NonNull TextView astcLevelChip, @NonNull TextView astcNextTierHint,
      @NonNull TextView astcNextTime, @NonNull SwitchCompat astcRemindSwitch,
      @NonNull TextView astcRetry, @NonNull Button astcSave, @NonNull TextView astcTime,
      @NonNull TextView astcTitle) {
    this.rootView = rootView;
    this.astcCompare = astcCompare;
    this.astcCompareAbs = astcCompareAbs;
    this.astcCompareText = astcCompareText;
    this.astcEstimate = astcEstimate;
    this.astcEstimateNote = astcEstimateNote;
    this.astcImg = astcImg;
    this.astcLevelChip = astcLevelChip;
    this.astcNextTierHint = astcNextTierHint;
    this.astcNextTime = astcNextTime;
    this.astcRemindSwitch = astcRemindSwitch;
    this.astcRetry = astcRetry;
    this.astcSave = astcSave;
    this.astcTime = astcTime;
    this.astcTitle = astcTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout attributes are not resolved against any
   * container, and the caller must attach getRoot to the screen itself.
   */
  @NonNull
  public static ActivityStrengthTestCompletedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStrengthTestCompletedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and the parent is passed only so the root gets
    // layout params made by that parent. With attach set to true, inflate would return the parent
    // instead of the layout root, and bind would then run on the wrong view.
    View root = inflater.inflate(R.layout.activity_strength_test_completed, parent, false);
    if (attachToParent) {
      // parent is nullable in the signature but must be non-null here; calling with attachToParent
      // true and a null parent throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStrengthTestCompletedBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Any break skips the return and falls through to the error path below, with id still holding
    // the ID that failed.
    missingId: {
      id = R.id.astcCompare;
      // findChildViewById searches rootView's children. Its generic result is cast to the declared
      // type at this assignment, so a view of the wrong class throws ClassCastException instead of
      // returning null.
      TextView astcCompare = ViewBindings.findChildViewById(rootView, id);
      if (astcCompare == null) {
        break missingId;
      }

      id = R.id.astcCompareAbs;
      TextView astcCompareAbs = ViewBindings.findChildViewById(rootView, id);
      if (astcCompareAbs == null) {
        break missingId;
      }

      id = R.id.astcCompareText;
      TextView astcCompareText = ViewBindings.findChildViewById(rootView, id);
      if (astcCompareText == null) {
        break missingId;
      }

      id = R.id.astcEstimate;
      TextView astcEstimate = ViewBindings.findChildViewById(rootView, id);
      if (astcEstimate == null) {
        break missingId;
      }

      id = R.id.astcEstimateNote;
      TextView astcEstimateNote = ViewBindings.findChildViewById(rootView, id);
      if (astcEstimateNote == null) {
        break missingId;
      }

      id = R.id.astcImg;
      ImageView astcImg = ViewBindings.findChildViewById(rootView, id);
      if (astcImg == null) {
        break missingId;
      }

      id = R.id.astcLevelChip;
      TextView astcLevelChip = ViewBindings.findChildViewById(rootView, id);
      if (astcLevelChip == null) {
        break missingId;
      }

      id = R.id.astcNextTierHint;
      TextView astcNextTierHint = ViewBindings.findChildViewById(rootView, id);
      if (astcNextTierHint == null) {
        break missingId;
      }

      id = R.id.astcNextTime;
      TextView astcNextTime = ViewBindings.findChildViewById(rootView, id);
      if (astcNextTime == null) {
        break missingId;
      }

      id = R.id.astcRemindSwitch;
      SwitchCompat astcRemindSwitch = ViewBindings.findChildViewById(rootView, id);
      if (astcRemindSwitch == null) {
        break missingId;
      }

      id = R.id.astcRetry;
      TextView astcRetry = ViewBindings.findChildViewById(rootView, id);
      if (astcRetry == null) {
        break missingId;
      }

      id = R.id.astcSave;
      Button astcSave = ViewBindings.findChildViewById(rootView, id);
      if (astcSave == null) {
        break missingId;
      }

      id = R.id.astcTime;
      TextView astcTime = ViewBindings.findChildViewById(rootView, id);
      if (astcTime == null) {
        break missingId;
      }

      id = R.id.astcTitle;
      TextView astcTitle = ViewBindings.findChildViewById(rootView, id);
      if (astcTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; bind on any other View type
      // throws ClassCastException, but only after all fourteen lookups succeed.
      return new ActivityStrengthTestCompletedBinding((ConstraintLayout) rootView, astcCompare,
          astcCompareAbs, astcCompareText, astcEstimate, astcEstimateNote, astcImg, astcLevelChip,
          astcNextTierHint, astcNextTime, astcRemindSwitch, astcRetry, astcSave, astcTime,
          astcTitle);
    }
    // getResourceName turns the failing ID into its full package:type/name form. For example, a
    // missing astcSave gives a name ending in id/astcSave, so the message points at the exact
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
