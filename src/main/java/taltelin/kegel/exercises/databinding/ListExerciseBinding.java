/*
 * Binds a list_exercise item whose root is a CardView, keeping its breathe, name and repeat text
 * views and its icon image. The one-argument inflate delegates to the three-argument one, which
 * inflates the layout and can add it to the parent. Either way it ends in bind. bind looks up the
 * four children in a fixed order, stops at the first missing one and reports it by resource name
 * through a NullPointerException.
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

public final class ListExerciseBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView leBreathe;

  @NonNull
  public final ImageView leIcon;

  @NonNull
  public final TextView leName;

  @NonNull
  public final TextView leRepeat;

  private ListExerciseBinding(@NonNull CardView rootView, @NonNull TextView leBreathe,
      @NonNull ImageView leIcon, @NonNull TextView leName, @NonNull TextView leRepeat) {
    this.rootView = rootView;
    this.leBreathe = leBreathe;
    this.leIcon = leIcon;
    this.leName = leName;
    this.leRepeat = leRepeat;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListExerciseBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListExerciseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the inflated root itself rather than the
    // parent. bind needs that, because it casts the root to CardView.
    View root = inflater.inflate(R.layout.list_exercise, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListExerciseBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.leBreathe;
      TextView leBreathe = ViewBindings.findChildViewById(rootView, id);
      if (leBreathe == null) {
        break missingId;
      }

      id = R.id.leIcon;
      ImageView leIcon = ViewBindings.findChildViewById(rootView, id);
      if (leIcon == null) {
        break missingId;
      }

      id = R.id.leName;
      TextView leName = ViewBindings.findChildViewById(rootView, id);
      if (leName == null) {
        break missingId;
      }

      id = R.id.leRepeat;
      TextView leRepeat = ViewBindings.findChildViewById(rootView, id);
      if (leRepeat == null) {
        break missingId;
      }

      return new ListExerciseBinding((CardView) rootView, leBreathe, leIcon, leName, leRepeat);
    }
    // id still holds the last id assigned, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
