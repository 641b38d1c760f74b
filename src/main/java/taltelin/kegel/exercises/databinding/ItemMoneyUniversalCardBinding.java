/*
 * Binds the views of the item_money_universal_card layout to typed fields. inflate builds the view
 * tree and hands its root to bind. bind looks up each required child by id in a fixed order, then
 * calls the private constructor with them. Callers may also call bind directly on a view they
 * inflated themselves. The root must be a ConstraintLayout, and the instance holds it twice: as
 * rootView for getRoot and as mucRoot.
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

public final class ItemMoneyUniversalCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView mucBadgeText;

  @NonNull
  public final TextView mucDiscountBadge;

  @NonNull
  public final ImageView mucIcon;

  @NonNull
  public final TextView mucOldPrice;

  @NonNull
  public final TextView mucPrice;

  @NonNull
  public final LinearLayout mucPriceContainer;

  @NonNull
  public final TextView mucPricePerPeriod;

  @NonNull
  public final ConstraintLayout mucRoot;

  @NonNull
  public final TextView mucTitle;

  @NonNull
  public final LinearLayout mucTitleContainer;

  @NonNull
  public final TextView mucTrialBadge;

  /**
   * Only bind calls this, after every lookup has succeeded, so no field is null. rootView and
   * mucRoot receive the same object.
   */
  private ItemMoneyUniversalCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView mucBadgeText, @NonNull TextView mucDiscountBadge, @NonNull ImageView mucIcon,
      @NonNull TextView mucOldPrice, @NonNull TextView mucPrice,
      @NonNull LinearLayout mucPriceContainer, @NonNull TextView mucPricePerPeriod,
      @NonNull ConstraintLayout mucRoot, @NonNull TextView mucTitle,
      @NonNull LinearLayout mucTitleContainer, @NonNull TextView mucTrialBadge) {
    this.rootView = rootView;
    this.mucBadgeText = mucBadgeText;
    this.mucDiscountBadge = mucDiscountBadge;
    this.mucIcon = mucIcon;
    this.mucOldPrice = mucOldPrice;
    this.mucPrice = mucPrice;
    this.mucPriceContainer = mucPriceContainer;
    this.mucPricePerPeriod = mucPricePerPeriod;
    this.mucRoot = mucRoot;
    this.mucTitle = mucTitle;
    this.mucTitleContainer = mucTitleContainer;
    this.mucTrialBadge = mucTrialBadge;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMoneyUniversalCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a parent and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMoneyUniversalCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes LayoutInflater return the inflated root instead of the parent, and uses
    // the parent only to build layout params. When attaching is asked for, addView does it, and
    // bind still receives the card's own root.
    View root = inflater.inflate(R.layout.item_money_universal_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMoneyUniversalCardBinding bind(@NonNull View rootView) {
    // On a missing child, id holds the resource id reported in the exception.
    int id;
    missingId: {
      // Lookups stop at the first missing child, so the exception names only the first absent id
      // in this order. Views found before it are dropped.
      id = R.id.mucBadgeText;
      TextView mucBadgeText = ViewBindings.findChildViewById(rootView, id);
      if (mucBadgeText == null) {
        break missingId;
      }

      id = R.id.mucDiscountBadge;
      TextView mucDiscountBadge = ViewBindings.findChildViewById(rootView, id);
      if (mucDiscountBadge == null) {
        break missingId;
      }

      id = R.id.mucIcon;
      ImageView mucIcon = ViewBindings.findChildViewById(rootView, id);
      if (mucIcon == null) {
        break missingId;
      }

      id = R.id.mucOldPrice;
      TextView mucOldPrice = ViewBindings.findChildViewById(rootView, id);
      if (mucOldPrice == null) {
        break missingId;
      }

      id = R.id.mucPrice;
      TextView mucPrice = ViewBindings.findChildViewById(rootView, id);
      if (mucPrice == null) {
        break missingId;
      }

      id = R.id.mucPriceContainer;
      LinearLayout mucPriceContainer = ViewBindings.findChildViewById(rootView, id);
      if (mucPriceContainer == null) {
        break missingId;
      }

      id = R.id.mucPricePerPeriod;
      TextView mucPricePerPeriod = ViewBindings.findChildViewById(rootView, id);
      if (mucPricePerPeriod == null) {
        break missingId;
      }

      // mucRoot is the passed view itself, not a child found by id. A view of another type fails
      // this cast with ClassCastException.
      ConstraintLayout mucRoot = (ConstraintLayout) rootView;

      id = R.id.mucTitle;
      TextView mucTitle = ViewBindings.findChildViewById(rootView, id);
      if (mucTitle == null) {
        break missingId;
      }

      id = R.id.mucTitleContainer;
      LinearLayout mucTitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (mucTitleContainer == null) {
        break missingId;
      }

      id = R.id.mucTrialBadge;
      TextView mucTrialBadge = ViewBindings.findChildViewById(rootView, id);
      if (mucTrialBadge == null) {
        break missingId;
      }

      return new ItemMoneyUniversalCardBinding((ConstraintLayout) rootView, mucBadgeText,
          mucDiscountBadge, mucIcon, mucOldPrice, mucPrice, mucPriceContainer, mucPricePerPeriod,
          mucRoot, mucTitle, mucTitleContainer, mucTrialBadge);
    }
    // getResourceName turns the id into its package:type/name text for the message. The method
    // either returns a complete binding or throws.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
