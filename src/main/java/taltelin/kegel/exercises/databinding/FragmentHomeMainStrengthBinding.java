/*
 * Wraps the inflated fragment_home_main_strength layout and holds typed references to twenty-five
 * of its child views plus the LinearLayout root. Callers either use an inflate overload, which
 * inflates the layout and hands its root to bind, or call bind directly on a view that is already
 * inflated. bind looks up each child id in a fixed order and throws a NullPointerException naming
 * the first id it cannot find. An instance therefore only exists once every reference is non-null.
 * After that it holds no other state, and its fields never change.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import taltelin.kegel.exercises.R;

/**
 * Each public field is final and set once by the private constructor. Its only caller here is
 * bind, which has already rejected nulls, so code holding an instance can read any field without a
 * null check.
 */
public final class FragmentHomeMainStrengthBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot; it is the same object that was passed to bind, cast
   * to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView fhStrengthAdd;

  @NonNull
  public final TextView fhStrengthCadenceHint;

  @NonNull
  public final CardView fhStrengthData;

  @NonNull
  public final TextView fhStrengthDipNormal;

  @NonNull
  public final ImageView fhStrengthIncrListIconBg;

  @NonNull
  public final TextView fhStrengthIncrListName;

  @NonNull
  public final TextView fhStrengthIncrListSubtitle;

  @NonNull
  public final TextView fhStrengthIncrListValue;

  @NonNull
  public final TextView fhStrengthLevelChip;

  @NonNull
  public final TextView fhStrengthLevelEstimate;

  @NonNull
  public final LinearLayout fhStrengthLevelL;

  @NonNull
  public final ConstraintLayout fhStrengthLine1;

  @NonNull
  public final ConstraintLayout fhStrengthLine2;

  @NonNull
  public final ImageView fhStrengthMore;

  @NonNull
  public final ImageView fhStrengthNdImg;

  @NonNull
  public final TextView fhStrengthNdTitle;

  @NonNull
  public final TextView fhStrengthNdTitle2;

  @NonNull
  public final ConstraintLayout fhStrengthNoData;

  @NonNull
  public final TextView fhStrengthStart;

  @NonNull
  public final TextView fhStrengthStartHereBadge;

  @NonNull
  public final TextView fhStrengthT;

  @NonNull
  public final TextView fhStrengthTimeListDate;

  @NonNull
  public final ImageView fhStrengthTimeListIconBg;

  @NonNull
  public final TextView fhStrengthTimeListName;

  @NonNull
  public final TextView fhStrengthTimeListValue;

  /**
   * Stores the references exactly as given and checks nothing, because every caller path goes
   * through bind's lookups first.
   */
  private FragmentHomeMainStrengthBinding(@NonNull LinearLayout rootView,
      @NonNull TextView fhStrengthAdd, @NonNull TextView fhStrengthCadenceHint,
      @NonNull CardView fhStrengthData, @NonNull TextView fhStrengthDipNormal,
      @NonNull ImageView fhStrengthIncrListIconBg, @NonNull TextView fhStrengthIncrListName,
      @NonNull TextView fhStrengthIncrListSubtitle, @NonNull TextView fhStrengthIncrListValue,
      @NonNull TextView fhStrengthLevelChip, @NonNull TextView fhStrengthLevelEstimate,
      @NonNull LinearLayout fhStrengthLevelL, @NonNull ConstraintLayout fhStrengthLine1,
      @NonNull ConstraintLayout fhStrengthLine2, @NonNull ImageView fhStrengthMore,
      @NonNull ImageView fhStrengthNdImg, @NonNull TextView fhStrengthNdTitle,
      @NonNull TextView fhStrengthNdTitle2, @NonNull ConstraintLayout fhStrengthNoData,
      @NonNull TextView fhStrengthStart, @NonNull TextView fhStrengthStartHereBadge,
      @NonNull TextView fhStrengthT, @NonNull TextView fhStrengthTimeListDate,
      @NonNull ImageView fhStrengthTimeListIconBg, @NonNull TextView fhStrengthTimeListName,
      @NonNull TextView fhStrengthTimeListValue) {
    this.rootView = rootView;
    this.fhStrengthAdd = fhStrengthAdd;
    this.fhStrengthCadenceHint = fhStrengthCadenceHint;
    this.fhStrengthData = fhStrengthData;
    this.fhStrengthDipNormal = fhStrengthDipNormal;
    this.fhStrengthIncrListIconBg = fhStrengthIncrListIconBg;
    this.fhStrengthIncrListName = fhStrengthIncrListName;
    this.fhStrengthIncrListSubtitle = fhStrengthIncrListSubtitle;
    this.fhStrengthIncrListValue = fhStrengthIncrListValue;
    this.fhStrengthLevelChip = fhStrengthLevelChip;
    this.fhStrengthLevelEstimate = fhStrengthLevelEstimate;
    this.fhStrengthLevelL = fhStrengthLevelL;
    this.fhStrengthLine1 = fhStrengthLine1;
    this.fhStrengthLine2 = fhStrengthLine2;
    this.fhStrengthMore = fhStrengthMore;
    this.fhStrengthNdImg = fhStrengthNdImg;
    this.fhStrengthNdTitle = fhStrengthNdTitle;
    this.fhStrengthNdTitle2 = fhStrengthNdTitle2;
    this.fhStrengthNoData = fhStrengthNoData;
    this.fhStrengthStart = fhStrengthStart;
    this.fhStrengthStartHereBadge = fhStrengthStartHereBadge;
    this.fhStrengthT = fhStrengthT;
    this.fhStrengthTimeListDate = fhStrengthTimeListDate;
    this.fhStrengthTimeListIconBg = fhStrengthTimeListIconBg;
    this.fhStrengthTimeListName = fhStrengthTimeListName;
    this.fhStrengthTimeListValue = fhStrengthTimeListValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeMainStrengthBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no layout params from a
    // container, and the caller must add getRoot() to one itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeMainStrengthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from the parent
    // while still returning the inflated root rather than the parent. bind needs that root,
    // because it searches below it for the ids.
    View root = inflater.inflate(R.layout.fragment_home_main_strength, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it. When
    // it is false, a null parent is allowed. For example, inflate(inflater, container, true) adds
    // the root as the last child of container and then binds it.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if a required view is missing, the exception is thrown while the
    // root is already a child of parent.
    return bind(root);
  }

  /**
   * Fails fast: a layout lacking any of the twenty-five ids gives a NullPointerException instead
   * of a binding with a null field. rootView must also be a LinearLayout. That cast happens only
   * after every lookup succeeds, so a missing id is reported before a wrong root type would be.
   */
  @NonNull
  public static FragmentHomeMainStrengthBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The order of these lookups decides which id is reported. If both fhStrengthNdTitle and
      // fhStrengthT are absent, the exception names fhStrengthNdTitle because its check runs
      // first.
      id = R.id.fhStrengthAdd;
      // findChildViewById searches under rootView and returns null rather than throwing when no
      // view carries the id. The result is assigned to a typed local, so a view of an unrelated
      // class under this id fails here with ClassCastException instead.
      TextView fhStrengthAdd = ViewBindings.findChildViewById(rootView, id);
      if (fhStrengthAdd == null) {
        break missingId;
      }

      id = R.id.fhStrengthCadenceHint;
      TextView fhStrengthCadenceHint = ViewBindings.findChildViewById(rootView, id);
      if (fhStrengthCadenceHint == null) {
        break missingId;
      }

      id = R.id.fhStrengthData;
      // Container views such as this CardView and the ConstraintLayouts below are bound like any
      // other view. Their own children are found by separate lookups from rootView, not from the
      // container.
      CardView fhStrengthData = ViewBindings.findChildViewById(rootView, id);
      if (fhStrengthData == null) {
        break missingId;
      }

      id = R.id.fhStrengthDipNormal;
      TextView fhStrengthDipNormal = ViewBindings.findChildViewById(rootView, id);
      if (fhStrengthDipNormal == null) {
        break missingId;
      }

      id = R.id.fhStrengthIncrListIconBg;
      ImageView fhStrengthIncrListIconBg = ViewBindings.findChildViewById(rootView, id);
      if (fhStrengthIncrListIconBg == null) {
        break missingId;
      }

      id = R.id.fhStrengthIncrListName;
      TextView fhStrengthIncrListName = ViewBindings.findChildViewById(rootView, id);
      if (fhStrengthIncrListName == null) {
        break missingId;
      }

      id = R.id.fhStrengthIncrListSubtitle;
      TextView fhStrengthIncrListSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (fhStrengthIncrListSubtitle == null) {
        break missingId;
      }

      id = R.id.fhStrengthIncrListValue;
      TextView fhStrengthIncrListValue = ViewBindings.findChildViewById(rootView, id);
      if (fhStrengthIncrListValue == null) {
        break missingId;
      }

      id = R.id.fhStrengthLevelChip;
      TextView fhStrengthLevelChip = ViewBindings.findChildViewById(rootView, id);
      if (fhStrengthLevelChip == null) {
        break missingId;
      }

      id = R.id.fhStrengthLevelEstimate;
      TextView fhStrengthLevelEstimate = ViewBindings.findChildViewById(rootView, id);
      if (fhStrengthLevelEstimate == null) {
        break missingId;
      }

      id = R.id.fhStrengthLevelL;
      // fhStrengthLevelL has the same LinearLayout type as the root, but it is a distinct child
      // found by id, not the root itself.
      LinearLayout fhStrengthLevelL = ViewBindings.findChildViewById(rootView, id);
      if (fhStrengthLevelL == null) {
        break missingId;
      }

      id = R.id.fhStrengthLine1;
      ConstraintLayout fhStrengthLine1 = ViewBindings.findChildViewById(rootView, id);
      if (fhStrengthLine1 == null) {
        break missingId;
      }

      id = R.id.fhStrengthLine2;
      ConstraintLayout fhStrengthLine2 = ViewBindings.findChildViewById(rootView, id);
      if (fhStrengthLine2 == null) {
        break missingId;
      }

      id = R.id.fhStrengthMore;
      ImageView fhStrengthMore = ViewBindings.findChildViewById(rootView, id);
      if (fhStrengthMore == null) {
        break missingId;
      }

      id = R.id.fhStrengthNdImg;
      ImageView fhStrengthNdImg = ViewBindings.findChildViewById(rootView, id);
      if (fhStrengthNdImg == null) {
        break missingId;
      }

      id = R.id.fhStrengthNdTitle;
      TextView fhStrengthNdTitle = ViewBindings.findChildViewById(rootView, id);
      if (fhStrengthNdTitle == null) {
        break missingId;
      }

      id = R.id.fhStrengthNdTitle2;
      TextView fhStrengthNdTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (fhStrengthNdTitle2 == null) {
        break missingId;
      }

      id = R.id.fhStrengthNoData;
      ConstraintLayout fhStrengthNoData = ViewBindings.findChildViewById(rootView, id);
      if (fhStrengthNoData == null) {
        break missingId;
      }

      id = R.id.fhStrengthStart;
      TextView fhStrengthStart = ViewBindings.findChildViewById(rootView, id);
      if (fhStrengthStart == null) {
        break missingId;
      }

      id = R.id.fhStrengthStartHereBadge;
      TextView fhStrengthStartHereBadge = ViewBindings.findChildViewById(rootView, id);
      if (fhStrengthStartHereBadge == null) {
        break missingId;
      }

      id = R.id.fhStrengthT;
      TextView fhStrengthT = ViewBindings.findChildViewById(rootView, id);
      if (fhStrengthT == null) {
        break missingId;
      }

      id = R.id.fhStrengthTimeListDate;
      TextView fhStrengthTimeListDate = ViewBindings.findChildViewById(rootView, id);
      if (fhStrengthTimeListDate == null) {
        break missingId;
      }

      id = R.id.fhStrengthTimeListIconBg;
      ImageView fhStrengthTimeListIconBg = ViewBindings.findChildViewById(rootView, id);
      if (fhStrengthTimeListIconBg == null) {
        break missingId;
      }

      id = R.id.fhStrengthTimeListName;
      TextView fhStrengthTimeListName = ViewBindings.findChildViewById(rootView, id);
      if (fhStrengthTimeListName == null) {
        break missingId;
      }

      id = R.id.fhStrengthTimeListValue;
      TextView fhStrengthTimeListValue = ViewBindings.findChildViewById(rootView, id);
      if (fhStrengthTimeListValue == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null. The arguments must stay in the
      // constructor's parameter order, since most share the type TextView and a swapped pair would
      // still compile while binding the wrong views.
      return new FragmentHomeMainStrengthBinding((LinearLayout) rootView, fhStrengthAdd,
          fhStrengthCadenceHint, fhStrengthData, fhStrengthDipNormal, fhStrengthIncrListIconBg,
          fhStrengthIncrListName, fhStrengthIncrListSubtitle, fhStrengthIncrListValue,
          fhStrengthLevelChip, fhStrengthLevelEstimate, fhStrengthLevelL, fhStrengthLine1,
          fhStrengthLine2, fhStrengthMore, fhStrengthNdImg, fhStrengthNdTitle, fhStrengthNdTitle2,
          fhStrengthNoData, fhStrengthStart, fhStrengthStartHereBadge, fhStrengthT,
          fhStrengthTimeListDate, fhStrengthTimeListIconBg, fhStrengthTimeListName,
          fhStrengthTimeListValue);
    }
    // id still holds the lookup that failed, and its full resource name goes into the message,
    // e.g. "taltelin.kegel.exercises:id/fhStrengthT".
    String missingId = rootView.getResources().getResourceName(id);
    // Leaving bind through this exception means no caller ever receives an instance with a missing
    // view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
