/*
 * Binds the menu_item_sound_with_badge layout, a FrameLayout root holding one child view with id
 * misDot. bind finds that child, reuses the root itself as misItemRoot, and builds the binding;
 * both inflate overloads end there.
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

import taltelin.kegel.exercises.R;

public final class MenuItemSoundWithBadgeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Held as a plain View, so the binding makes no demand on its widget type.
   */
  @NonNull
  public final View misDot;

  @NonNull
  public final FrameLayout misItemRoot;

  private MenuItemSoundWithBadgeBinding(@NonNull FrameLayout rootView, @NonNull View misDot,
      @NonNull FrameLayout misItemRoot) {
    this.rootView = rootView;
    this.misDot = misDot;
    this.misItemRoot = misItemRoot;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuItemSoundWithBadgeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuItemSoundWithBadgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must not be null, since addView is called on it below.
    View root = inflater.inflate(R.layout.menu_item_sound_with_badge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuItemSoundWithBadgeBinding bind(@NonNull View rootView) {
    // id holds the lookup that failed when the block is left early.
    int id;
    missingId: {
      id = R.id.misDot;
      View misDot = ViewBindings.findChildViewById(rootView, id);
      if (misDot == null) {
        break missingId;
      }

      // Taken by cast because it is the root; a root that is not a FrameLayout throws
      // ClassCastException here before construction.
      FrameLayout misItemRoot = (FrameLayout) rootView;

      return new MenuItemSoundWithBadgeBinding((FrameLayout) rootView, misDot, misItemRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
