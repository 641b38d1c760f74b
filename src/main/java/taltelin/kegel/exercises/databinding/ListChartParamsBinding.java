/*
 * Holds the two views of a list_chart_params row, a select image and a title text, under a
 * ConstraintLayout root. inflate creates the layout and passes the root to bind. bind can also be
 * called on a view that is already inflated. It throws NullPointerException naming the first
 * required child it cannot find, checking lchSelect before lchTitle.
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

public final class ListChartParamsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView lchSelect;

  @NonNull
  public final TextView lchTitle;

  private ListChartParamsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView lchSelect,
      @NonNull TextView lchTitle) {
    this.rootView = rootView;
    this.lchSelect = lchSelect;
    this.lchTitle = lchTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListChartParamsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListChartParamsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by addView, not by the inflater; a true attachToParent with a null parent
    // fails there.
    View root = inflater.inflate(R.layout.list_chart_params, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListChartParamsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.lchSelect;
      ImageView lchSelect = ViewBindings.findChildViewById(rootView, id);
      if (lchSelect == null) {
        break missingId;
      }

      id = R.id.lchTitle;
      TextView lchTitle = ViewBindings.findChildViewById(rootView, id);
      if (lchTitle == null) {
        break missingId;
      }

      // Reached only when both lookups succeed; a root that is not a ConstraintLayout makes this
      // cast throw ClassCastException.
      return new ListChartParamsBinding((ConstraintLayout) rootView, lchSelect, lchTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
