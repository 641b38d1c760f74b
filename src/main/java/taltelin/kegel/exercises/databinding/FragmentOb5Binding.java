/*
 * Binds a ScrollView root to a ViewPager2 carousel, ob5Carousel, and three TextViews,
 * ob5CarouselCaption, ob5Text and ob5Title. inflate builds the tree and forwards the root to bind.
 * bind looks up the four children in declaration order and constructs the binding only when all
 * are present. The fields are final and non-null, so callers use them directly without further
 * lookups.
 */
package taltelin.kegel.exercises.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import taltelin.kegel.exercises.R;

public final class FragmentOb5Binding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * The declared type is the androidx ViewPager2, so the view under this id must be that class for
   * the lookup assignment in bind to succeed.
   */
  @NonNull
  public final ViewPager2 ob5Carousel;

  @NonNull
  public final TextView ob5CarouselCaption;

  @NonNull
  public final TextView ob5Text;

  @NonNull
  public final TextView ob5Title;

  private FragmentOb5Binding(@NonNull ScrollView rootView, @NonNull ViewPager2 ob5Carousel, @NonNull TextView ob5CarouselCaption, @NonNull TextView ob5Text, @NonNull TextView ob5Title) {
    this.rootView = rootView;
    this.ob5Carousel = ob5Carousel;
    this.ob5CarouselCaption = ob5CarouselCaption;
    this.ob5Text = ob5Text;
    this.ob5Title = ob5Title;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // This narrows the return type to ScrollView, matching the cast made in bind.
    return rootView;
  }

  @NonNull
  public static FragmentOb5Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOb5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only layout params come from parent, since attachment is left to the addView below. A null
    // parent with attachToParent true throws there.
    View root = inflater.inflate(R.layout.fragment_ob5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOb5Binding bind(@NonNull View rootView) {
    int id;
    // A null from any lookup breaks out of this block to the error path, with id holding the id
    // that was missing.
    missingId: {
      id = R.id.ob5Carousel;
      // findChildViewById is generic, so the ViewPager2 type is checked at this assignment. A
      // different class under the id throws ClassCastException instead of breaking out.
      ViewPager2 ob5Carousel = ViewBindings.findChildViewById(rootView, id);
      if (ob5Carousel == null) {
        break missingId;
      }

      id = R.id.ob5CarouselCaption;
      TextView ob5CarouselCaption = ViewBindings.findChildViewById(rootView, id);
      if (ob5CarouselCaption == null) {
        break missingId;
      }

      id = R.id.ob5Text;
      TextView ob5Text = ViewBindings.findChildViewById(rootView, id);
      if (ob5Text == null) {
        break missingId;
      }

      id = R.id.ob5Title;
      TextView ob5Title = ViewBindings.findChildViewById(rootView, id);
      if (ob5Title == null) {
        break missingId;
      }

      // The root must be a ScrollView, or this cast throws ClassCastException.
      return new FragmentOb5Binding((ScrollView) rootView, ob5Carousel, ob5CarouselCaption, ob5Text, ob5Title);
    }
    // Example: if the carousel and caption exist but ob5Text does not, id equals R.id.ob5Text, and
    // ob5Title is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
