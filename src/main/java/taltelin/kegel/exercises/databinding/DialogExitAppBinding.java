/*
 * Binds the dialog_exit_app layout, a ConstraintLayout with a native ad view, a title, two buttons
 * and a Guideline. inflate loads the layout and optionally attaches it to a parent, then calls
 * bind. bind resolves each child by id and builds the binding only if all five are present.
 * Callers wire the yes and no buttons and fill the ad view through the public fields.
 */
package taltelin.kegel.exercises.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appodeal.ads.nativead.NativeAdViewContentStream;

import taltelin.kegel.exercises.R;

public final class DialogExitAppBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A NativeAdViewContentStream from the Appodeal SDK. It is treated like any other required
   * child, so the layout must include it under this id for bind to succeed.
   */
  @NonNull
  public final NativeAdViewContentStream deaAds;

  @NonNull
  public final Button deaNo;

  @NonNull
  public final TextView deaTitle;

  @NonNull
  public final Button deaYes;

  /**
   * Kept as a required field only because it has an id in the layout. A missing Guideline makes
   * bind throw just like a missing button.
   */
  @NonNull
  public final Guideline guideline9;

  private DialogExitAppBinding(@NonNull ConstraintLayout rootView,
      @NonNull NativeAdViewContentStream deaAds, @NonNull Button deaNo,
      @NonNull TextView deaTitle, @NonNull Button deaYes, @NonNull Guideline guideline9) {
    this.rootView = rootView;
    this.deaAds = deaAds;
    this.deaNo = deaNo;
    this.deaTitle = deaTitle;
    this.deaYes = deaYes;
    this.guideline9 = guideline9;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogExitAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogExitAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with attach set to false gives the root correct layout params,
    // without letting the inflater add it. The explicit addView below does that when requested.
    View root = inflater.inflate(R.layout.dialog_exit_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogExitAppBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before every lookup. When a lookup returns null, the break leaves id
    // pointing at that view, and later views are never searched.
    missingId: {
      id = R.id.deaAds;
      NativeAdViewContentStream deaAds = ViewBindings.findChildViewById(rootView, id);
      if (deaAds == null) {
        break missingId;
      }

      id = R.id.deaNo;
      Button deaNo = ViewBindings.findChildViewById(rootView, id);
      if (deaNo == null) {
        break missingId;
      }

      id = R.id.deaTitle;
      TextView deaTitle = ViewBindings.findChildViewById(rootView, id);
      if (deaTitle == null) {
        break missingId;
      }

      id = R.id.deaYes;
      Button deaYes = ViewBindings.findChildViewById(rootView, id);
      if (deaYes == null) {
        break missingId;
      }

      id = R.id.guideline9;
      Guideline guideline9 = ViewBindings.findChildViewById(rootView, id);
      if (guideline9 == null) {
        break missingId;
      }

      // Runs only after all five lookups succeeded. The root must be a ConstraintLayout or the
      // cast throws.
      return new DialogExitAppBinding((ConstraintLayout) rootView, deaAds, deaNo, deaTitle, deaYes,
          guideline9);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
