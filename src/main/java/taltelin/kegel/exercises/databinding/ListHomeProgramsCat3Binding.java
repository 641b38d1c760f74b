/*
 * Wraps the list_home_programs_cat3 layout: a ConstraintLayout root with a description, a title
 * and three included rows bound through ListHomeProgramsStretchItemBinding. The two inflate
 * overloads build the view tree and then call bind. bind checks the five child ids in order, binds
 * each row as soon as it is found, and only then constructs the object. A missing view at this
 * level or inside a row stops binding with a NullPointerException that names the absent id.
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

import com.google.android.material.textview.MaterialTextView;

import taltelin.kegel.exercises.R;

public final class ListHomeProgramsCat3Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView awCat3Descr;

  @NonNull
  public final MaterialTextView awCat3Title;

  /**
   * Row binding for the included view under awCat3View1; its inner fields come from
   * ListHomeProgramsStretchItemBinding, and awCat3View2 and awCat3View3 are built the same way.
   */
  @NonNull
  public final ListHomeProgramsStretchItemBinding awCat3View1;

  @NonNull
  public final ListHomeProgramsStretchItemBinding awCat3View2;

  @NonNull
  public final ListHomeProgramsStretchItemBinding awCat3View3;

  private ListHomeProgramsCat3Binding(@NonNull ConstraintLayout rootView,
      @NonNull TextView awCat3Descr, @NonNull MaterialTextView awCat3Title,
      @NonNull ListHomeProgramsStretchItemBinding awCat3View1,
      @NonNull ListHomeProgramsStretchItemBinding awCat3View2,
      @NonNull ListHomeProgramsStretchItemBinding awCat3View3) {
    this.rootView = rootView;
    this.awCat3Descr = awCat3Descr;
    this.awCat3Title = awCat3Title;
    this.awCat3View1 = awCat3View1;
    this.awCat3View2 = awCat3View2;
    this.awCat3View3 = awCat3View3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListHomeProgramsCat3Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, leaving the root detached for the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListHomeProgramsCat3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; false defers attaching to the addView below, which
    // runs only when asked.
    View root = inflater.inflate(R.layout.list_home_programs_cat3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListHomeProgramsCat3Binding bind(@NonNull View rootView) {
    // On leaving the block early, id holds the child id that was not found.
    int id;
    // id is set before each search, so a break leaves the failing one; for example, with the
    // description and title found and awCat3View1 absent, the message names R.id.awCat3View1 and
    // no row is bound.
    missingId: {
      id = R.id.awCat3Descr;
      TextView awCat3Descr = ViewBindings.findChildViewById(rootView, id);
      if (awCat3Descr == null) {
        break missingId;
      }

      id = R.id.awCat3Title;
      MaterialTextView awCat3Title = ViewBindings.findChildViewById(rootView, id);
      if (awCat3Title == null) {
        break missingId;
      }

      id = R.id.awCat3View1;
      View awCat3View1 = ViewBindings.findChildViewById(rootView, id);
      if (awCat3View1 == null) {
        break missingId;
      }
      // The nested bind runs immediately, so an incomplete row throws its own missing id before
      // the next row is looked up.
      ListHomeProgramsStretchItemBinding binding_awCat3View1 = ListHomeProgramsStretchItemBinding.bind(awCat3View1);

      id = R.id.awCat3View2;
      View awCat3View2 = ViewBindings.findChildViewById(rootView, id);
      if (awCat3View2 == null) {
        break missingId;
      }
      ListHomeProgramsStretchItemBinding binding_awCat3View2 = ListHomeProgramsStretchItemBinding.bind(awCat3View2);

      id = R.id.awCat3View3;
      View awCat3View3 = ViewBindings.findChildViewById(rootView, id);
      if (awCat3View3 == null) {
        break missingId;
      }
      ListHomeProgramsStretchItemBinding binding_awCat3View3 = ListHomeProgramsStretchItemBinding.bind(awCat3View3);

      // Reached only after all five lookups succeed; the cast requires a ConstraintLayout root.
      return new ListHomeProgramsCat3Binding((ConstraintLayout) rootView, awCat3Descr, awCat3Title,
          binding_awCat3View1, binding_awCat3View2, binding_awCat3View3);
    }
    // The numeric id is resolved to its package:type/entry name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
