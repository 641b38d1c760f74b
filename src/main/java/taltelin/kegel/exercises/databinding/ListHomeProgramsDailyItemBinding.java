/*
 * Wraps one card of the list_home_programs_daily_item layout, whose root is a CardView rather than
 * a ConstraintLayout. bind looks up seven children by id in order. It takes the card field
 * pr4Parent from the root itself, so that field and getRoot return the same view. Any absent child
 * ends binding with a NullPointerException naming its id.
 */
package taltelin.kegel.exercises.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import taltelin.kegel.exercises.R;

public final class ListHomeProgramsDailyItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView pr4Hard;

  @NonNull
  public final ImageView pr4HardC;

  /**
   * Not a separate child: it refers to the root card, assigned in bind from the cast root.
   */
  @NonNull
  public final CardView pr4Parent;

  @NonNull
  public final ImageView pr4bIccon;

  @NonNull
  public final TextView pr4bStatus;

  @NonNull
  public final ImageView pr4bStatusCheck;

  @NonNull
  public final TextView pr4bTime;

  @NonNull
  public final TextView pr4bTitle;

  private ListHomeProgramsDailyItemBinding(@NonNull CardView rootView, @NonNull ImageView pr4Hard,
      @NonNull ImageView pr4HardC, @NonNull CardView pr4Parent, @NonNull ImageView pr4bIccon,
      @NonNull TextView pr4bStatus, @NonNull ImageView pr4bStatusCheck, @NonNull TextView pr4bTime,
      @NonNull TextView pr4bTitle) {
    this.rootView = rootView;
    this.pr4Hard = pr4Hard;
    this.pr4HardC = pr4HardC;
    this.pr4Parent = pr4Parent;
    this.pr4bIccon = pr4bIccon;
    this.pr4bStatus = pr4bStatus;
    this.pr4bStatusCheck = pr4bStatusCheck;
    this.pr4bTime = pr4bTime;
    this.pr4bTitle = pr4bTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListHomeProgramsDailyItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the card has no container layout params until
    // the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListHomeProgramsDailyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; the addView below does the attaching, so the
    // card is added once at most.
    View root = inflater.inflate(R.layout.list_home_programs_daily_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListHomeProgramsDailyItemBinding bind(@NonNull View rootView) {
    // On leaving the block early, id holds the child id that was not found.
    int id;
    // Each lookup sets id first, so a break keeps the failing one; for example, with pr4Hard and
    // pr4HardC found but pr4bIccon absent, the message names R.id.pr4bIccon.
    missingId: {
      id = R.id.pr4Hard;
      ImageView pr4Hard = ViewBindings.findChildViewById(rootView, id);
      if (pr4Hard == null) {
        break missingId;
      }

      id = R.id.pr4HardC;
      ImageView pr4HardC = ViewBindings.findChildViewById(rootView, id);
      if (pr4HardC == null) {
        break missingId;
      }

      // The root is used directly rather than searched for, because ViewBindings.findChildViewById
      // looks only beneath rootView; no null check is needed, but the cast throws
      // ClassCastException if the root is not a CardView.
      CardView pr4Parent = (CardView) rootView;

      id = R.id.pr4bIccon;
      ImageView pr4bIccon = ViewBindings.findChildViewById(rootView, id);
      if (pr4bIccon == null) {
        break missingId;
      }

      id = R.id.pr4bStatus;
      TextView pr4bStatus = ViewBindings.findChildViewById(rootView, id);
      if (pr4bStatus == null) {
        break missingId;
      }

      id = R.id.pr4bStatusCheck;
      ImageView pr4bStatusCheck = ViewBindings.findChildViewById(rootView, id);
      if (pr4bStatusCheck == null) {
        break missingId;
      }

      id = R.id.pr4bTime;
      TextView pr4bTime = ViewBindings.findChildViewById(rootView, id);
      if (pr4bTime == null) {
        break missingId;
      }

      id = R.id.pr4bTitle;
      TextView pr4bTitle = ViewBindings.findChildViewById(rootView, id);
      if (pr4bTitle == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed; the root is cast again for the rootView
      // field, so rootView and pr4Parent hold one view.
      return new ListHomeProgramsDailyItemBinding((CardView) rootView, pr4Hard, pr4HardC, pr4Parent,
          pr4bIccon, pr4bStatus, pr4bStatusCheck, pr4bTime, pr4bTitle);
    }
    // The numeric id is resolved to its resource name so the message identifies the missing entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
