/*
 * Inflates or wraps the widget_kegel_preview2 layout and exposes its preview progress text and
 * start image as fields. Every path goes through bind, which looks the two views up in order and
 * throws NullPointerException naming the first id not found, so a returned instance never holds a
 * null view.
 */
package taltelin.kegel.exercises.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import taltelin.kegel.exercises.R;

public final class WidgetKegelPreview2Binding implements ViewBinding {
  private final RelativeLayout rootView;

  public final TextView widgetKegelPreviewProgress;

  public final ImageView widgetKegelStart;

  private WidgetKegelPreview2Binding(RelativeLayout rootView, TextView widgetKegelPreviewProgress,
      ImageView widgetKegelStart) {
    this.rootView = rootView;
    this.widgetKegelPreviewProgress = widgetKegelPreviewProgress;
    this.widgetKegelStart = widgetKegelStart;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static WidgetKegelPreview2Binding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static WidgetKegelPreview2Binding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflation never attaches; when attachToParent is true the view is added to parent
    // afterwards, so parent must then be non-null.
    View root = inflater.inflate(R.layout.widget_kegel_preview2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static WidgetKegelPreview2Binding bind(View rootView) {
    int id;
    // id is set before each lookup so that breaking out leaves it on the view that was missing.
    missingId: {
      id = R.id.widgetKegelPreviewProgress;
      TextView widgetKegelPreviewProgress = ViewBindings.findChildViewById(rootView, id);
      if (widgetKegelPreviewProgress == null) {
        break missingId;
      }

      id = R.id.widgetKegelStart;
      ImageView widgetKegelStart = ViewBindings.findChildViewById(rootView, id);
      if (widgetKegelStart == null) {
        break missingId;
      }

      // Fails with ClassCastException if the supplied root is not a RelativeLayout.
      return new WidgetKegelPreview2Binding((RelativeLayout) rootView,
          widgetKegelPreviewProgress, widgetKegelStart);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
