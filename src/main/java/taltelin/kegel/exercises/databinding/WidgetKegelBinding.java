/*
 * Inflates the widget_kegel layout, or wraps one already inflated, and finds its progress text,
 * progress bar and start image by id so callers can reach them as fields. Both inflate overloads
 * end in bind. bind is the only caller of the private constructor, so every instance holds all
 * three views non-null.
 */
package taltelin.kegel.exercises.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import taltelin.kegel.exercises.R;

public final class WidgetKegelBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final TextView widgetKegelProgress;

  public final ProgressBar widgetKegelProgressBar;

  public final ImageView widgetKegelStart;

  private WidgetKegelBinding(RelativeLayout rootView, TextView widgetKegelProgress,
      ProgressBar widgetKegelProgressBar, ImageView widgetKegelStart) {
    this.rootView = rootView;
    this.widgetKegelProgress = widgetKegelProgress;
    this.widgetKegelProgressBar = widgetKegelProgressBar;
    this.widgetKegelStart = widgetKegelStart;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static WidgetKegelBinding inflate(LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is never
    // attached.
    return inflate(inflater, null, false);
  }

  public static WidgetKegelBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The inflater is always told not to attach, and attaching is done by hand below, so parent
    // must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.widget_kegel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static WidgetKegelBinding bind(View rootView) {
    int id;
    // Each lookup stores its id in id before searching, so a failed lookup breaks out with id
    // naming exactly the missing view for the exception below.
    missingId: {
      id = R.id.widgetKegelProgress;
      TextView widgetKegelProgress = ViewBindings.findChildViewById(rootView, id);
      if (widgetKegelProgress == null) {
        break missingId;
      }

      id = R.id.widgetKegelProgressBar;
      ProgressBar widgetKegelProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (widgetKegelProgressBar == null) {
        break missingId;
      }

      id = R.id.widgetKegelStart;
      ImageView widgetKegelStart = ViewBindings.findChildViewById(rootView, id);
      if (widgetKegelStart == null) {
        break missingId;
      }

      // The cast expects the layout root to be a RelativeLayout, and any other root type fails
      // here with ClassCastException.
      return new WidgetKegelBinding((RelativeLayout) rootView, widgetKegelProgress,
          widgetKegelProgressBar, widgetKegelStart);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
