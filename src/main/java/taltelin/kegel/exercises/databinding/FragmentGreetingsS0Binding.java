/*
 * Binds the fragment_greetings_s0 view tree: a ConstraintLayout root with the ImageView fs0Icon
 * and the TextViews fs0Text and fs0Title. The inflate overloads produce the tree and pass it to
 * bind, which checks fs0Icon, fs0Text and fs0Title in that order. Instances exist only after all
 * three checks pass, because the constructor is private and bind is its one caller.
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

public final class FragmentGreetingsS0Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView fs0Icon;

  @NonNull
  public final TextView fs0Text;

  @NonNull
  public final TextView fs0Title;

  private FragmentGreetingsS0Binding(@NonNull ConstraintLayout rootView, @NonNull ImageView fs0Icon, @NonNull TextView fs0Text, @NonNull TextView fs0Title) {
    this.rootView = rootView;
    this.fs0Icon = fs0Icon;
    this.fs0Text = fs0Text;
    this.fs0Title = fs0Title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGreetingsS0Binding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached tree: with a null parent and false, nothing is added to any view group,
    // and the caller must place getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGreetingsS0Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_greetings_s0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGreetingsS0Binding bind(@NonNull View rootView) {
    int id;
    // Labelled block used as a single failure exit. Each null check breaks here, skipping the
    // constructor call and falling through to the exception.
    missingId: {
      id = R.id.fs0Icon;
      ImageView fs0Icon = ViewBindings.findChildViewById(rootView, id);
      if (fs0Icon == null) {
        break missingId;
      }

      id = R.id.fs0Text;
      TextView fs0Text = ViewBindings.findChildViewById(rootView, id);
      if (fs0Text == null) {
        break missingId;
      }

      id = R.id.fs0Title;
      TextView fs0Title = ViewBindings.findChildViewById(rootView, id);
      if (fs0Title == null) {
        break missingId;
      }

      return new FragmentGreetingsS0Binding((ConstraintLayout) rootView, fs0Icon, fs0Text, fs0Title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
