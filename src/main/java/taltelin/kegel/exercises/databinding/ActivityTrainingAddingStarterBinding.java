/*
 * Ties the views of the activity_training_adding_starter layout to typed final fields, so callers
 * reach them without repeated lookups. Both inflate overloads inflate the layout and hand the
 * resulting root to bind. bind looks up thirty-one child ids one after another and calls the
 * private constructor only when every lookup succeeds. A caller that already holds an inflated
 * view can call bind directly. A missing id makes bind throw rather than return a partial binding,
 * and the root of the view must be a ConstraintLayout because bind casts it to that type.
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
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import taltelin.kegel.exercises.R;
import taltelin.kegel.exercises.helpers.Blurer;

/**
 * Every field is final and set once in the constructor, so a binding keeps referring to the views
 * it was built from even if the hierarchy later changes.
 */
public final class ActivityTrainingAddingStarterBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; its type matches the cast that bind applies to
   * the view it receives.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView astIcon;

  @NonNull
  public final NestedScrollView astScroll;

  @NonNull
  public final Toolbar astToolbar;

  @NonNull
  public final ImageView astTopBg;

  /**
   * Declared as plain View, so a view of any class carrying this id satisfies the lookup, and only
   * View methods are available without a cast.
   */
  @NonNull
  public final View astTopView2;

  @NonNull
  public final LinearLayout atasParentL;

  @NonNull
  public final ImageView atasSettingsArrow;

  @NonNull
  public final LinearLayout atasSettingsContent;

  @NonNull
  public final LinearLayout atasSettingsHeader;

  @NonNull
  public final TextView ats2AboutT;

  @NonNull
  public final TextView ats2AboutText;

  @NonNull
  public final MaterialTextView stActNum;

  @NonNull
  public final TextView stActNumText;

  @NonNull
  public final RecyclerView stExercisesImgs;

  /**
   * The lookup result is cast to Blurer when it is assigned in bind, so the view with this id must
   * be a Blurer or a subclass of it.
   */
  @NonNull
  public final Blurer stExercisesImgsPro;

  @NonNull
  public final MaterialTextView stExercisesProText;

  @NonNull
  public final ImageView stHardWorkout;

  @NonNull
  public final MaterialTextView stLength;

  @NonNull
  public final TextView stPrepare;

  @NonNull
  public final ImageView stPrepareMinus;

  @NonNull
  public final ImageView stPreparePlus;

  @NonNull
  public final TextView stProgram;

  @NonNull
  public final TextView stRest;

  @NonNull
  public final ImageView stRestMinus;

  @NonNull
  public final ImageView stRestPlus;

  @NonNull
  public final LinearLayout stStart;

  @NonNull
  public final MaterialTextView stStartText;

  @NonNull
  public final MaterialTextView stTag1;

  @NonNull
  public final MaterialTextView stTag2;

  @NonNull
  public final MaterialTextView stTag3;

  @NonNull
  public final Flow stTagsFlow;

  /**
   * Private, so bind is the only way to get an instance, and bind calls it only after all
   * thirty-one lookups have returned non-null views; the argument order must match the call in
   * bind exactly.
   */
  private ActivityTrainingAddingStarterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView astIcon, @NonNull NestedScrollView astScroll,
      @NonNull Toolbar astToolbar, @NonNull ImageView astTopBg, @NonNull View astTopView2,
      @NonNull LinearLayout atasParentL, @NonNull ImageView atasSettingsArrow,
      @NonNull LinearLayout atasSettingsContent, @NonNull LinearLayout atasSettingsHeader,
      @NonNull TextView ats2AboutT, @NonNull TextView ats2AboutText,
      @NonNull MaterialTextView stActNum, @NonNull TextView stActNumText,
      @NonNull RecyclerView stExercisesImgs, @NonNull Blurer stExercisesImgsPro,
      @NonNull MaterialTextView stExercisesProText, @NonNull ImageView stHardWorkout,
      @NonNull MaterialTextView stLength, @NonNull TextView stPrepare,
      @NonNull ImageView stPrepareMinus, @NonNull ImageView stPreparePlus,
      @NonNull TextView stProgram, @NonNull TextView stRest, @NonNull ImageView stRestMinus,
      @NonNull ImageView stRestPlus, @NonNull LinearLayout stStart,
      @NonNull MaterialTextView stStartText, @NonNull MaterialTextView stTag1,
      @NonNull MaterialTextView stTag2, @NonNull MaterialTextView stTag3,
      @NonNull Flow stTagsFlow) {
    this.rootView = rootView;
    this.astIcon = astIcon;
    this.astScroll = astScroll;
    this.astToolbar = astToolbar;
    this.astTopBg = astTopBg;
    this.astTopView2 = astTopView2;
    this.atasParentL = atasParentL;
    this.atasSettingsArrow = atasSettingsArrow;
    this.atasSettingsContent = atasSettingsContent;
    this.atasSettingsHeader = atasSettingsHeader;
    this.ats2AboutT = ats2AboutT;
    this.ats2AboutText = ats2AboutText;
    this.stActNum = stActNum;
    this.stActNumText = stActNumText;
    this.stExercisesImgs = stExercisesImgs;
    this.stExercisesImgsPro = stExercisesImgsPro;
    this.stExercisesProText = stExercisesProText;
    this.stHardWorkout = stHardWorkout;
    this.stLength = stLength;
    this.stPrepare = stPrepare;
    this.stPrepareMinus = stPrepareMinus;
    this.stPreparePlus = stPreparePlus;
    this.stProgram = stProgram;
    this.stRest = stRest;
    this.stRestMinus = stRestMinus;
    this.stRestPlus = stRestPlus;
    this.stStart = stStart;
    this.stStartText = stStartText;
    this.stTag1 = stTag1;
    this.stTag2 = stTag2;
    this.stTag3 = stTag3;
    this.stTagsFlow = stTagsFlow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same view that was passed to bind, on every call.
    return rootView;
  }

  @NonNull
  public static ActivityTrainingAddingStarterBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the root gets no layout params from a parent and the
    // caller must add it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTrainingAddingStarterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater build layout params from the
    // parent while leaving the view unattached; with true the inflater would return the parent
    // instead, and bind would then search the wrong root.
    View root = inflater.inflate(R.layout.activity_training_adding_starter, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; a null parent with true throws
      // NullPointerException here, before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTrainingAddingStarterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // The lookups run in field order and stop at the first failure, so if both stTag1 and stTag3
    // are absent, only stTag1 is reported.
    missingId: {
      id = R.id.astIcon;
      // findChildViewById searches the descendants of rootView, not rootView itself. Its generic
      // result is cast to ImageView at this assignment, so a view of an unrelated class with this
      // id throws ClassCastException instead of breaking out of the block.
      ImageView astIcon = ViewBindings.findChildViewById(rootView, id);
      if (astIcon == null) {
        break missingId;
      }

      id = R.id.astScroll;
      NestedScrollView astScroll = ViewBindings.findChildViewById(rootView, id);
      if (astScroll == null) {
        break missingId;
      }

      id = R.id.astToolbar;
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
      // Because the local is a plain View, any view class with this id passes; only a missing id
      // breaks out.
      View astTopView2 = ViewBindings.findChildViewById(rootView, id);
      if (astTopView2 == null) {
        break missingId;
      }

      id = R.id.atasParentL;
      LinearLayout atasParentL = ViewBindings.findChildViewById(rootView, id);
      if (atasParentL == null) {
        break missingId;
      }

      id = R.id.atasSettingsArrow;
      ImageView atasSettingsArrow = ViewBindings.findChildViewById(rootView, id);
      if (atasSettingsArrow == null) {
        break missingId;
      }

      id = R.id.atasSettingsContent;
      LinearLayout atasSettingsContent = ViewBindings.findChildViewById(rootView, id);
      if (atasSettingsContent == null) {
        break missingId;
      }

      id = R.id.atasSettingsHeader;
      LinearLayout atasSettingsHeader = ViewBindings.findChildViewById(rootView, id);
      if (atasSettingsHeader == null) {
        break missingId;
      }

      id = R.id.ats2AboutT;
      TextView ats2AboutT = ViewBindings.findChildViewById(rootView, id);
      if (ats2AboutT == null) {
        break missingId;
      }

      id = R.id.ats2AboutText;
      TextView ats2AboutText = ViewBindings.findChildViewById(rootView, id);
      if (ats2AboutText == null) {
        break missingId;
      }

      id = R.id.stActNum;
      MaterialTextView stActNum = ViewBindings.findChildViewById(rootView, id);
      if (stActNum == null) {
        break missingId;
      }

      id = R.id.stActNumText;
      TextView stActNumText = ViewBindings.findChildViewById(rootView, id);
      if (stActNumText == null) {
        break missingId;
      }

      id = R.id.stExercisesImgs;
      RecyclerView stExercisesImgs = ViewBindings.findChildViewById(rootView, id);
      if (stExercisesImgs == null) {
        break missingId;
      }

      id = R.id.stExercisesImgsPro;
      // A view with this id that is not a Blurer fails with ClassCastException here, not with the
      // missing-view exception below.
      Blurer stExercisesImgsPro = ViewBindings.findChildViewById(rootView, id);
      if (stExercisesImgsPro == null) {
        break missingId;
      }

      id = R.id.stExercisesProText;
      MaterialTextView stExercisesProText = ViewBindings.findChildViewById(rootView, id);
      if (stExercisesProText == null) {
        break missingId;
      }

      id = R.id.stHardWorkout;
      ImageView stHardWorkout = ViewBindings.findChildViewById(rootView, id);
      if (stHardWorkout == null) {
        break missingId;
      }

      id = R.id.stLength;
      MaterialTextView stLength = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.stProgram;
      TextView stProgram = ViewBindings.findChildViewById(rootView, id);
      if (stProgram == null) {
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

      id = R.id.stStart;
      LinearLayout stStart = ViewBindings.findChildViewById(rootView, id);
      if (stStart == null) {
        break missingId;
      }

      id = R.id.stStartText;
      MaterialTextView stStartText = ViewBindings.findChildViewById(rootView, id);
      if (stStartText == null) {
        break missingId;
      }

      id = R.id.stTag1;
      MaterialTextView stTag1 = ViewBindings.findChildViewById(rootView, id);
      if (stTag1 == null) {
        break missingId;
      }

      id = R.id.stTag2;
      MaterialTextView stTag2 = ViewBindings.findChildViewById(rootView, id);
      if (stTag2 == null) {
        break missingId;
      }

      id = R.id.stTag3;
      MaterialTextView stTag3 = ViewBindings.findChildViewById(rootView, id);
      if (stTag3 == null) {
        break missingId;
      }

      id = R.id.stTagsFlow;
      Flow stTagsFlow = ViewBindings.findChildViewById(rootView, id);
      if (stTagsFlow == null) {
        break missingId;
      }

      // Reached only after every lookup has succeeded. The cast requires the root passed to bind
      // to be a ConstraintLayout; any other root type throws ClassCastException even though all
      // children were found.
      return new ActivityTrainingAddingStarterBinding((ConstraintLayout) rootView, astIcon,
          astScroll, astToolbar, astTopBg, astTopView2, atasParentL, atasSettingsArrow,
          atasSettingsContent, atasSettingsHeader, ats2AboutT, ats2AboutText, stActNum, stActNumText,
          stExercisesImgs, stExercisesImgsPro, stExercisesProText, stHardWorkout, stLength,
          stPrepare, stPrepareMinus, stPreparePlus, stProgram, stRest, stRestMinus, stRestPlus,
          stStart, stStartText, stTag1, stTag2, stTag3, stTagsFlow);
    }
    // id still holds the value set just before the failed lookup. For example, if astScroll is
    // absent, id equals R.id.astScroll and getResourceName yields a name in package:type/entry
    // form, here taltelin.kegel.exercises:id/astScroll.
    String missingId = rootView.getResources().getResourceName(id);
    // The message becomes, for that example, Missing required view with ID:
    // taltelin.kegel.exercises:id/astScroll; the exception is unchecked, so an uncaught layout
    // mismatch ends the calling code.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
