/*
 * Binds the fragment_ob19_male layout to typed fields for thirteen views, made up of text views
 * and image views that include two numbered formula images, each paired with two texts. Whether
 * the layout arrives through inflate or is passed straight to bind, bind looks each view up in a
 * fixed order before the private constructor runs. An instance exists only when every view was
 * found, and its final fields keep pointing at that one view tree.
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

/**
 * bind is the only caller of the private constructor, so every instance has passed all thirteen
 * lookups.
 */
public final class FragmentOb19MaleBinding implements ViewBinding {
  /**
   * The root that bind received, returned by getRoot already typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView ob19DescrCard;

  @NonNull
  public final TextView ob19FinalBox;

  @NonNull
  public final ImageView ob19Formula1L;

  @NonNull
  public final TextView ob19Formula1LText1;

  @NonNull
  public final TextView ob19Formula1LText2;

  @NonNull
  public final ImageView ob19Formula2L;

  @NonNull
  public final TextView ob19Formula2LText1;

  @NonNull
  public final TextView ob19Formula2LText2;

  @NonNull
  public final TextView ob19Headline;

  @NonNull
  public final ImageView ob19IconEquals;

  @NonNull
  public final ImageView ob19IconPlus;

  @NonNull
  public final ImageView ob19Img;

  @NonNull
  public final TextView ob19Title;

  /**
   * Plain assignment of the root and thirteen views; nullness was ruled out by bind before this
   * call.
   */
  private FragmentOb19MaleBinding(@NonNull ConstraintLayout rootView, @NonNull TextView ob19DescrCard,
      @NonNull TextView ob19FinalBox, @NonNull ImageView ob19Formula1L,
      @NonNull TextView ob19Formula1LText1, @NonNull TextView ob19Formula1LText2,
      @NonNull ImageView ob19Formula2L, @NonNull TextView ob19Formula2LText1,
      @NonNull TextView ob19Formula2LText2, @NonNull TextView ob19Headline,
      @NonNull ImageView ob19IconEquals, @NonNull ImageView ob19IconPlus, @NonNull ImageView ob19Img,
      @NonNull TextView ob19Title) {
    this.rootView = rootView;
    this.ob19DescrCard = ob19DescrCard;
    this.ob19FinalBox = ob19FinalBox;
    this.ob19Formula1L = ob19Formula1L;
    this.ob19Formula1LText1 = ob19Formula1LText1;
    this.ob19Formula1LText2 = ob19Formula1LText2;
    this.ob19Formula2L = ob19Formula2L;
    this.ob19Formula2LText1 = ob19Formula2LText1;
    this.ob19Formula2LText2 = ob19Formula2LText2;
    this.ob19Headline = ob19Headline;
    this.ob19IconEquals = ob19IconEquals;
    this.ob19IconPlus = ob19IconPlus;
    this.ob19Img = ob19Img;
    this.ob19Title = ob19Title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attaching, so the caller must place getRoot() into a
   * container.
   */
  @NonNull
  public static FragmentOb19MaleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOb19MaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate hands back the layout root that bind expects; a non-null
    // parent only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_ob19_male, parent, false);
    // Manual attach; with attachToParent true the parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a ConstraintLayout, or the cast at construction throws ClassCastException
   * after every lookup has succeeded.
   */
  @NonNull
  public static FragmentOb19MaleBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing id is reported.
    int id;
    // Breaking out of this labeled block skips the return, and id keeps the value of the lookup
    // that failed.
    missingId: {
      id = R.id.ob19DescrCard;
      TextView ob19DescrCard = ViewBindings.findChildViewById(rootView, id);
      if (ob19DescrCard == null) {
        break missingId;
      }

      id = R.id.ob19FinalBox;
      TextView ob19FinalBox = ViewBindings.findChildViewById(rootView, id);
      if (ob19FinalBox == null) {
        break missingId;
      }

      id = R.id.ob19Formula1L;
      // The generic lookup casts on assignment, so any ImageView subclass with this id is
      // accepted, but a view of an unrelated class throws ClassCastException here.
      ImageView ob19Formula1L = ViewBindings.findChildViewById(rootView, id);
      if (ob19Formula1L == null) {
        break missingId;
      }

      id = R.id.ob19Formula1LText1;
      TextView ob19Formula1LText1 = ViewBindings.findChildViewById(rootView, id);
      if (ob19Formula1LText1 == null) {
        break missingId;
      }

      id = R.id.ob19Formula1LText2;
      TextView ob19Formula1LText2 = ViewBindings.findChildViewById(rootView, id);
      if (ob19Formula1LText2 == null) {
        break missingId;
      }

      id = R.id.ob19Formula2L;
      ImageView ob19Formula2L = ViewBindings.findChildViewById(rootView, id);
      if (ob19Formula2L == null) {
        break missingId;
      }

      id = R.id.ob19Formula2LText1;
      TextView ob19Formula2LText1 = ViewBindings.findChildViewById(rootView, id);
      if (ob19Formula2LText1 == null) {
        break missingId;
      }

      id = R.id.ob19Formula2LText2;
      TextView ob19Formula2LText2 = ViewBindings.findChildViewById(rootView, id);
      if (ob19Formula2LText2 == null) {
        break missingId;
      }

      id = R.id.ob19Headline;
      TextView ob19Headline = ViewBindings.findChildViewById(rootView, id);
      if (ob19Headline == null) {
        break missingId;
      }

      id = R.id.ob19IconEquals;
      ImageView ob19IconEquals = ViewBindings.findChildViewById(rootView, id);
      if (ob19IconEquals == null) {
        break missingId;
      }

      id = R.id.ob19IconPlus;
      ImageView ob19IconPlus = ViewBindings.findChildViewById(rootView, id);
      if (ob19IconPlus == null) {
        break missingId;
      }

      id = R.id.ob19Img;
      ImageView ob19Img = ViewBindings.findChildViewById(rootView, id);
      if (ob19Img == null) {
        break missingId;
      }

      id = R.id.ob19Title;
      TextView ob19Title = ViewBindings.findChildViewById(rootView, id);
      if (ob19Title == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups found their views.
      return new FragmentOb19MaleBinding((ConstraintLayout) rootView, ob19DescrCard, ob19FinalBox,
          ob19Formula1L, ob19Formula1LText1, ob19Formula1LText2, ob19Formula2L, ob19Formula2LText1,
          ob19Formula2LText2, ob19Headline, ob19IconEquals, ob19IconPlus, ob19Img, ob19Title);
    }
    // Example: if ob19DescrCard and ob19FinalBox exist but ob19Formula1L does not, id holds
    // R.id.ob19Formula1L, the remaining ten views are not searched, and getResourceName turns the
    // id into a name like package:id/ob19Formula1L.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as a NullPointerException whose message starts with a fixed prefix
    // followed by the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
