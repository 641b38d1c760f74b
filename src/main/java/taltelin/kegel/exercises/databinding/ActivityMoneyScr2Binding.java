/*
 * Binds the activity_money_scr2 layout, whose ConstraintLayout root must hold thirty-six views
 * found by id. These are one MaterialToolbar, three ConstraintLayouts, three LinearLayouts,
 * twenty-two TextViews, four MaterialTextViews, two ImageViews and one Button. inflate builds the
 * tree and passes it to bind. bind looks each view up in a fixed order and stops at the first one
 * absent, so a binding exists only when every view was found. A caller then reads the public
 * fields directly; none is ever null.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textview.MaterialTextView;

import taltelin.kegel.exercises.R;

public final class ActivityMoneyScr2Binding implements ViewBinding {
  /**
   * Holds the view passed to bind, cast to ConstraintLayout; every public field below was found
   * among its descendants.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up first in bind, so when several views are absent, the error names this one if it is
   * among them.
   */
  @NonNull
  public final MaterialToolbar aMoney2Toolbar;

  /**
   * Typed as ConstraintLayout, like am3L2 and am3L3: the layout's view with this id must be that
   * class or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ConstraintLayout am3L1;

  @NonNull
  public final TextView am3L1P;

  @NonNull
  public final TextView am3L1PM;

  @NonNull
  public final TextView am3L1Title;

  @NonNull
  public final ConstraintLayout am3L2;

  @NonNull
  public final TextView am3L2P;

  @NonNull
  public final TextView am3L2PM;

  @NonNull
  public final TextView am3L2Title;

  @NonNull
  public final ConstraintLayout am3L3;

  @NonNull
  public final TextView am3L3P;

  /**
   * One of three LinearLayout fields, with am3LoadingL and am3SubsL; its lookup follows am3L3P and
   * precedes am3L3PM in bind.
   */
  @NonNull
  public final LinearLayout am3L3PLL;

  @NonNull
  public final TextView am3L3PM;

  @NonNull
  public final TextView am3L3POld;

  @NonNull
  public final TextView am3L3Title;

  @NonNull
  public final TextView am3L3TitleComment;

  @NonNull
  public final LinearLayout am3LoadingL;

  @NonNull
  public final TextView am3PayComment;

  @NonNull
  public final TextView am3Policy;

  @NonNull
  public final TextView am3Restore;

  @NonNull
  public final TextView am3Rules;

  @NonNull
  public final ImageView am3RulesIcon;

  @NonNull
  public final LinearLayout am3SubsL;

  @NonNull
  public final TextView am3SubscribeLater;

  /**
   * The only Button in the binding; it is looked up after am3SubscribeLater and before am3Terms.
   */
  @NonNull
  public final Button am3SubscribePw2;

  @NonNull
  public final TextView am3Terms;

  @NonNull
  public final TextView am3Title2;

  @NonNull
  public final TextView amBenefit12;

  @NonNull
  public final TextView amKegelSubtitle;

  /**
   * MaterialTextView, like amKegelText2, amProof2 and amProof3; a plain TextView in the layout
   * under this id would fail the cast in bind.
   */
  @NonNull
  public final MaterialTextView amKegelText1;

  @NonNull
  public final MaterialTextView amKegelText2;

  @NonNull
  public final TextView amMore;

  /**
   * One of two ImageView fields, with am3RulesIcon.
   */
  @NonNull
  public final ImageView amProof1;

  @NonNull
  public final MaterialTextView amProof2;

  @NonNull
  public final MaterialTextView amProof3;

  @NonNull
  public final TextView amProofTitle;

  /**
   * Private, and bind is its only caller; bind passes only non-null lookups, so each public field
   * stays non-null for the life of the binding. The arguments follow the field order. Many of them
   * share the TextView type, so two swapped arguments would still compile and would bind the wrong
   * views.
   */
  private ActivityMoneyScr2Binding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialToolbar aMoney2Toolbar, @NonNull ConstraintLayout am3L1,
      @NonNull TextView am3L1P, @NonNull TextView am3L1PM, @NonNull TextView am3L1Title,
      @NonNull ConstraintLayout am3L2, @NonNull TextView am3L2P, @NonNull TextView am3L2PM,
      @NonNull TextView am3L2Title, @NonNull ConstraintLayout am3L3, @NonNull TextView am3L3P,
      @NonNull LinearLayout am3L3PLL, @NonNull TextView am3L3PM, @NonNull TextView am3L3POld,
      @NonNull TextView am3L3Title, @NonNull TextView am3L3TitleComment,
      @NonNull LinearLayout am3LoadingL, @NonNull TextView am3PayComment,
      @NonNull TextView am3Policy, @NonNull TextView am3Restore, @NonNull TextView am3Rules,
      @NonNull ImageView am3RulesIcon, @NonNull LinearLayout am3SubsL,
      @NonNull TextView am3SubscribeLater, @NonNull Button am3SubscribePw2,
      @NonNull TextView am3Terms, @NonNull TextView am3Title2, @NonNull TextView amBenefit12,
      @NonNull TextView amKegelSubtitle, @NonNull MaterialTextView amKegelText1,
      @NonNull MaterialTextView amKegelText2, @NonNull TextView amMore,
      @NonNull ImageView amProof1, @NonNull MaterialTextView amProof2,
      @NonNull MaterialTextView amProof3, @NonNull TextView amProofTitle) {
    this.rootView = rootView;
    this.aMoney2Toolbar = aMoney2Toolbar;
    this.am3L1 = am3L1;
    this.am3L1P = am3L1P;
    this.am3L1PM = am3L1PM;
    this.am3L1Title = am3L1Title;
    this.am3L2 = am3L2;
    this.am3L2P = am3L2P;
    this.am3L2PM = am3L2PM;
    this.am3L2Title = am3L2Title;
    this.am3L3 = am3L3;
    this.am3L3P = am3L3P;
    this.am3L3PLL = am3L3PLL;
    this.am3L3PM = am3L3PM;
    this.am3L3POld = am3L3POld;
    this.am3L3Title = am3L3Title;
    this.am3L3TitleComment = am3L3TitleComment;
    this.am3LoadingL = am3LoadingL;
    this.am3PayComment = am3PayComment;
    this.am3Policy = am3Policy;
    this.am3Restore = am3Restore;
    this.am3Rules = am3Rules;
    this.am3RulesIcon = am3RulesIcon;
    this.am3SubsL = am3SubsL;
    this.am3SubscribeLater = am3SubscribeLater;
    this.am3SubscribePw2 = am3SubscribePw2;
    this.am3Terms = am3Terms;
    this.am3Title2 = am3Title2;
    this.amBenefit12 = amBenefit12;
    this.amKegelSubtitle = amKegelSubtitle;
    this.amKegelText1 = amKegelText1;
    this.amKegelText2 = amKegelText2;
    this.amMore = amMore;
    this.amProof1 = amProof1;
    this.amProof2 = amProof2;
    this.amProof3 = amProof3;
    this.amProofTitle = amProofTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same object bind cast and stored, not a fresh lookup.
    return rootView;
  }

  @NonNull
  public static ActivityMoneyScr2Binding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent and false means no parent supplies layout params and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMoneyScr2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent with attachToRoot false gives the root layout params from parent without
    // attaching it; attaching happens only in the step below.
    View root = inflater.inflate(R.layout.activity_money_scr2, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMoneyScr2Binding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it.
    int id;
    // Each step assigns id before its lookup, so after a break id holds exactly the id that failed
    // and the code below can name it.
    missingId: {
      id = R.id.aMoney2Toolbar;
      // findChildViewById walks rootView's children and searches under each, so nested views are
      // found but rootView's own id is not. If rootView is not a ViewGroup, every lookup returns
      // null and this first id is the one reported. With duplicate ids, the first match in child
      // order wins.
      MaterialToolbar aMoney2Toolbar = ViewBindings.findChildViewById(rootView, id);
      if (aMoney2Toolbar == null) {
        break missingId;
      }

      id = R.id.am3L1;
      ConstraintLayout am3L1 = ViewBindings.findChildViewById(rootView, id);
      if (am3L1 == null) {
        break missingId;
      }

      id = R.id.am3L1P;
      // Example: if aMoney2Toolbar and am3L1 are found but am3L1P is absent, id is R.id.am3L1P at
      // the break. The message names am3L1P, and the 33 later lookups never run.
      TextView am3L1P = ViewBindings.findChildViewById(rootView, id);
      if (am3L1P == null) {
        break missingId;
      }

      id = R.id.am3L1PM;
      TextView am3L1PM = ViewBindings.findChildViewById(rootView, id);
      if (am3L1PM == null) {
        break missingId;
      }

      id = R.id.am3L1Title;
      TextView am3L1Title = ViewBindings.findChildViewById(rootView, id);
      if (am3L1Title == null) {
        break missingId;
      }

      id = R.id.am3L2;
      ConstraintLayout am3L2 = ViewBindings.findChildViewById(rootView, id);
      if (am3L2 == null) {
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

      id = R.id.am3L2Title;
      TextView am3L2Title = ViewBindings.findChildViewById(rootView, id);
      if (am3L2Title == null) {
        break missingId;
      }

      id = R.id.am3L3;
      ConstraintLayout am3L3 = ViewBindings.findChildViewById(rootView, id);
      if (am3L3 == null) {
        break missingId;
      }

      id = R.id.am3L3P;
      TextView am3L3P = ViewBindings.findChildViewById(rootView, id);
      if (am3L3P == null) {
        break missingId;
      }

      id = R.id.am3L3PLL;
      // A view with this id that is not a LinearLayout throws ClassCastException at this
      // assignment, not the NullPointerException built after the block.
      LinearLayout am3L3PLL = ViewBindings.findChildViewById(rootView, id);
      if (am3L3PLL == null) {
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

      id = R.id.am3Policy;
      TextView am3Policy = ViewBindings.findChildViewById(rootView, id);
      if (am3Policy == null) {
        break missingId;
      }

      id = R.id.am3Restore;
      TextView am3Restore = ViewBindings.findChildViewById(rootView, id);
      if (am3Restore == null) {
        break missingId;
      }

      id = R.id.am3Rules;
      TextView am3Rules = ViewBindings.findChildViewById(rootView, id);
      if (am3Rules == null) {
        break missingId;
      }

      id = R.id.am3RulesIcon;
      ImageView am3RulesIcon = ViewBindings.findChildViewById(rootView, id);
      if (am3RulesIcon == null) {
        break missingId;
      }

      id = R.id.am3SubsL;
      LinearLayout am3SubsL = ViewBindings.findChildViewById(rootView, id);
      if (am3SubsL == null) {
        break missingId;
      }

      id = R.id.am3SubscribeLater;
      TextView am3SubscribeLater = ViewBindings.findChildViewById(rootView, id);
      if (am3SubscribeLater == null) {
        break missingId;
      }

      id = R.id.am3SubscribePw2;
      // Typed as Button, so the layout's view with this id must be a Button or a subclass.
      Button am3SubscribePw2 = ViewBindings.findChildViewById(rootView, id);
      if (am3SubscribePw2 == null) {
        break missingId;
      }

      id = R.id.am3Terms;
      TextView am3Terms = ViewBindings.findChildViewById(rootView, id);
      if (am3Terms == null) {
        break missingId;
      }

      id = R.id.am3Title2;
      TextView am3Title2 = ViewBindings.findChildViewById(rootView, id);
      if (am3Title2 == null) {
        break missingId;
      }

      id = R.id.amBenefit12;
      TextView amBenefit12 = ViewBindings.findChildViewById(rootView, id);
      if (amBenefit12 == null) {
        break missingId;
      }

      id = R.id.amKegelSubtitle;
      TextView amKegelSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (amKegelSubtitle == null) {
        break missingId;
      }

      id = R.id.amKegelText1;
      MaterialTextView amKegelText1 = ViewBindings.findChildViewById(rootView, id);
      if (amKegelText1 == null) {
        break missingId;
      }

      id = R.id.amKegelText2;
      MaterialTextView amKegelText2 = ViewBindings.findChildViewById(rootView, id);
      if (amKegelText2 == null) {
        break missingId;
      }

      id = R.id.amMore;
      TextView amMore = ViewBindings.findChildViewById(rootView, id);
      if (amMore == null) {
        break missingId;
      }

      id = R.id.amProof1;
      ImageView amProof1 = ViewBindings.findChildViewById(rootView, id);
      if (amProof1 == null) {
        break missingId;
      }

      id = R.id.amProof2;
      MaterialTextView amProof2 = ViewBindings.findChildViewById(rootView, id);
      if (amProof2 == null) {
        break missingId;
      }

      id = R.id.amProof3;
      MaterialTextView amProof3 = ViewBindings.findChildViewById(rootView, id);
      if (amProof3 == null) {
        break missingId;
      }

      id = R.id.amProofTitle;
      // The last of the 36 lookups; the return below runs only when all of them succeeded.
      TextView amProofTitle = ViewBindings.findChildViewById(rootView, id);
      if (amProofTitle == null) {
        break missingId;
      }

      // The cast of rootView assumes the layout root is a ConstraintLayout; any other root class
      // throws ClassCastException here, after all the child lookups have passed.
      return new ActivityMoneyScr2Binding((ConstraintLayout) rootView, aMoney2Toolbar, am3L1,
          am3L1P, am3L1PM, am3L1Title, am3L2, am3L2P, am3L2PM, am3L2Title, am3L3, am3L3P,
          am3L3PLL, am3L3PM, am3L3POld, am3L3Title, am3L3TitleComment, am3LoadingL, am3PayComment,
          am3Policy, am3Restore, am3Rules, am3RulesIcon, am3SubsL, am3SubscribeLater,
          am3SubscribePw2, am3Terms, am3Title2, amBenefit12, amKegelSubtitle, amKegelText1,
          amKegelText2, amMore, amProof1, amProof2, amProof3, amProofTitle);
    }
    // getResourceName turns the int id into its package:type/name form for the message, for
    // example taltelin.kegel.exercises:id/am3Policy.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
