/*
 * Binds the stat tile layout item_stat_tile. inflate builds the tree and calls bind, which looks
 * up statIcon, statTitle and statValue by id in that order. If one is absent, bind throws a
 * NullPointerException naming it; otherwise the private constructor stores the typed views.
 * statRoot and getRoot() return the same ConstraintLayout.
 */
package taltelin.kegel.exercises.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import taltelin.kegel.exercises.R;

public final class ItemStatTileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as the material ShapeableImageView, so a plain ImageView under this id fails the cast
   * in bind.
   */
  @NonNull
  public final ShapeableImageView statIcon;

  /**
   * The root itself, filled by a cast in bind rather than by an id lookup.
   */
  @NonNull
  public final ConstraintLayout statRoot;

  @NonNull
  public final TextView statTitle;

  @NonNull
  public final TextView statValue;

  private ItemStatTileBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView statIcon, @NonNull ConstraintLayout statRoot,
      @NonNull TextView statTitle, @NonNull TextView statValue) {
    this.rootView = rootView;
    this.statIcon = statIcon;
    this.statRoot = statRoot;
    this.statTitle = statTitle;
    this.statValue = statValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStatTileBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root gets no container LayoutParams and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStatTileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies LayoutParams only; attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.item_stat_tile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStatTileBinding bind(@NonNull View rootView) {
    // On a missing child, id holds the resource id reported in the exception.
    int id;
    // A break leaves id at the failed lookup, which is the one reported below. For example, a
    // missing statTitle stops before statValue is searched.
    missingId: {
      id = R.id.statIcon;
      ShapeableImageView statIcon = ViewBindings.findChildViewById(rootView, id);
      if (statIcon == null) {
        break missingId;
      }

      // findChildViewById does not match rootView itself, so the root is cast here; a root of
      // another class throws ClassCastException.
      ConstraintLayout statRoot = (ConstraintLayout) rootView;

      id = R.id.statTitle;
      TextView statTitle = ViewBindings.findChildViewById(rootView, id);
      if (statTitle == null) {
        break missingId;
      }

      id = R.id.statValue;
      TextView statValue = ViewBindings.findChildViewById(rootView, id);
      if (statValue == null) {
        break missingId;
      }

      return new ItemStatTileBinding((ConstraintLayout) rootView, statIcon, statRoot, statTitle,
          statValue);
    }
    // Reached only through a break; getResourceName turns the numeric id into a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
