/*
 * Holds direct references to the views of R.layout.activity_money, so callers reach them as typed
 * fields instead of repeated ID lookups. Either inflate overload builds the tree and hands the
 * root to bind, and bind can also be called on a tree built elsewhere. bind finds 45 child IDs one
 * by one in a fixed order and stops at the first one not found, throwing with that ID's resource
 * name. Otherwise it passes all of them, with the root cast to ConstraintLayout, to the private
 * constructor. The resulting object never changes, since every field is final and set once.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.MaterialToolbar;

import taltelin.kegel.exercises.R;

/**
 * Every public field is final and non-null once bind returns, so code holding this object can use
 * any of the 45 views without null checks. The fields keep pointing at the same views even if the
 * tree is changed later.
 */
public final class ActivityMoneyBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, which narrows ViewBinding's View return type to
   * ConstraintLayout so callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialToolbar aMoneyToolbar;

  @NonNull
  public final ImageView am2Bg1;

  @NonNull
  public final TextView amTitle;

  @NonNull
  public final TextView am3Title2;

  @NonNull
  public final TextView amBenefit1;

  @NonNull
  public final TextView amBenefit2;

  @NonNull
  public final TextView amBenefit3;

  @NonNull
  public final TextView amBenefit4;

  @NonNull
  public final LinearLayout am3SubsL;

  /**
   * am3L1, am3L2 and am3L3 are typed ConstraintLayout, like the root. bind also requires the views
   * named after each of them to exist somewhere under the root. For each that means an icon, a
   * title, P and PM; am3L2 and am3L3 add TitleComment, and am3L3 adds Off and POld.
   */
  @NonNull
  public final ConstraintLayout am3L1;

  @NonNull
  public final ImageView am3L1Icon;

  @NonNull
  public final TextView am3L1Title;

  @NonNull
  public final TextView am3L1P;

  @NonNull
  public final TextView am3L1PM;

  @NonNull
  public final ConstraintLayout am3L2;

  @NonNull
  public final ImageView am3L2Icon;

  @NonNull
  public final TextView am3L2Title;

  @NonNull
  public final TextView am3L2TitleComment;

  @NonNull
  public final TextView am3L2P;

  @NonNull
  public final TextView am3L2PM;

  @NonNull
  public final ConstraintLayout am3L3;

  @NonNull
  public final ImageView am3L3Icon;

  @NonNull
  public final TextView am3L3Title;

  @NonNull
  public final TextView am3L3TitleComment;

  @NonNull
  public final TextView am3L3Off;

  @NonNull
  public final TextView am3L3P;

  @NonNull
  public final TextView am3L3PM;

  @NonNull
  public final TextView am3L3POld;

  @NonNull
  public final LinearLayout am3LoadingL;

  @NonNull
  public final TextView am3PayComment;

  @NonNull
  public final LinearLayout am3SubscribeL;

  @NonNull
  public final TextView am3SubscribeText;

  @NonNull
  public final TextView am3SubscribeAdder;

  @NonNull
  public final TextView am3SubscribeLater;

  @NonNull
  public final LinearLayout amTable;

  @NonNull
  public final TextView amTableText;

  @NonNull
  public final LinearLayout amTableContainer;

  @NonNull
  public final TextView amProofTitle;

  @NonNull
  public final TextView amReviewsRVText;

  /**
   * amReviewsRV is only a reference; no adapter or layout manager is set on it here.
   */
  @NonNull
  public final RecyclerView amReviewsRV;

  @NonNull
  public final TextView amMore;

  @NonNull
  public final TextView am3Rules;

  @NonNull
  public final TextView am3Terms;

  @NonNull
  public final TextView am3Policy;

  @NonNull
  public final TextView am3Restore;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   * The parameter order must match the argument order in bind's return statement, because many
   * neighbouring parameters share the TextView type and a swap would still compile.
   */
  private ActivityMoneyBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialToolbar aMoneyToolbar, @NonNull ImageView am2Bg1, @NonNull TextView amTitle, @NonNull TextView am3Title2, @NonNull TextView amBenefit1, @NonNull TextView amBenefit2, @NonNull TextView amBenefit3, @NonNull TextView amBenefit4, @NonNull LinearLayout am3SubsL, @NonNull ConstraintLayout am3L1, @NonNull ImageView am3L1Icon, @NonNull TextView am3L1Title, @NonNull TextView am3L1P, @NonNull TextView am3L1PM, @NonNull ConstraintLayout am3L2, @NonNull ImageView am3L2Icon, @NonNull TextView am3L2Title, @NonNull TextView am3L2TitleComment, @NonNull TextView am3L2P, @NonNull TextView am3L2PM, @NonNull ConstraintLayout am3L3, @NonNull ImageView am3L3Icon, @NonNull TextView am3L3Title, @NonNull TextView am3L3TitleComment, @NonNull TextView am3L3Off, @NonNull TextView am3L3P, @NonNull TextView am3L3PM, @NonNull TextView am3L3POld, @NonNull LinearLayout am3LoadingL, @NonNull TextView am3PayComment, @NonNull LinearLayout am3SubscribeL, @NonNull TextView am3SubscribeText, @NonNull TextView am3SubscribeAdder, @NonNull TextView am3SubscribeLater, @NonNull LinearLayout amTable, @NonNull TextView amTableText, @NonNull LinearLayout amTableContainer, @NonNull TextView amProofTitle, @NonNull TextView amReviewsRVText, @NonNull RecyclerView amReviewsRV, @NonNull TextView amMore, @NonNull TextView am3Rules, @NonNull TextView am3Terms, @NonNull TextView am3Policy, @NonNull TextView am3Restore) {
    this.rootView = rootView;
    this.aMoneyToolbar = aMoneyToolbar;
    this.am2Bg1 = am2Bg1;
    this.amTitle = amTitle;
    this.am3Title2 = am3Title2;
    this.amBenefit1 = amBenefit1;
    this.amBenefit2 = amBenefit2;
    this.amBenefit3 = amBenefit3;
    this.amBenefit4 = amBenefit4;
    this.am3SubsL = am3SubsL;
    this.am3L1 = am3L1;
    this.am3L1Icon = am3L1Icon;
    this.am3L1Title = am3L1Title;
    this.am3L1P = am3L1P;
    this.am3L1PM = am3L1PM;
    this.am3L2 = am3L2;
    this.am3L2Icon = am3L2Icon;
    this.am3L2Title = am3L2Title;
    this.am3L2TitleComment = am3L2TitleComment;
    this.am3L2P = am3L2P;
    this.am3L2PM = am3L2PM;
    this.am3L3 = am3L3;
    this.am3L3Icon = am3L3Icon;
    this.am3L3Title = am3L3Title;
    this.am3L3TitleComment = am3L3TitleComment;
    this.am3L3Off = am3L3Off;
    this.am3L3P = am3L3P;
    this.am3L3PM = am3L3PM;
    this.am3L3POld = am3L3POld;
    this.am3LoadingL = am3LoadingL;
    this.am3PayComment = am3PayComment;
    this.am3SubscribeL = am3SubscribeL;
    this.am3SubscribeText = am3SubscribeText;
    this.am3SubscribeAdder = am3SubscribeAdder;
    this.am3SubscribeLater = am3SubscribeLater;
    this.amTable = amTable;
    this.amTableText = amTableText;
    this.amTableContainer = amTableContainer;
    this.amProofTitle = amProofTitle;
    this.amReviewsRVText = amReviewsRVText;
    this.amReviewsRV = amReviewsRV;
    this.amMore = amMore;
    this.am3Rules = am3Rules;
    this.am3Terms = am3Terms;
    this.am3Policy = am3Policy;
    this.am3Restore = am3Restore;
  }

  /**
   * Returns the same ConstraintLayout on every call; it is the view a caller shows or adds to a
   * container.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attach. The root then gets no layout parameters
   * from its XML until something adds it to a parent.
   */
  @NonNull
  public static ActivityMoneyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMoneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching through the inflater would make it return parent instead of the new root. So false
    // is passed here, parent only shapes the root's layout parameters, and attaching happens once,
    // in the branch below.
    View root = inflater.inflate(R.layout.activity_money, parent, false);
    if (attachToParent) {
      // Runs only when asked to attach, and then parent must be non-null or this call throws.
      parent.addView(root);
    }
    // bind runs after any attach, so a missing ID throws with the root already added to parent.
    return bind(root);
  }

  /**
   * Checks each required ID in field order, from aMoneyToolbar to am3Restore, and builds the
   * binding only when all 45 are found. Example: if am3L2P and amMore were both absent, the search
   * stops at am3L2P and the message names only that ID.
   */
  @NonNull
  public static ActivityMoneyBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error code below with id still
    // set to the ID just tried. Falling off the end of the block is impossible, because its last
    // statement returns.
    missingId: {
      id = R.id.aMoneyToolbar;
      // findChildViewById is generic, so the cast to MaterialToolbar happens on this assignment. A
      // view with this ID but another class throws ClassCastException instead of reaching the null
      // check.
      MaterialToolbar aMoneyToolbar = ViewBindings.findChildViewById(rootView, id);
      if (aMoneyToolbar == null) {
        break missingId;
      }

      id = R.id.am2Bg1;
      ImageView am2Bg1 = ViewBindings.findChildViewById(rootView, id);
      if (am2Bg1 == null) {
        break missingId;
      }

      id = R.id.amTitle;
      TextView amTitle = ViewBindings.findChildViewById(rootView, id);
      if (amTitle == null) {
        break missingId;
      }

      id = R.id.am3Title2;
      TextView am3Title2 = ViewBindings.findChildViewById(rootView, id);
      if (am3Title2 == null) {
        break missingId;
      }

      id = R.id.amBenefit1;
      TextView amBenefit1 = ViewBindings.findChildViewById(rootView, id);
      if (amBenefit1 == null) {
        break missingId;
      }

      id = R.id.amBenefit2;
      TextView amBenefit2 = ViewBindings.findChildViewById(rootView, id);
      if (amBenefit2 == null) {
        break missingId;
      }

      id = R.id.amBenefit3;
      TextView amBenefit3 = ViewBindings.findChildViewById(rootView, id);
      if (amBenefit3 == null) {
        break missingId;
      }

      id = R.id.amBenefit4;
      TextView amBenefit4 = ViewBindings.findChildViewById(rootView, id);
      if (amBenefit4 == null) {
        break missingId;
      }

      id = R.id.am3SubsL;
      LinearLayout am3SubsL = ViewBindings.findChildViewById(rootView, id);
      if (am3SubsL == null) {
        break missingId;
      }

      // findChildViewById searches the whole tree under the root, not just inside am3L1. The am3L1
      // views that follow therefore pass as long as they exist anywhere below the root.
      id = R.id.am3L1;
      ConstraintLayout am3L1 = ViewBindings.findChildViewById(rootView, id);
      if (am3L1 == null) {
        break missingId;
      }

      id = R.id.am3L1Icon;
      ImageView am3L1Icon = ViewBindings.findChildViewById(rootView, id);
      if (am3L1Icon == null) {
        break missingId;
      }

      id = R.id.am3L1Title;
      TextView am3L1Title = ViewBindings.findChildViewById(rootView, id);
      if (am3L1Title == null) {
        break missingId;
      }

      id = R.id.am3L1P;
      TextView am3L1P = ViewBindings.findChildViewById(rootView, id);
      if (am3L1P == null) {
        break missingId;
      }

      id = R.id.am3L1PM;
      TextView am3L1PM = ViewBindings.findChildViewById(rootView, id);
      if (am3L1PM == null) {
        break missingId;
      }

      id = R.id.am3L2;
      ConstraintLayout am3L2 = ViewBindings.findChildViewById(rootView, id);
      if (am3L2 == null) {
        break missingId;
      }

      id = R.id.am3L2Icon;
      ImageView am3L2Icon = ViewBindings.findChildViewById(rootView, id);
      if (am3L2Icon == null) {
        break missingId;
      }

      id = R.id.am3L2Title;
      TextView am3L2Title = ViewBindings.findChildViewById(rootView, id);
      if (am3L2Title == null) {
        break missingId;
      }

      id = R.id.am3L2TitleComment;
      TextView am3L2TitleComment = ViewBindings.findChildViewById(rootView, id);
      if (am3L2TitleComment == null) {
        break missingId;
      }

      id = R.id.am3L2P;
      TextView am3L2P = ViewBindings.findChildViewById(rootView, id);
      if (am3L2P == null) {
        break missingId;
      }

      id = R.id.am3L2PM;
      TextView am3L2PM = ViewBindings.findChildViewById(rootView, id);
      if (am3L2PM == null) {
        break missingId;
      }

      id = R.id.am3L3;
      ConstraintLayout am3L3 = ViewBindings.findChildViewById(rootView, id);
      if (am3L3 == null) {
        break missingId;
      }

      id = R.id.am3L3Icon;
      ImageView am3L3Icon = ViewBindings.findChildViewById(rootView, id);
      if (am3L3Icon == null) {
        break missingId;
      }

      id = R.id.am3L3Title;
      TextView am3L3Title = ViewBindings.findChildViewById(rootView, id);
      if (am3L3Title == null) {
        break missingId;
      }

      id = R.id.am3L3TitleComment;
      TextView am3L3TitleComment = ViewBindings.findChildViewById(rootView, id);
      if (am3L3TitleComment == null) {
        break missingId;
      }

      id = R.id.am3L3Off;
      TextView am3L3Off = ViewBindings.findChildViewById(rootView, id);
      if (am3L3Off == null) {
        break missingId;
      }

      id = R.id.am3L3P;
      TextView am3L3P = ViewBindings.findChildViewById(rootView, id);
      if (am3L3P == null) {
        break missingId;
      }

      id = R.id.am3L3PM;
      TextView am3L3PM = ViewBindings.findChildViewById(rootView, id);
      if (am3L3PM == null) {
        break missingId;
      }

      id = R.id.am3L3POld;
      TextView am3L3POld = ViewBindings.findChildViewById(rootView, id);
      if (am3L3POld == null) {
        break missingId;
      }

      id = R.id.am3LoadingL;
      LinearLayout am3LoadingL = ViewBindings.findChildViewById(rootView, id);
      if (am3LoadingL == null) {
        break missingId;
      }

      id = R.id.am3PayComment;
      TextView am3PayComment = ViewBindings.findChildViewById(rootView, id);
      if (am3PayComment == null) {
        break missingId;
      }

      id = R.id.am3SubscribeL;
      LinearLayout am3SubscribeL = ViewBindings.findChildViewById(rootView, id);
      if (am3SubscribeL == null) {
        break missingId;
      }

      id = R.id.am3SubscribeText;
      TextView am3SubscribeText = ViewBindings.findChildViewById(rootView, id);
      if (am3SubscribeText == null) {
        break missingId;
      }

      id = R.id.am3SubscribeAdder;
      TextView am3SubscribeAdder = ViewBindings.findChildViewById(rootView, id);
      if (am3SubscribeAdder == null) {
        break missingId;
      }

      id = R.id.am3SubscribeLater;
      TextView am3SubscribeLater = ViewBindings.findChildViewById(rootView, id);
      if (am3SubscribeLater == null) {
        break missingId;
      }

      // amTable, amTableText and amTableContainer are required like the rest. Nothing in this
      // class adds children to amTableContainer, so its content comes from the layout or from the
      // code holding the binding.
      id = R.id.amTable;
      LinearLayout amTable = ViewBindings.findChildViewById(rootView, id);
      if (amTable == null) {
        break missingId;
      }

      id = R.id.amTableText;
      TextView amTableText = ViewBindings.findChildViewById(rootView, id);
      if (amTableText == null) {
        break missingId;
      }

      id = R.id.amTableContainer;
      LinearLayout amTableContainer = ViewBindings.findChildViewById(rootView, id);
      if (amTableContainer == null) {
        break missingId;
      }

      id = R.id.amProofTitle;
      TextView amProofTitle = ViewBindings.findChildViewById(rootView, id);
      if (amProofTitle == null) {
        break missingId;
      }

      id = R.id.amReviewsRVText;
      TextView amReviewsRVText = ViewBindings.findChildViewById(rootView, id);
      if (amReviewsRVText == null) {
        break missingId;
      }

      id = R.id.amReviewsRV;
      RecyclerView amReviewsRV = ViewBindings.findChildViewById(rootView, id);
      if (amReviewsRV == null) {
        break missingId;
      }

      id = R.id.amMore;
      TextView amMore = ViewBindings.findChildViewById(rootView, id);
      if (amMore == null) {
        break missingId;
      }

      id = R.id.am3Rules;
      TextView am3Rules = ViewBindings.findChildViewById(rootView, id);
      if (am3Rules == null) {
        break missingId;
      }

      id = R.id.am3Terms;
      TextView am3Terms = ViewBindings.findChildViewById(rootView, id);
      if (am3Terms == null) {
        break missingId;
      }

      id = R.id.am3Policy;
      TextView am3Policy = ViewBindings.findChildViewById(rootView, id);
      if (am3Policy == null) {
        break missingId;
      }

      // am3Restore is the last check; reaching the return below means all 45 views were found.
      id = R.id.am3Restore;
      TextView am3Restore = ViewBindings.findChildViewById(rootView, id);
      if (am3Restore == null) {
        break missingId;
      }

      // The cast assumes the root element is a ConstraintLayout. Calling bind on another tree with
      // matching IDs but a different root type throws ClassCastException here.
      return new ActivityMoneyBinding((ConstraintLayout) rootView, aMoneyToolbar, am2Bg1, amTitle, am3Title2, amBenefit1, amBenefit2, amBenefit3, amBenefit4, am3SubsL, am3L1, am3L1Icon, am3L1Title, am3L1P, am3L1PM, am3L2, am3L2Icon, am3L2Title, am3L2TitleComment, am3L2P, am3L2PM, am3L3, am3L3Icon, am3L3Title, am3L3TitleComment, am3L3Off, am3L3P, am3L3PM, am3L3POld, am3LoadingL, am3PayComment, am3SubscribeL, am3SubscribeText, am3SubscribeAdder, am3SubscribeLater, amTable, amTableText, amTableContainer, amProofTitle, amReviewsRVText, amReviewsRV, amMore, am3Rules, am3Terms, am3Policy, am3Restore);
    }
    // Resources.getResourceName turns the numeric ID into its package:type/name form, so the
    // message names the view instead of printing a number.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown instead of returning null, so callers never receive a
    // partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
