package taltelin.kegel.exercises.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import taltelin.kegel.exercises.R;

public final class FragmentWorkoutsListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView fwlList;

  @NonNull
  public final ConstraintLayout fwlND;

  @NonNull
  public final ImageView fwlNDIcon;

  @NonNull
  public final TextView fwlNDAdd;

  private FragmentWorkoutsListBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView fwlList, @NonNull ConstraintLayout fwlND, @NonNull ImageView fwlNDIcon, @NonNull TextView fwlNDAdd) {
    this.rootView = rootView;
    this.fwlList = fwlList;
    this.fwlND = fwlND;
    this.fwlNDIcon = fwlNDIcon;
    this.fwlNDAdd = fwlNDAdd;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWorkoutsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWorkoutsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_workouts_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWorkoutsListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fwlList;
      RecyclerView fwlList = ViewBindings.findChildViewById(rootView, id);
      if (fwlList == null) {
        break missingId;
      }

      id = R.id.fwlND;
      ConstraintLayout fwlND = ViewBindings.findChildViewById(rootView, id);
      if (fwlND == null) {
        break missingId;
      }

      id = R.id.fwlNDIcon;
      ImageView fwlNDIcon = ViewBindings.findChildViewById(rootView, id);
      if (fwlNDIcon == null) {
        break missingId;
      }

      id = R.id.fwlNDAdd;
      TextView fwlNDAdd = ViewBindings.findChildViewById(rootView, id);
      if (fwlNDAdd == null) {
        break missingId;
      }

      return new FragmentWorkoutsListBinding((ConstraintLayout) rootView, fwlList, fwlND, fwlNDIcon, fwlNDAdd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
