/*
 * Binds the item_carousel_avatar layout, a FrameLayout root holding one ShapeableImageView,
 * icaAvatar. inflate creates the tree and passes it to bind. bind looks up the avatar by id and
 * either returns the binding or throws when it is absent.
 */
package taltelin.kegel.exercises.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import taltelin.kegel.exercises.R;

public final class ItemCarouselAvatarBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ShapeableImageView icaAvatar;

  private ItemCarouselAvatarBinding(@NonNull FrameLayout rootView,
      @NonNull ShapeableImageView icaAvatar) {
    this.rootView = rootView;
    this.icaAvatar = icaAvatar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCarouselAvatarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCarouselAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the FrameLayout root, not the parent, reaches bind; attaching is
    // done afterwards by addView.
    View root = inflater.inflate(R.layout.item_carousel_avatar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCarouselAvatarBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // With a single lookup, a break always means icaAvatar was not found, and id holds its id.
    missingId: {
      id = R.id.icaAvatar;
      ShapeableImageView icaAvatar = ViewBindings.findChildViewById(rootView, id);
      if (icaAvatar == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a FrameLayout.
      return new ItemCarouselAvatarBinding((FrameLayout) rootView, icaAvatar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
