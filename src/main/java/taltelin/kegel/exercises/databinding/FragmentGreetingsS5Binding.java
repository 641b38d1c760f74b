/*
 * Wraps the fragment_greetings_s5 layout so callers get its root ConstraintLayout and four child
 * views as typed final fields, with no repeated lookups. A caller either inflates the layout
 * through one of the two inflate methods, which both end in bind, or passes an already inflated
 * root straight to bind. bind resolves each child in a fixed order and throws on the first one it
 * cannot find, so a built instance holds a non-null reference for every view.
 */
package taltelin.kegel.exercises.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import taltelin.kegel.exercises.R;
import taltelin.kegel.exercises.helpers.CountDown;

public final class FragmentGreetingsS5Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView fs5Check;

  @NonNull
  public final ImageView fs5Img;

  @NonNull
  public final CountDown fs5Progress;

  @NonNull
  public final TextView fs5T1;

  private FragmentGreetingsS5Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView fs5Check, @NonNull ImageView fs5Img, @NonNull CountDown fs5Progress,
      @NonNull TextView fs5T1) {
    this.rootView = rootView;
    this.fs5Check = fs5Check;
    this.fs5Img = fs5Img;
    this.fs5Progress = fs5Progress;
    this.fs5T1 = fs5T1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGreetingsS5Binding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false means the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGreetingsS5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params from it, but attaching is left
    // to the next step; attachToParent true needs a non-null parent, because addView is called on
    // it directly.
    View root = inflater.inflate(R.layout.fragment_greetings_s5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGreetingsS5Binding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.fs5Check;
      ImageView fs5Check = ViewBindings.findChildViewById(rootView, id);
      if (fs5Check == null) {
        break missingId;
      }

      id = R.id.fs5Img;
      ImageView fs5Img = ViewBindings.findChildViewById(rootView, id);
      if (fs5Img == null) {
        break missingId;
      }

      id = R.id.fs5Progress;
      CountDown fs5Progress = ViewBindings.findChildViewById(rootView, id);
      if (fs5Progress == null) {
        break missingId;
      }

      id = R.id.fs5T1;
      TextView fs5T1 = ViewBindings.findChildViewById(rootView, id);
      if (fs5T1 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root isn't a ConstraintLayout.
      return new FragmentGreetingsS5Binding((ConstraintLayout) rootView, fs5Check, fs5Img,
          fs5Progress, fs5T1);
    }
    // id still holds the last id tried, which is the one whose view came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
