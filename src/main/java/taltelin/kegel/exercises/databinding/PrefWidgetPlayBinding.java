/*
 * Wraps pref_widget_play, whose whole layout is one ImageView, exposed both as the root and as
 * prefPlayButton.
 */
package taltelin.kegel.exercises.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import taltelin.kegel.exercises.R;

public final class PrefWidgetPlayBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView prefPlayButton;

  private PrefWidgetPlayBinding(@NonNull ImageView rootView, @NonNull ImageView prefPlayButton) {
    this.rootView = rootView;
    this.prefPlayButton = prefPlayButton;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static PrefWidgetPlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrefWidgetPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may be null only when attachToParent is false; otherwise addView below is called on
    // it.
    View root = inflater.inflate(R.layout.pref_widget_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrefWidgetPlayBinding bind(@NonNull View rootView) {
    // Checked even though the parameter is marked NonNull, since the annotation does not stop a
    // null at run time.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Casting the root directly is the whole lookup; no child search takes place.
    ImageView prefPlayButton = (ImageView) rootView;

    return new PrefWidgetPlayBinding((ImageView) rootView, prefPlayButton);
  }
}
