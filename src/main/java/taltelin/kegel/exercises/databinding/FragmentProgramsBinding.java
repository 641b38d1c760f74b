/*
 * Wraps the fragment_programs layout, whose FrameLayout root must contain a RecyclerView with id
 * fpList. The inflate overloads build the tree and hand it to bind. bind looks that one view up
 * and either returns a binding holding both references or throws, naming the missing id.
 */
package taltelin.kegel.exercises.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import taltelin.kegel.exercises.R;

public final class FragmentProgramsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView fpList;

  private FragmentProgramsBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView fpList) {
    this.rootView = rootView;
    this.fpList = fpList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProgramsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProgramsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with a parent but false here keeps the parent's layout parameters on the root
    // without adding it; with attachToParent true and a null parent, addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_programs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProgramsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.fpList;
      RecyclerView fpList = ViewBindings.findChildViewById(rootView, id);
      if (fpList == null) {
        break missingId;
      }

      return new FragmentProgramsBinding((FrameLayout) rootView, fpList);
    }
    // Only the fpList lookup can break out of the block, so this message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
