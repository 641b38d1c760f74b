/*
 * Binds the item_calendar_day layout, whose MaterialCardView root is also exposed as cardDay, to a
 * ConstraintLayout container, two TextViews and a plain View. inflate builds the tree and passes
 * it to bind. bind takes cardDay directly from the root and looks up the other four by id,
 * throwing if any is missing.
 */
package taltelin.kegel.exercises.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import taltelin.kegel.exercises.R;

public final class ItemCalendarDayBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * The same object as the root returned by getRoot, not a separate child.
   */
  @NonNull
  public final MaterialCardView cardDay;

  @NonNull
  public final ConstraintLayout layoutContainer;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final View vUnderline;

  private ItemCalendarDayBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView cardDay, @NonNull ConstraintLayout layoutContainer,
      @NonNull TextView tvDay, @NonNull TextView tvLabel, @NonNull View vUnderline) {
    this.rootView = rootView;
    this.cardDay = cardDay;
    this.layoutContainer = layoutContainer;
    this.tvDay = tvDay;
    this.tvLabel = tvLabel;
    this.vUnderline = vUnderline;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCalendarDayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCalendarDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_calendar_day, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCalendarDayBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The root itself is this view, so no lookup or null check is done; a root that is not a
      // MaterialCardView throws ClassCastException here, before any child is searched.
      MaterialCardView cardDay = (MaterialCardView) rootView;

      // From here each lookup sets id first, so a break leaves id on the first child not found,
      // such as vUnderline when only it is absent.
      id = R.id.layoutContainer;
      ConstraintLayout layoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutContainer == null) {
        break missingId;
      }

      id = R.id.tvDay;
      TextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tvLabel;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.vUnderline;
      View vUnderline = ViewBindings.findChildViewById(rootView, id);
      if (vUnderline == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as cardDay.
      return new ItemCalendarDayBinding((MaterialCardView) rootView, cardDay, layoutContainer,
          tvDay, tvLabel, vUnderline);
    }
    // The id is turned into its resource name, for example taltelin.kegel.exercises:id/tvDay, for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
