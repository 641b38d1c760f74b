/*
 * Gives typed access to the 18 child views of the activity_training_starter2 layout, whose root
 * must be a ConstraintLayout. Both inflate methods end in bind. bind looks each id up in
 * declaration order and either builds a complete instance through the private constructor or
 * throws an exception naming the first id it could not find. Fields are final and set once, so an
 * instance never changes which views it points to.
 */
package taltelin.kegel.exercises.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import taltelin.kegel.exercises.R;

public final class ActivityTrainingStarter2Binding implements ViewBinding {
  /**
   * Exposed only through getRoot; bind obtains it by casting its argument after all child lookups
   * succeed.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as the AppCompat Toolbar, so the view under this id must be that class or a subclass, or
   * the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final Toolbar astToolbar;

  @NonNull
  public final ImageView astTopBg;

  /**
   * Held as a plain View, so only View methods are available on it without a further cast.
   */
  @NonNull
  public final View astTopView2;

  @NonNull
  public final ImageView astIcon;

  @NonNull
  public final TextView stProgram;

  @NonNull
  public final ImageView stHardWorkout;

  @NonNull
  public final TextView ats2AboutText;

  @NonNull
  public final TextView stActNum;

  @NonNull
  public final TextView stCalories;

  @NonNull
  public final TextView stLength;

  @NonNull
  public final TextView stPrepare;

  /**
   * stPrepareMinus, stPreparePlus, stRestMinus and stRestPlus are bound as ImageViews with no
   * listeners; any click handling, and any change to the stPrepare or stRest text, must be done by
   * the caller.
   */
  @NonNull
  public final ImageView stPrepareMinus;

  @NonNull
  public final ImageView stPreparePlus;

  @NonNull
  public final TextView stRest;

  @NonNull
  public final ImageView stRestMinus;

  @NonNull
  public final ImageView stRestPlus;

  /**
   * No adapter or layout manager is set here, so the caller must configure this list before it
   * displays items.
   */
  @NonNull
  public final RecyclerView stExercisesImgs;

  @NonNull
  public final TextView stStart;

  /**
   * Private, so bind is the only way to create an instance; it assigns without checking, since
   * bind has already rejected every null.
   */
  private ActivityTrainingStarter2Binding(@NonNull ConstraintLayout rootView, @NonNull Toolbar astToolbar, @NonNull ImageView astTopBg, @NonNull View astTopView2, @NonNull ImageView astIcon, @NonNull TextView stProgram, @NonNull ImageView stHardWorkout, @NonNull TextView ats2AboutText, @NonNull TextView stActNum, @NonNull TextView stCalories, @NonNull TextView stLength, @NonNull TextView stPrepare, @NonNull ImageView stPrepareMinus, @NonNull ImageView stPreparePlus, @NonNull TextView stRest, @NonNull ImageView stRestMinus, @NonNull ImageView stRestPlus, @NonNull RecyclerView stExercisesImgs, @NonNull TextView stStart) {
    this.rootView = rootView;
    this.astToolbar = astToolbar;
    this.astTopBg = astTopBg;
    this.astTopView2 = astTopView2;
    this.astIcon = astIcon;
    this.stProgram = stProgram;
    this.stHardWorkout = stHardWorkout;
    this.ats2AboutText = ats2AboutText;
    this.stActNum = stActNum;
    this.stCalories = stCalories;
    this.stLength = stLength;
    this.stPrepare = stPrepare;
    this.stPrepareMinus = stPrepareMinus;
    this.stPreparePlus = stPreparePlus;
    this.stRest = stRest;
    this.stRestMinus = stRestMinus;
    this.stRestPlus = stRestPlus;
    this.stExercisesImgs = stExercisesImgs;
    this.stStart = stStart;
  }

  /**
   * Returns the ConstraintLayout that bind received, narrowed from ViewBinding's View return type.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root receives no parent layout parameters and must be attached by
   * the caller.
   */
  @NonNull
  public static ActivityTrainingStarter2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTrainingStarter2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the returned view is the layout root; with true, the
    // inflater would return parent instead.
    View root = inflater.inflate(R.layout.activity_training_starter2, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws. The root is added
    // before bind runs, so it stays attached even if bind then throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any root whose subtree holds all 18 ids, whether it came from inflate or was inflated
   * elsewhere.
   */
  @NonNull
  public static ActivityTrainingStarter2Binding bind(@NonNull View rootView) {
    // Kept outside the labeled block so that after a break it still names the id that failed.
    int id;
    // A null lookup breaks out, skipping construction; normal completion happens only through the
    // return at the end.
    missingId: {
      id = R.id.astToolbar;
      // findChildViewById searches below rootView, not rootView itself, and returns null when the
      // id is absent.
      Toolbar astToolbar = ViewBindings.findChildViewById(rootView, id);
      if (astToolbar == null) {
        break missingId;
      }

      id = R.id.astTopBg;
      ImageView astTopBg = ViewBindings.findChildViewById(rootView, id);
      if (astTopBg == null) {
        break missingId;
      }

      id = R.id.astTopView2;
      View astTopView2 = ViewBindings.findChildViewById(rootView, id);
      if (astTopView2 == null) {
        break missingId;
      }

      id = R.id.astIcon;
      ImageView astIcon = ViewBindings.findChildViewById(rootView, id);
      if (astIcon == null) {
        break missingId;
      }

      id = R.id.stProgram;
      TextView stProgram = ViewBindings.findChildViewById(rootView, id);
      if (stProgram == null) {
        break missingId;
      }

      id = R.id.stHardWorkout;
      ImageView stHardWorkout = ViewBindings.findChildViewById(rootView, id);
      if (stHardWorkout == null) {
        break missingId;
      }

      id = R.id.ats2AboutText;
      TextView ats2AboutText = ViewBindings.findChildViewById(rootView, id);
      if (ats2AboutText == null) {
        break missingId;
      }

      id = R.id.stActNum;
      TextView stActNum = ViewBindings.findChildViewById(rootView, id);
      if (stActNum == null) {
        break missingId;
      }

      id = R.id.stCalories;
      TextView stCalories = ViewBindings.findChildViewById(rootView, id);
      if (stCalories == null) {
        break missingId;
      }

      id = R.id.stLength;
      TextView stLength = ViewBindings.findChildViewById(rootView, id);
      if (stLength == null) {
        break missingId;
      }

      id = R.id.stPrepare;
      TextView stPrepare = ViewBindings.findChildViewById(rootView, id);
      if (stPrepare == null) {
        break missingId;
      }

      id = R.id.stPrepareMinus;
      ImageView stPrepareMinus = ViewBindings.findChildViewById(rootView, id);
      if (stPrepareMinus == null) {
        break missingId;
      }

      id = R.id.stPreparePlus;
      ImageView stPreparePlus = ViewBindings.findChildViewById(rootView, id);
      if (stPreparePlus == null) {
        break missingId;
      }

      id = R.id.stRest;
      TextView stRest = ViewBindings.findChildViewById(rootView, id);
      if (stRest == null) {
        break missingId;
      }

      id = R.id.stRestMinus;
      ImageView stRestMinus = ViewBindings.findChildViewById(rootView, id);
      if (stRestMinus == null) {
        break missingId;
      }

      id = R.id.stRestPlus;
      ImageView stRestPlus = ViewBindings.findChildViewById(rootView, id);
      if (stRestPlus == null) {
        break missingId;
      }

      id = R.id.stExercisesImgs;
      RecyclerView stExercisesImgs = ViewBindings.findChildViewById(rootView, id);
      if (stExercisesImgs == null) {
        break missingId;
      }

      id = R.id.stStart;
      TextView stStart = ViewBindings.findChildViewById(rootView, id);
      if (stStart == null) {
        break missingId;
      }

      // The cast runs only after all 18 lookups have succeeded, so a non-ConstraintLayout root is
      // detected last.
      return new ActivityTrainingStarter2Binding((ConstraintLayout) rootView, astToolbar, astTopBg, astTopView2, astIcon, stProgram, stHardWorkout, ats2AboutText, stActNum, stCalories, stLength, stPrepare, stPrepareMinus, stPreparePlus, stRest, stRestMinus, stRestPlus, stExercisesImgs, stStart);
    }
    // Converts the failing id into its package:id/entry name. Example: if stRest is absent,
    // stRestMinus and later ids are never searched, and the message ends with that entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
