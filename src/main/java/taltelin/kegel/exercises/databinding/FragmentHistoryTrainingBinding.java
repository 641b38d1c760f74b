/*
 * Binds the fragment_history_training layout, a LinearLayout root holding a recycler view, a
 * linear layout, a button and an image view, to typed fields. Both inflate overloads end in bind.
 * bind looks up each view by id and either returns an instance with all four set or throws an
 * exception naming the first id that is absent.
 */
package taltelin.kegel.exercises.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import taltelin.kegel.exercises.R;

public final class FragmentHistoryTrainingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView fwlList;

  @NonNull
  public final LinearLayout fwlND;

  @NonNull
  public final Button fwlNDAdd;

  @NonNull
  public final ImageView fwlNDIcon;

  private FragmentHistoryTrainingBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView fwlList, @NonNull LinearLayout fwlND, @NonNull Button fwlNDAdd,
      @NonNull ImageView fwlNDIcon) {
    this.rootView = rootView;
    this.fwlList = fwlList;
    this.fwlND = fwlND;
    this.fwlNDAdd = fwlNDAdd;
    this.fwlNDIcon = fwlNDIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHistoryTrainingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHistoryTrainingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater; parent only shapes the layout params. A true
    // attachToParent adds the root with addView, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_history_training, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHistoryTrainingBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // The lookup order is fwlList, fwlND, fwlNDAdd, fwlNDIcon. The first null result breaks here
    // with id still holding that view's id, so at most one missing view is reported.
    missingId: {
      id = R.id.fwlList;
      RecyclerView fwlList = ViewBindings.findChildViewById(rootView, id);
      if (fwlList == null) {
        break missingId;
      }

      id = R.id.fwlND;
      LinearLayout fwlND = ViewBindings.findChildViewById(rootView, id);
      if (fwlND == null) {
        break missingId;
      }

      id = R.id.fwlNDAdd;
      Button fwlNDAdd = ViewBindings.findChildViewById(rootView, id);
      if (fwlNDAdd == null) {
        break missingId;
      }

      id = R.id.fwlNDIcon;
      ImageView fwlNDIcon = ViewBindings.findChildViewById(rootView, id);
      if (fwlNDIcon == null) {
        break missingId;
      }

      // The cast to LinearLayout runs only after all four lookups succeed, and it fails with
      // ClassCastException for any other root type.
      return new FragmentHistoryTrainingBinding((LinearLayout) rootView, fwlList, fwlND, fwlNDAdd,
          fwlNDIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
