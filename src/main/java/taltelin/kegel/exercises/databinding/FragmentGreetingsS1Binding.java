/*
 * Binds the fragment_greetings_s1 view tree: a ConstraintLayout root, the TextViews agFemale and
 * agMale, and the ImageViews agFemaleIcon and agMaleIcon12. The inflate overloads build the tree
 * and pass it to bind, which looks up the four children in field order and only then calls the
 * private constructor. If any child is absent, bind throws, and no partly filled binding is
 * created.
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

public final class FragmentGreetingsS1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView agFemale;

  @NonNull
  public final ImageView agFemaleIcon;

  @NonNull
  public final TextView agMale;

  @NonNull
  public final ImageView agMaleIcon12;

  private FragmentGreetingsS1Binding(@NonNull ConstraintLayout rootView, @NonNull TextView agFemale, @NonNull ImageView agFemaleIcon, @NonNull TextView agMale, @NonNull ImageView agMaleIcon12) {
    this.rootView = rootView;
    this.agFemale = agFemale;
    this.agFemaleIcon = agFemaleIcon;
    this.agMale = agMale;
    this.agMaleIcon12 = agMaleIcon12;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGreetingsS1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGreetingsS1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent argument only supplies layout params here. Attaching is done by addView below so
    // that root stays the inflated view.
    View root = inflater.inflate(R.layout.fragment_greetings_s1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGreetingsS1Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookup order decides which id is reported. If agFemale and agMale were both missing, the
      // message would name agFemale, because the first break ends the search.
      id = R.id.agFemale;
      TextView agFemale = ViewBindings.findChildViewById(rootView, id);
      if (agFemale == null) {
        break missingId;
      }

      id = R.id.agFemaleIcon;
      ImageView agFemaleIcon = ViewBindings.findChildViewById(rootView, id);
      if (agFemaleIcon == null) {
        break missingId;
      }

      id = R.id.agMale;
      TextView agMale = ViewBindings.findChildViewById(rootView, id);
      if (agMale == null) {
        break missingId;
      }

      id = R.id.agMaleIcon12;
      ImageView agMaleIcon12 = ViewBindings.findChildViewById(rootView, id);
      if (agMaleIcon12 == null) {
        break missingId;
      }

      return new FragmentGreetingsS1Binding((ConstraintLayout) rootView, agFemale, agFemaleIcon, agMale, agMaleIcon12);
    }
    // The String shares the label's name, which Java allows because labels live in their own
    // namespace. It holds the resource name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
