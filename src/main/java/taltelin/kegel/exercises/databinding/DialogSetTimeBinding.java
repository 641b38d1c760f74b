/*
 * Holds typed references to the dialog_set_time layout: a LinearLayout root with the
 * dialogSetTimeMinus and dialogSetTimePlus ImageViews, the dialogSetTimeOk Button and two
 * TextViews, dialogSetTimeTime and textView24. Instances come only from bind, reached directly or
 * through inflate, and bind refuses to build one unless all five children are present, so no field
 * is ever null. Callers show getRoot and attach listeners to the public fields.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import taltelin.kegel.exercises.R;

public final class DialogSetTimeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView dialogSetTimeMinus;

  @NonNull
  public final Button dialogSetTimeOk;

  @NonNull
  public final ImageView dialogSetTimePlus;

  @NonNull
  public final TextView dialogSetTimeTime;

  @NonNull
  public final TextView textView24;

  /**
   * Private; only bind calls it, after each argument has passed its null check.
   */
  private DialogSetTimeBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView dialogSetTimeMinus, @NonNull Button dialogSetTimeOk,
      @NonNull ImageView dialogSetTimePlus, @NonNull TextView dialogSetTimeTime,
      @NonNull TextView textView24) {
    this.rootView = rootView;
    this.dialogSetTimeMinus = dialogSetTimeMinus;
    this.dialogSetTimeOk = dialogSetTimeOk;
    this.dialogSetTimePlus = dialogSetTimePlus;
    this.dialogSetTimeTime = dialogSetTimeTime;
    this.textView24 = textView24;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSetTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSetTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the LinearLayout itself; the optional
    // addView afterwards needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_set_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSetTimeBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is minus, ok, plus, time, textView24; if dialogSetTimeOk is missing the error
    // names it and the last three are never searched, because the break skips them.
    missingId: {
      id = R.id.dialogSetTimeMinus;
      ImageView dialogSetTimeMinus = ViewBindings.findChildViewById(rootView, id);
      if (dialogSetTimeMinus == null) {
        break missingId;
      }

      id = R.id.dialogSetTimeOk;
      Button dialogSetTimeOk = ViewBindings.findChildViewById(rootView, id);
      if (dialogSetTimeOk == null) {
        break missingId;
      }

      id = R.id.dialogSetTimePlus;
      ImageView dialogSetTimePlus = ViewBindings.findChildViewById(rootView, id);
      if (dialogSetTimePlus == null) {
        break missingId;
      }

      id = R.id.dialogSetTimeTime;
      TextView dialogSetTimeTime = ViewBindings.findChildViewById(rootView, id);
      if (dialogSetTimeTime == null) {
        break missingId;
      }

      id = R.id.textView24;
      TextView textView24 = ViewBindings.findChildViewById(rootView, id);
      if (textView24 == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a LinearLayout.
      return new DialogSetTimeBinding((LinearLayout) rootView, dialogSetTimeMinus, dialogSetTimeOk,
          dialogSetTimePlus, dialogSetTimeTime, textView24);
    }
    // getResourceName converts the id into package:type/name text, so the message is the fixed
    // prefix followed by the missing view's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
