/*
 * Binds the dialog_notification layout, a scrolling form with seven day Chips, name and
 * description EditTexts, two RadioButtons, a LinearLayout, time and title TextViews, and delete
 * and set controls. The inflate overloads load the layout and pass its root to bind. bind resolves
 * all sixteen children in a fixed order, and either returns a binding with every field non-null or
 * throws naming the first absent id. getRoot returns the NestedScrollView around the form.
 */
package taltelin.kegel.exercises.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.Chip;

import taltelin.kegel.exercises.R;

public final class DialogNotificationBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * The seven Chips are separate fields, not an array. Code that treats them as a set has to
   * reference dnDay1 through dnDay7 one by one.
   */
  @NonNull
  public final Chip dnDay1;

  @NonNull
  public final Chip dnDay2;

  @NonNull
  public final Chip dnDay3;

  @NonNull
  public final Chip dnDay4;

  @NonNull
  public final Chip dnDay5;

  @NonNull
  public final Chip dnDay6;

  @NonNull
  public final Chip dnDay7;

  @NonNull
  public final TextView dnDelete;

  @NonNull
  public final EditText dnDescr;

  @NonNull
  public final EditText dnName;

  @NonNull
  public final Button dnSet;

  @NonNull
  public final RadioButton dnT1;

  @NonNull
  public final RadioButton dnT2;

  /**
   * A required LinearLayout found by its own id. bind does not check that it contains dnT2 or any
   * other view.
   */
  @NonNull
  public final LinearLayout dnT2LL;

  @NonNull
  public final TextView dnTime;

  @NonNull
  public final TextView dnTitle;

  /**
   * Sixteen views plus the root are passed positionally. Several share a type, such as the Chips
   * or the TextViews, so swapping two arguments here would still compile and bind the wrong views.
   */
  private DialogNotificationBinding(@NonNull NestedScrollView rootView, @NonNull Chip dnDay1,
      @NonNull Chip dnDay2, @NonNull Chip dnDay3, @NonNull Chip dnDay4, @NonNull Chip dnDay5,
      @NonNull Chip dnDay6, @NonNull Chip dnDay7, @NonNull TextView dnDelete,
      @NonNull EditText dnDescr, @NonNull EditText dnName, @NonNull Button dnSet,
      @NonNull RadioButton dnT1, @NonNull RadioButton dnT2, @NonNull LinearLayout dnT2LL,
      @NonNull TextView dnTime, @NonNull TextView dnTitle) {
    this.rootView = rootView;
    this.dnDay1 = dnDay1;
    this.dnDay2 = dnDay2;
    this.dnDay3 = dnDay3;
    this.dnDay4 = dnDay4;
    this.dnDay5 = dnDay5;
    this.dnDay6 = dnDay6;
    this.dnDay7 = dnDay7;
    this.dnDelete = dnDelete;
    this.dnDescr = dnDescr;
    this.dnName = dnName;
    this.dnSet = dnSet;
    this.dnT1 = dnT1;
    this.dnT2 = dnT2;
    this.dnT2LL = dnT2LL;
    this.dnTime = dnTime;
    this.dnTitle = dnTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attachment is a separate addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNotificationBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go from dnDay1 to dnTitle and stop at the first null. For example, if dnDay3 is
    // missing, dnDay1 and dnDay2 are found and id stays at R.id.dnDay3. The exception then names
    // that view, whatever else is absent.
    missingId: {
      id = R.id.dnDay1;
      Chip dnDay1 = ViewBindings.findChildViewById(rootView, id);
      if (dnDay1 == null) {
        break missingId;
      }

      id = R.id.dnDay2;
      Chip dnDay2 = ViewBindings.findChildViewById(rootView, id);
      if (dnDay2 == null) {
        break missingId;
      }

      id = R.id.dnDay3;
      Chip dnDay3 = ViewBindings.findChildViewById(rootView, id);
      if (dnDay3 == null) {
        break missingId;
      }

      id = R.id.dnDay4;
      Chip dnDay4 = ViewBindings.findChildViewById(rootView, id);
      if (dnDay4 == null) {
        break missingId;
      }

      id = R.id.dnDay5;
      Chip dnDay5 = ViewBindings.findChildViewById(rootView, id);
      if (dnDay5 == null) {
        break missingId;
      }

      id = R.id.dnDay6;
      Chip dnDay6 = ViewBindings.findChildViewById(rootView, id);
      if (dnDay6 == null) {
        break missingId;
      }

      id = R.id.dnDay7;
      Chip dnDay7 = ViewBindings.findChildViewById(rootView, id);
      if (dnDay7 == null) {
        break missingId;
      }

      id = R.id.dnDelete;
      TextView dnDelete = ViewBindings.findChildViewById(rootView, id);
      if (dnDelete == null) {
        break missingId;
      }

      id = R.id.dnDescr;
      EditText dnDescr = ViewBindings.findChildViewById(rootView, id);
      if (dnDescr == null) {
        break missingId;
      }

      id = R.id.dnName;
      EditText dnName = ViewBindings.findChildViewById(rootView, id);
      if (dnName == null) {
        break missingId;
      }

      id = R.id.dnSet;
      Button dnSet = ViewBindings.findChildViewById(rootView, id);
      if (dnSet == null) {
        break missingId;
      }

      id = R.id.dnT1;
      RadioButton dnT1 = ViewBindings.findChildViewById(rootView, id);
      if (dnT1 == null) {
        break missingId;
      }

      id = R.id.dnT2;
      RadioButton dnT2 = ViewBindings.findChildViewById(rootView, id);
      if (dnT2 == null) {
        break missingId;
      }

      id = R.id.dnT2LL;
      LinearLayout dnT2LL = ViewBindings.findChildViewById(rootView, id);
      if (dnT2LL == null) {
        break missingId;
      }

      id = R.id.dnTime;
      TextView dnTime = ViewBindings.findChildViewById(rootView, id);
      if (dnTime == null) {
        break missingId;
      }

      id = R.id.dnTitle;
      TextView dnTitle = ViewBindings.findChildViewById(rootView, id);
      if (dnTitle == null) {
        break missingId;
      }

      // Reached only after all sixteen lookups succeeded. The root must be a NestedScrollView or
      // the cast throws.
      return new DialogNotificationBinding((NestedScrollView) rootView, dnDay1, dnDay2, dnDay3,
          dnDay4, dnDay5, dnDay6, dnDay7, dnDelete, dnDescr, dnName, dnSet, dnT1, dnT2, dnT2LL,
          dnTime, dnTitle);
    }
    // getResourceName converts the id left at exit into a package:type/entry string for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
