/*
 * Binds the views of the activity_greetings_end layout into one object, so callers reach each view
 * through a typed final field instead of repeated id lookups. Callers start with one of the
 * inflate methods, which inflate the layout and hand its root to bind, or they call bind directly
 * on a root that is already inflated. bind looks up every required id in a fixed order and then
 * either builds the object through the private constructor or throws, naming the first id it could
 * not find. The instance keeps no state beyond these view references, and getRoot hands back the
 * root ConstraintLayout for the caller to attach or show.
 */
package taltelin.kegel.exercises.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import taltelin.kegel.exercises.R;
import taltelin.kegel.exercises.classes.progress.TrainProgress;

public final class ActivityGreetingsEndBinding implements ViewBinding {
  /**
   * Root of the inflated layout. It is kept private and reached only through getRoot. Its type is
   * ConstraintLayout because bind casts the root view to that class before storing it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every view field from here down is final and non-null. bind assigns a field only after its
   * lookup has found a view, so code using the binding never needs a null check on these fields.
   */
  @NonNull
  public final TextView ObEndFeature1Text;

  @NonNull
  public final TextView ObEndFeature2Text;

  /**
   * Declared as MaterialTextView while its sibling fields are plain TextView. The view at this id
   * must therefore be that class or a subclass, or the lookup in bind fails with a
   * ClassCastException.
   */
  @NonNull
  public final MaterialTextView ObEndFeature3;

  @NonNull
  public final TextView ObEndFeature3Text;

  @NonNull
  public final Button agEndNext;

  /**
   * Typed as plain View, so any view class at this id is accepted. The binding exposes only the
   * View methods for it.
   */
  @NonNull
  public final View agEndNextLayer;

  @NonNull
  public final ShapeableImageView ivBottomCenterBeige;

  @NonNull
  public final ShapeableImageView ivBottomLeftBlue;

  @NonNull
  public final ShapeableImageView ivBottomRightBlonde;

  @NonNull
  public final ShapeableImageView ivCenterBlack;

  @NonNull
  public final ShapeableImageView ivTinyLeft;

  @NonNull
  public final ShapeableImageView ivTinyRight;

  @NonNull
  public final ShapeableImageView ivTopRightOrange;

  @NonNull
  public final ShapeableImageView ivYellowMid;

  /**
   * The binding only holds this RecyclerView. Any adapter or layout manager has to be set by the
   * code that uses the binding.
   */
  @NonNull
  public final RecyclerView obEndCal;

  /**
   * Held as the app's TrainProgress class, so callers can use that class's own methods without a
   * cast.
   */
  @NonNull
  public final TrainProgress obEndCountdown;

  @NonNull
  public final ConstraintLayout obEndFeaturesBlock;

  @NonNull
  public final ImageView obEndFeaturesImg1;

  @NonNull
  public final TextView obEndFeaturesImg1Text;

  @NonNull
  public final ImageView obEndFeaturesImg2;

  @NonNull
  public final ImageView obEndFeaturesImg3;

  @NonNull
  public final TextView obEndFeaturesImg3Text;

  @NonNull
  public final ImageView obEndFeaturesImg4;

  @NonNull
  public final TextView obEndFeaturesTitle;

  @NonNull
  public final LinearLayout obEndFocus;

  @NonNull
  public final LinearLayout obEndFocusList;

  @NonNull
  public final TextView obEndGoals;

  @NonNull
  public final ConstraintLayout obEndPeopleL;

  @NonNull
  public final ConstraintLayout obEndPrepare;

  @NonNull
  public final TextView obEndProgressNumber;

  @NonNull
  public final ImageView obEndProof1;

  @NonNull
  public final MaterialTextView obEndProof2;

  @NonNull
  public final MaterialTextView obEndProof3;

  @NonNull
  public final TextView obEndProofTitle;

  @NonNull
  public final ConstraintLayout obEndPros;

  /**
   * obEndProsL11 through obEndProsL33 come in groups of three. Each group is an ImageView followed
   * by two TextViews.
   */
  @NonNull
  public final ImageView obEndProsL11;

  @NonNull
  public final TextView obEndProsL12;

  @NonNull
  public final TextView obEndProsL13;

  @NonNull
  public final ImageView obEndProsL21;

  @NonNull
  public final TextView obEndProsL22;

  @NonNull
  public final TextView obEndProsL23;

  @NonNull
  public final ImageView obEndProsL31;

  @NonNull
  public final TextView obEndProsL32;

  @NonNull
  public final TextView obEndProsL33;

  @NonNull
  public final NestedScrollView obEndReady;

  @NonNull
  public final LinearLayout obEndSchedule;

  @NonNull
  public final ConstraintLayout obEndTopL;

  @NonNull
  public final ImageView obPerson;

  /**
   * Last field and last lookup in bind. It is reported as missing only when every earlier view was
   * found.
   */
  @NonNull
  public final TextView onEndTitle;

  /**
   * Only bind calls this private constructor, and it does so after every lookup has succeeded, so
   * each argument is non-null and the fields never change afterwards. The parameters follow field
   * order. Many of them share a type (TextView, ImageView), so swapping two arguments in the call
   * would still compile but would bind the wrong views.
   */
  private ActivityGreetingsEndBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView ObEndFeature1Text, @NonNull TextView ObEndFeature2Text,
      @NonNull MaterialTextView ObEndFeature3, @NonNull TextView ObEndFeature3Text,
      @NonNull Button agEndNext, @NonNull View agEndNextLayer,
      @NonNull ShapeableImageView ivBottomCenterBeige,
      @NonNull ShapeableImageView ivBottomLeftBlue,
      @NonNull ShapeableImageView ivBottomRightBlonde,
      @NonNull ShapeableImageView ivCenterBlack, @NonNull ShapeableImageView ivTinyLeft,
      @NonNull ShapeableImageView ivTinyRight, @NonNull ShapeableImageView ivTopRightOrange,
      @NonNull ShapeableImageView ivYellowMid, @NonNull RecyclerView obEndCal,
      @NonNull TrainProgress obEndCountdown, @NonNull ConstraintLayout obEndFeaturesBlock,
      @NonNull ImageView obEndFeaturesImg1, @NonNull TextView obEndFeaturesImg1Text,
      @NonNull ImageView obEndFeaturesImg2, @NonNull ImageView obEndFeaturesImg3,
      @NonNull TextView obEndFeaturesImg3Text, @NonNull ImageView obEndFeaturesImg4,
      @NonNull TextView obEndFeaturesTitle, @NonNull LinearLayout obEndFocus,
      @NonNull LinearLayout obEndFocusList, @NonNull TextView obEndGoals,
      @NonNull ConstraintLayout obEndPeopleL, @NonNull ConstraintLayout obEndPrepare,
      @NonNull TextView obEndProgressNumber, @NonNull ImageView obEndProof1,
      @NonNull MaterialTextView obEndProof2, @NonNull MaterialTextView obEndProof3,
      @NonNull TextView obEndProofTitle, @NonNull ConstraintLayout obEndPros,
      @NonNull ImageView obEndProsL11, @NonNull TextView obEndProsL12,
      @NonNull TextView obEndProsL13, @NonNull ImageView obEndProsL21,
      @NonNull TextView obEndProsL22, @NonNull TextView obEndProsL23,
      @NonNull ImageView obEndProsL31, @NonNull TextView obEndProsL32,
      @NonNull TextView obEndProsL33, @NonNull NestedScrollView obEndReady,
      @NonNull LinearLayout obEndSchedule, @NonNull ConstraintLayout obEndTopL,
      @NonNull ImageView obPerson, @NonNull TextView onEndTitle) {
    this.rootView = rootView;
    this.ObEndFeature1Text = ObEndFeature1Text;
    this.ObEndFeature2Text = ObEndFeature2Text;
    this.ObEndFeature3 = ObEndFeature3;
    this.ObEndFeature3Text = ObEndFeature3Text;
    this.agEndNext = agEndNext;
    this.agEndNextLayer = agEndNextLayer;
    this.ivBottomCenterBeige = ivBottomCenterBeige;
    this.ivBottomLeftBlue = ivBottomLeftBlue;
    this.ivBottomRightBlonde = ivBottomRightBlonde;
    this.ivCenterBlack = ivCenterBlack;
    this.ivTinyLeft = ivTinyLeft;
    this.ivTinyRight = ivTinyRight;
    this.ivTopRightOrange = ivTopRightOrange;
    this.ivYellowMid = ivYellowMid;
    this.obEndCal = obEndCal;
    this.obEndCountdown = obEndCountdown;
    this.obEndFeaturesBlock = obEndFeaturesBlock;
    this.obEndFeaturesImg1 = obEndFeaturesImg1;
    this.obEndFeaturesImg1Text = obEndFeaturesImg1Text;
    this.obEndFeaturesImg2 = obEndFeaturesImg2;
    this.obEndFeaturesImg3 = obEndFeaturesImg3;
    this.obEndFeaturesImg3Text = obEndFeaturesImg3Text;
    this.obEndFeaturesImg4 = obEndFeaturesImg4;
    this.obEndFeaturesTitle = obEndFeaturesTitle;
    this.obEndFocus = obEndFocus;
    this.obEndFocusList = obEndFocusList;
    this.obEndGoals = obEndGoals;
    this.obEndPeopleL = obEndPeopleL;
    this.obEndPrepare = obEndPrepare;
    this.obEndProgressNumber = obEndProgressNumber;
    this.obEndProof1 = obEndProof1;
    this.obEndProof2 = obEndProof2;
    this.obEndProof3 = obEndProof3;
    this.obEndProofTitle = obEndProofTitle;
    this.obEndPros = obEndPros;
    this.obEndProsL11 = obEndProsL11;
    this.obEndProsL12 = obEndProsL12;
    this.obEndProsL13 = obEndProsL13;
    this.obEndProsL21 = obEndProsL21;
    this.obEndProsL22 = obEndProsL22;
    this.obEndProsL23 = obEndProsL23;
    this.obEndProsL31 = obEndProsL31;
    this.obEndProsL32 = obEndProsL32;
    this.obEndProsL33 = obEndProsL33;
    this.obEndReady = obEndReady;
    this.obEndSchedule = obEndSchedule;
    this.obEndTopL = obEndTopL;
    this.obPerson = obPerson;
    this.onEndTitle = onEndTitle;
  }

  /**
   * Narrows the View return type of ViewBinding.getRoot to ConstraintLayout, so callers get the
   * layout root without a cast. It is the same view object that was passed to bind.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching. With a null parent the inflater has nothing to
   * build layout params from, so the root's own layout_ attributes are not applied until something
   * adds the root to a parent. Use this overload when the caller places the root itself.
   */
  @NonNull
  public static ActivityGreetingsEndBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to the inflater only so the root gets layout params that match it.
   * Attaching is done here with addView rather than by the inflater. When attachToParent is true
   * the parent must be non-null, because addView is called on it directly.
   */
  @NonNull
  public static ActivityGreetingsEndBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than the
    // parent. That is the view bind needs, since bind casts it to ConstraintLayout and searches
    // beneath it.
    View root = inflater.inflate(R.layout.activity_greetings_end, parent, false);
    if (attachToParent) {
      // The root is added before bind runs. If bind then throws for a missing view, the root stays
      // in the parent anyway.
      parent.addView(root);
    }
    // Either overload ends here, so a missing or wrongly typed view surfaces to the inflate caller
    // as an exception from bind.
    return bind(root);
  }

  /**
   * Looks up each field's id among rootView's descendants in field order, and builds the binding
   * once all of them are found. A view of the wrong class at an id throws ClassCastException at
   * that lookup. A rootView that is not a ConstraintLayout throws the same, but only at the final
   * cast, after every child has been found. Calling bind again on the same root gives a new
   * binding over the same view objects.
   */
  @NonNull
  public static ActivityGreetingsEndBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing, keeping its id.
    int id;
    missingId: {
      // Ids are tried in field order. For example, if both obEndCal and onEndTitle are absent, the
      // exception names obEndCal, because it is checked first.
      id = R.id.ObEndFeature1Text;
      // findChildViewById searches the children of rootView and their descendants, and returns
      // null when no view carries the id. The generic result is cast to the declared local type at
      // this assignment.
      TextView ObEndFeature1Text = ViewBindings.findChildViewById(rootView, id);
      if (ObEndFeature1Text == null) {
        break missingId;
      }

      id = R.id.ObEndFeature2Text;
      TextView ObEndFeature2Text = ViewBindings.findChildViewById(rootView, id);
      if (ObEndFeature2Text == null) {
        break missingId;
      }

      id = R.id.ObEndFeature3;
      MaterialTextView ObEndFeature3 = ViewBindings.findChildViewById(rootView, id);
      if (ObEndFeature3 == null) {
        break missingId;
      }

      id = R.id.ObEndFeature3Text;
      TextView ObEndFeature3Text = ViewBindings.findChildViewById(rootView, id);
      if (ObEndFeature3Text == null) {
        break missingId;
      }

      id = R.id.agEndNext;
      Button agEndNext = ViewBindings.findChildViewById(rootView, id);
      if (agEndNext == null) {
        break missingId;
      }

      id = R.id.agEndNextLayer;
      View agEndNextLayer = ViewBindings.findChildViewById(rootView, id);
      if (agEndNextLayer == null) {
        break missingId;
      }

      // These resource ids use snake_case names such as iv_bottom_center_beige while the fields
      // are camelCase. A missing one is reported under its snake_case resource name.
      id = R.id.iv_bottom_center_beige;
      ShapeableImageView ivBottomCenterBeige = ViewBindings.findChildViewById(rootView, id);
      if (ivBottomCenterBeige == null) {
        break missingId;
      }

      id = R.id.iv_bottom_left_blue;
      ShapeableImageView ivBottomLeftBlue = ViewBindings.findChildViewById(rootView, id);
      if (ivBottomLeftBlue == null) {
        break missingId;
      }

      id = R.id.iv_bottom_right_blonde;
      ShapeableImageView ivBottomRightBlonde = ViewBindings.findChildViewById(rootView, id);
      if (ivBottomRightBlonde == null) {
        break missingId;
      }

      id = R.id.iv_center_black;
      ShapeableImageView ivCenterBlack = ViewBindings.findChildViewById(rootView, id);
      if (ivCenterBlack == null) {
        break missingId;
      }

      id = R.id.iv_tiny_left;
      ShapeableImageView ivTinyLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivTinyLeft == null) {
        break missingId;
      }

      id = R.id.iv_tiny_right;
      ShapeableImageView ivTinyRight = ViewBindings.findChildViewById(rootView, id);
      if (ivTinyRight == null) {
        break missingId;
      }

      id = R.id.iv_top_right_orange;
      ShapeableImageView ivTopRightOrange = ViewBindings.findChildViewById(rootView, id);
      if (ivTopRightOrange == null) {
        break missingId;
      }

      id = R.id.iv_yellow_mid;
      ShapeableImageView ivYellowMid = ViewBindings.findChildViewById(rootView, id);
      if (ivYellowMid == null) {
        break missingId;
      }

      id = R.id.obEndCal;
      RecyclerView obEndCal = ViewBindings.findChildViewById(rootView, id);
      if (obEndCal == null) {
        break missingId;
      }

      id = R.id.obEndCountdown;
      // A view of any other class at this id throws ClassCastException here, not the missing-view
      // exception. That happens because the cast to TrainProgress runs before the null check.
      TrainProgress obEndCountdown = ViewBindings.findChildViewById(rootView, id);
      if (obEndCountdown == null) {
        break missingId;
      }

      id = R.id.obEndFeaturesBlock;
      ConstraintLayout obEndFeaturesBlock = ViewBindings.findChildViewById(rootView, id);
      if (obEndFeaturesBlock == null) {
        break missingId;
      }

      id = R.id.obEndFeaturesImg1;
      ImageView obEndFeaturesImg1 = ViewBindings.findChildViewById(rootView, id);
      if (obEndFeaturesImg1 == null) {
        break missingId;
      }

      id = R.id.obEndFeaturesImg1Text;
      TextView obEndFeaturesImg1Text = ViewBindings.findChildViewById(rootView, id);
      if (obEndFeaturesImg1Text == null) {
        break missingId;
      }

      id = R.id.obEndFeaturesImg2;
      ImageView obEndFeaturesImg2 = ViewBindings.findChildViewById(rootView, id);
      if (obEndFeaturesImg2 == null) {
        break missingId;
      }

      id = R.id.obEndFeaturesImg3;
      ImageView obEndFeaturesImg3 = ViewBindings.findChildViewById(rootView, id);
      if (obEndFeaturesImg3 == null) {
        break missingId;
      }

      id = R.id.obEndFeaturesImg3Text;
      TextView obEndFeaturesImg3Text = ViewBindings.findChildViewById(rootView, id);
      if (obEndFeaturesImg3Text == null) {
        break missingId;
      }

      id = R.id.obEndFeaturesImg4;
      ImageView obEndFeaturesImg4 = ViewBindings.findChildViewById(rootView, id);
      if (obEndFeaturesImg4 == null) {
        break missingId;
      }

      id = R.id.obEndFeaturesTitle;
      TextView obEndFeaturesTitle = ViewBindings.findChildViewById(rootView, id);
      if (obEndFeaturesTitle == null) {
        break missingId;
      }

      // obEndFocus and obEndFocusList are both looked up directly under rootView. Their nesting in
      // the layout does not change the search, since findChildViewById covers all descendants.
      id = R.id.obEndFocus;
      LinearLayout obEndFocus = ViewBindings.findChildViewById(rootView, id);
      if (obEndFocus == null) {
        break missingId;
      }

      id = R.id.obEndFocusList;
      LinearLayout obEndFocusList = ViewBindings.findChildViewById(rootView, id);
      if (obEndFocusList == null) {
        break missingId;
      }

      id = R.id.obEndGoals;
      TextView obEndGoals = ViewBindings.findChildViewById(rootView, id);
      if (obEndGoals == null) {
        break missingId;
      }

      id = R.id.obEndPeopleL;
      ConstraintLayout obEndPeopleL = ViewBindings.findChildViewById(rootView, id);
      if (obEndPeopleL == null) {
        break missingId;
      }

      id = R.id.obEndPrepare;
      ConstraintLayout obEndPrepare = ViewBindings.findChildViewById(rootView, id);
      if (obEndPrepare == null) {
        break missingId;
      }

      id = R.id.obEndProgressNumber;
      TextView obEndProgressNumber = ViewBindings.findChildViewById(rootView, id);
      if (obEndProgressNumber == null) {
        break missingId;
      }

      id = R.id.obEndProof1;
      ImageView obEndProof1 = ViewBindings.findChildViewById(rootView, id);
      if (obEndProof1 == null) {
        break missingId;
      }

      id = R.id.obEndProof2;
      MaterialTextView obEndProof2 = ViewBindings.findChildViewById(rootView, id);
      if (obEndProof2 == null) {
        break missingId;
      }

      id = R.id.obEndProof3;
      MaterialTextView obEndProof3 = ViewBindings.findChildViewById(rootView, id);
      if (obEndProof3 == null) {
        break missingId;
      }

      id = R.id.obEndProofTitle;
      TextView obEndProofTitle = ViewBindings.findChildViewById(rootView, id);
      if (obEndProofTitle == null) {
        break missingId;
      }

      id = R.id.obEndPros;
      ConstraintLayout obEndPros = ViewBindings.findChildViewById(rootView, id);
      if (obEndPros == null) {
        break missingId;
      }

      // The nine pros lookups run row by row, L11 through L13 and then L21 and L31. So a gap in an
      // early group is reported before a gap in a later one.
      id = R.id.obEndProsL11;
      ImageView obEndProsL11 = ViewBindings.findChildViewById(rootView, id);
      if (obEndProsL11 == null) {
        break missingId;
      }

      id = R.id.obEndProsL12;
      TextView obEndProsL12 = ViewBindings.findChildViewById(rootView, id);
      if (obEndProsL12 == null) {
        break missingId;
      }

      id = R.id.obEndProsL13;
      TextView obEndProsL13 = ViewBindings.findChildViewById(rootView, id);
      if (obEndProsL13 == null) {
        break missingId;
      }

      id = R.id.obEndProsL21;
      ImageView obEndProsL21 = ViewBindings.findChildViewById(rootView, id);
      if (obEndProsL21 == null) {
        break missingId;
      }

      id = R.id.obEndProsL22;
      TextView obEndProsL22 = ViewBindings.findChildViewById(rootView, id);
      if (obEndProsL22 == null) {
        break missingId;
      }

      id = R.id.obEndProsL23;
      TextView obEndProsL23 = ViewBindings.findChildViewById(rootView, id);
      if (obEndProsL23 == null) {
        break missingId;
      }

      id = R.id.obEndProsL31;
      ImageView obEndProsL31 = ViewBindings.findChildViewById(rootView, id);
      if (obEndProsL31 == null) {
        break missingId;
      }

      id = R.id.obEndProsL32;
      TextView obEndProsL32 = ViewBindings.findChildViewById(rootView, id);
      if (obEndProsL32 == null) {
        break missingId;
      }

      id = R.id.obEndProsL33;
      TextView obEndProsL33 = ViewBindings.findChildViewById(rootView, id);
      if (obEndProsL33 == null) {
        break missingId;
      }

      // obEndReady is a NestedScrollView. Like every other id, it must be found below rootView,
      // because the search starts at the root's children.
      id = R.id.obEndReady;
      NestedScrollView obEndReady = ViewBindings.findChildViewById(rootView, id);
      if (obEndReady == null) {
        break missingId;
      }

      id = R.id.obEndSchedule;
      LinearLayout obEndSchedule = ViewBindings.findChildViewById(rootView, id);
      if (obEndSchedule == null) {
        break missingId;
      }

      id = R.id.obEndTopL;
      ConstraintLayout obEndTopL = ViewBindings.findChildViewById(rootView, id);
      if (obEndTopL == null) {
        break missingId;
      }

      id = R.id.obPerson;
      ImageView obPerson = ViewBindings.findChildViewById(rootView, id);
      if (obPerson == null) {
        break missingId;
      }

      id = R.id.onEndTitle;
      TextView onEndTitle = ViewBindings.findChildViewById(rootView, id);
      if (onEndTitle == null) {
        break missingId;
      }

      // Reached only when no lookup broke out of the block. The cast of rootView is checked only
      // here, so a root of another class fails at this point, after every child was already found.
      return new ActivityGreetingsEndBinding((ConstraintLayout) rootView, ObEndFeature1Text,
          ObEndFeature2Text, ObEndFeature3, ObEndFeature3Text, agEndNext, agEndNextLayer,
          ivBottomCenterBeige, ivBottomLeftBlue, ivBottomRightBlonde, ivCenterBlack, ivTinyLeft,
          ivTinyRight, ivTopRightOrange, ivYellowMid, obEndCal, obEndCountdown, obEndFeaturesBlock,
          obEndFeaturesImg1, obEndFeaturesImg1Text, obEndFeaturesImg2, obEndFeaturesImg3,
          obEndFeaturesImg3Text, obEndFeaturesImg4, obEndFeaturesTitle, obEndFocus, obEndFocusList,
          obEndGoals, obEndPeopleL, obEndPrepare, obEndProgressNumber, obEndProof1, obEndProof2,
          obEndProof3, obEndProofTitle, obEndPros, obEndProsL11, obEndProsL12, obEndProsL13,
          obEndProsL21, obEndProsL22, obEndProsL23, obEndProsL31, obEndProsL32, obEndProsL33,
          obEndReady, obEndSchedule, obEndTopL, obPerson, onEndTitle);
    }
    // Runs only after a break, so id holds the first missing id. getResourceName gives the full
    // name, e.g. "taltelin.kegel.exercises:id/obEndCal".
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException carrying the full resource name in its message. Callers
    // that want to recover must catch that type. With attachToParent true in inflate, the root has
    // already been added to the parent by the time this fires.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
