/*
 * Binds the list_meas_add_notes layout: a LinearLayout root with an ImageView named lma14Help and
 * an EditText named lmaNotes. The inflate overloads build the tree and hand it to bind. bind
 * requires both children before the constructor runs, so both fields are always set.
 */
package taltelin.kegel.exercises.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import taltelin.kegel.exercises.R;

public final class ListMeasAddNotesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView lma14Help;

  @NonNull
  public final EditText lmaNotes;

  private ListMeasAddNotesBinding(@NonNull LinearLayout rootView, @NonNull ImageView lma14Help, @NonNull EditText lmaNotes) {
    this.rootView = rootView;
    this.lma14Help = lma14Help;
    this.lmaNotes = lmaNotes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListMeasAddNotesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListMeasAddNotesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout params during inflation; attaching happens in the next step and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.list_meas_add_notes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListMeasAddNotesBinding bind(@NonNull View rootView) {
    int id;
    // lma14Help is checked before lmaNotes. Whichever is missing first leaves its id in id, and
    // its resource name goes into the thrown message.
    missingId: {
      id = R.id.lma14Help;
      ImageView lma14Help = ViewBindings.findChildViewById(rootView, id);
      if (lma14Help == null) {
        break missingId;
      }

      id = R.id.lmaNotes;
      EditText lmaNotes = ViewBindings.findChildViewById(rootView, id);
      if (lmaNotes == null) {
        break missingId;
      }

      // ClassCastException if rootView is not a LinearLayout.
      return new ListMeasAddNotesBinding((LinearLayout) rootView, lma14Help, lmaNotes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
