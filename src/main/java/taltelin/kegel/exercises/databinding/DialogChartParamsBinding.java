/*
 * Wraps the dialog_chart_params layout so callers reach its RecyclerView and Button through typed
 * fields instead of repeated id lookups. Both inflate overloads end in bind, which resolves each
 * child by id. getRoot returns the NestedScrollView that holds them. An instance exists only if
 * every required view was found, so the public fields are never null once built.
 */
package taltelin.kegel.exercises.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import taltelin.kegel.exercises.R;

public final class DialogChartParamsBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final RecyclerView dchRV;

  @NonNull
  public final Button dchShow;

  private DialogChartParamsBinding(@NonNull NestedScrollView rootView, @NonNull RecyclerView dchRV,
      @NonNull Button dchShow) {
    this.rootView = rootView;
    this.dchRV = dchRV;
    this.dchShow = dchShow;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChartParamsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChartParamsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching
    // happens separately below, so both paths end in the same bind call. A true attachToParent
    // needs a non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.dialog_chart_params, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChartParamsBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a failed lookup skip the constructor. Because id is set before each
    // lookup, on exit it holds the id of the first view that was missing.
    missingId: {
      id = R.id.dchRV;
      RecyclerView dchRV = ViewBindings.findChildViewById(rootView, id);
      if (dchRV == null) {
        break missingId;
      }

      id = R.id.dchShow;
      Button dchShow = ViewBindings.findChildViewById(rootView, id);
      if (dchShow == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded. The cast requires the layout root to be a
      // NestedScrollView.
      return new DialogChartParamsBinding((NestedScrollView) rootView, dchRV, dchShow);
    }
    // The resource name, rather than the raw int id, goes into the exception message so the
    // missing view can be identified.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
