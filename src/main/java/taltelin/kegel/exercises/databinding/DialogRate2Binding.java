/*
 * Gives typed access to the dialog_rate2 layout: a ConstraintLayout root holding two ImageViews, a
 * RatingBar and a TextView. Callers get an instance from one of the inflate overloads or from bind
 * on an already inflated view, and bind checks all four children in a fixed order, failing on the
 * first absent one.
 */
package taltelin.kegel.exercises.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import taltelin.kegel.exercises.R;

public final class DialogRate2Binding implements ViewBinding {
  /**
   * Kept private and handed out through getRoot, whose return type is narrowed to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView dr2Close;

  @NonNull
  public final ImageView dr2Icon;

  @NonNull
  public final RatingBar dr2Rating;

  @NonNull
  public final TextView dr2T1;

  private DialogRate2Binding(@NonNull ConstraintLayout rootView, @NonNull ImageView dr2Close,
      @NonNull ImageView dr2Icon, @NonNull RatingBar dr2Rating, @NonNull TextView dr2T1) {
    this.rootView = rootView;
    this.dr2Close = dr2Close;
    this.dr2Icon = dr2Icon;
    this.dr2Rating = dr2Rating;
    this.dr2T1 = dr2T1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRate2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRate2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout's own root rather than parent,
    // which is what bind expects; attaching, if asked for, happens in the next step.
    View root = inflater.inflate(R.layout.dialog_rate2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRate2Binding bind(@NonNull View rootView) {
    // The lookups run dr2Close, dr2Icon, dr2Rating, dr2T1; if dr2Rating is absent the exception
    // names dr2Rating and dr2T1 is not searched.
    int id;
    missingId: {
      id = R.id.dr2Close;
      ImageView dr2Close = ViewBindings.findChildViewById(rootView, id);
      if (dr2Close == null) {
        break missingId;
      }

      id = R.id.dr2Icon;
      ImageView dr2Icon = ViewBindings.findChildViewById(rootView, id);
      if (dr2Icon == null) {
        break missingId;
      }

      id = R.id.dr2Rating;
      RatingBar dr2Rating = ViewBindings.findChildViewById(rootView, id);
      if (dr2Rating == null) {
        break missingId;
      }

      id = R.id.dr2T1;
      TextView dr2T1 = ViewBindings.findChildViewById(rootView, id);
      if (dr2T1 == null) {
        break missingId;
      }

      // Reached only when all four lookups returned non-null; the cast fails if the root is not a
      // ConstraintLayout.
      return new DialogRate2Binding((ConstraintLayout) rootView, dr2Close, dr2Icon, dr2Rating,
          dr2T1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
