/*
 * Binds R.layout.activity_money_more_pw, whose root is a CoordinatorLayout, to 14 typed view
 * references. Both inflate overloads end in bind, which finds each ID under the root in field
 * order. If an ID is missing, bind throws with the first missing ID's resource name; otherwise it
 * hands all 14 views and the cast root to the private constructor. The object is fixed after
 * construction, and getRoot and the public fields are the only way to reach its views.
 */
package taltelin.kegel.exercises.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.MaterialToolbar;

import taltelin.kegel.exercises.R;

/**
 * ammmTimerBlock and the three ammmTimer TextViews are plain references. Nothing in this class
 * sets their text, so any value they show is set by the code holding the binding.
 */
public final class ActivityMoneyMorePwBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final MaterialToolbar aMoneyMorePwToolbar;

  @NonNull
  public final TextView ammmpSubTitle;

  @NonNull
  public final LinearLayout ammmTimerBlock;

  @NonNull
  public final TextView ammmTimer1;

  @NonNull
  public final TextView ammmTimer2;

  @NonNull
  public final TextView ammmTimer3;

  @NonNull
  public final TextView ammmpPriceOld;

  @NonNull
  public final TextView ammmpPrice;

  @NonNull
  public final TextView ammmpPricePeriod;

  @NonNull
  public final TextView ammmpDiscount;

  @NonNull
  public final Button ammmSubscribe;

  @NonNull
  public final TextView ammmOther;

  @NonNull
  public final TextView ammmPolicy;

  @NonNull
  public final TextView ammmTerms;

  /**
   * Private: only bind calls it, after each argument was found non-null.
   */
  private ActivityMoneyMorePwBinding(@NonNull CoordinatorLayout rootView, @NonNull MaterialToolbar aMoneyMorePwToolbar, @NonNull TextView ammmpSubTitle, @NonNull LinearLayout ammmTimerBlock, @NonNull TextView ammmTimer1, @NonNull TextView ammmTimer2, @NonNull TextView ammmTimer3, @NonNull TextView ammmpPriceOld, @NonNull TextView ammmpPrice, @NonNull TextView ammmpPricePeriod, @NonNull TextView ammmpDiscount, @NonNull Button ammmSubscribe, @NonNull TextView ammmOther, @NonNull TextView ammmPolicy, @NonNull TextView ammmTerms) {
    this.rootView = rootView;
    this.aMoneyMorePwToolbar = aMoneyMorePwToolbar;
    this.ammmpSubTitle = ammmpSubTitle;
    this.ammmTimerBlock = ammmTimerBlock;
    this.ammmTimer1 = ammmTimer1;
    this.ammmTimer2 = ammmTimer2;
    this.ammmTimer3 = ammmTimer3;
    this.ammmpPriceOld = ammmpPriceOld;
    this.ammmpPrice = ammmpPrice;
    this.ammmpPricePeriod = ammmpPricePeriod;
    this.ammmpDiscount = ammmpDiscount;
    this.ammmSubscribe = ammmSubscribe;
    this.ammmOther = ammmOther;
    this.ammmPolicy = ammmPolicy;
    this.ammmTerms = ammmTerms;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, for callers that add the root themselves, for example through
   * setContentView.
   */
  @NonNull
  public static ActivityMoneyMorePwBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMoneyMorePwBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflate call so that bind always receives the inflated root
    // itself. When told to attach, the inflater returns the parent instead.
    View root = inflater.inflate(R.layout.activity_money_more_pw, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMoneyMorePwBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup leaves this block with id naming the missing view, so the code after the
    // block knows which one to report.
    missingId: {
      id = R.id.aMoneyMorePwToolbar;
      MaterialToolbar aMoneyMorePwToolbar = ViewBindings.findChildViewById(rootView, id);
      if (aMoneyMorePwToolbar == null) {
        break missingId;
      }

      id = R.id.ammmpSubTitle;
      TextView ammmpSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (ammmpSubTitle == null) {
        break missingId;
      }

      id = R.id.ammmTimerBlock;
      LinearLayout ammmTimerBlock = ViewBindings.findChildViewById(rootView, id);
      if (ammmTimerBlock == null) {
        break missingId;
      }

      id = R.id.ammmTimer1;
      TextView ammmTimer1 = ViewBindings.findChildViewById(rootView, id);
      if (ammmTimer1 == null) {
        break missingId;
      }

      id = R.id.ammmTimer2;
      TextView ammmTimer2 = ViewBindings.findChildViewById(rootView, id);
      if (ammmTimer2 == null) {
        break missingId;
      }

      id = R.id.ammmTimer3;
      TextView ammmTimer3 = ViewBindings.findChildViewById(rootView, id);
      if (ammmTimer3 == null) {
        break missingId;
      }

      id = R.id.ammmpPriceOld;
      TextView ammmpPriceOld = ViewBindings.findChildViewById(rootView, id);
      if (ammmpPriceOld == null) {
        break missingId;
      }

      id = R.id.ammmpPrice;
      TextView ammmpPrice = ViewBindings.findChildViewById(rootView, id);
      if (ammmpPrice == null) {
        break missingId;
      }

      id = R.id.ammmpPricePeriod;
      TextView ammmpPricePeriod = ViewBindings.findChildViewById(rootView, id);
      if (ammmpPricePeriod == null) {
        break missingId;
      }

      id = R.id.ammmpDiscount;
      TextView ammmpDiscount = ViewBindings.findChildViewById(rootView, id);
      if (ammmpDiscount == null) {
        break missingId;
      }

      // ammmSubscribe is the only Button here. A view with this ID that is a TextView but not a
      // Button fails the cast on this assignment with ClassCastException.
      id = R.id.ammmSubscribe;
      Button ammmSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (ammmSubscribe == null) {
        break missingId;
      }

      id = R.id.ammmOther;
      TextView ammmOther = ViewBindings.findChildViewById(rootView, id);
      if (ammmOther == null) {
        break missingId;
      }

      id = R.id.ammmPolicy;
      TextView ammmPolicy = ViewBindings.findChildViewById(rootView, id);
      if (ammmPolicy == null) {
        break missingId;
      }

      id = R.id.ammmTerms;
      TextView ammmTerms = ViewBindings.findChildViewById(rootView, id);
      if (ammmTerms == null) {
        break missingId;
      }

      // All 14 lookups succeeded. The root is cast to CoordinatorLayout, so binding a tree with
      // another root type throws ClassCastException.
      return new ActivityMoneyMorePwBinding((CoordinatorLayout) rootView, aMoneyMorePwToolbar, ammmpSubTitle, ammmTimerBlock, ammmTimer1, ammmTimer2, ammmTimer3, ammmpPriceOld, ammmpPrice, ammmpPricePeriod, ammmpDiscount, ammmSubscribe, ammmOther, ammmPolicy, ammmTerms);
    }
    // Only reached after a break; getResourceName gives the missing ID's full resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

