/*
 * Wraps the list_home_programs_pelvis layout, exposing its ConstraintLayout root, a TextView, a
 * Guideline, a MaterialTextView and four nested item bindings. bind first looks up the plain
 * views. Then, for each of pr71 to pr74, it finds the child view and passes it to
 * ListHomeProgramsBackItemBinding.bind, storing the resulting binding rather than the raw view.
 * The constructor's parameters follow the same order as the lookups.
 */
package taltelin.kegel.exercises.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import taltelin.kegel.exercises.R;

public final class ListHomeProgramsPelvisBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView pr7Descr;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final MaterialTextView pr7Title;

  /**
   * Holds the nested binding built from the child with id pr71, not the view itself. pr72 to pr74
   * follow the same pattern.
   */
  @NonNull
  public final ListHomeProgramsBackItemBinding pr71;

  @NonNull
  public final ListHomeProgramsBackItemBinding pr72;

  @NonNull
  public final ListHomeProgramsBackItemBinding pr73;

  @NonNull
  public final ListHomeProgramsBackItemBinding pr74;
  private ListHomeProgramsPelvisBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView pr7Descr, @NonNull Guideline guideline,
      @NonNull MaterialTextView pr7Title, @NonNull ListHomeProgramsBackItemBinding pr71,
      @NonNull ListHomeProgramsBackItemBinding pr72,
      @NonNull ListHomeProgramsBackItemBinding pr73,
      @NonNull ListHomeProgramsBackItemBinding pr74) {
    this.rootView = rootView;
    this.pr7Descr = pr7Descr;
    this.guideline = guideline;
    this.pr7Title = pr7Title;
    this.pr71 = pr71;
    this.pr72 = pr72;
    this.pr73 = pr73;
    this.pr74 = pr74;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListHomeProgramsPelvisBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListHomeProgramsPelvisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_home_programs_pelvis, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListHomeProgramsPelvisBinding bind(@NonNull View rootView) {
    // id is reset before each of the seven lookups, so after a break it names the view that was
    // not found.
    int id;
    missingId: {
      id = R.id.pr7Descr;
      TextView pr7Descr = ViewBindings.findChildViewById(rootView, id);
      if (pr7Descr == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.pr7Title;
      MaterialTextView pr7Title = ViewBindings.findChildViewById(rootView, id);
      if (pr7Title == null) {
        break missingId;
      }

      id = R.id.pr71;
      // Looked up as a plain View because it is only handed to the nested class's bind, which
      // builds the stored binding from it.
      View pr71 = ViewBindings.findChildViewById(rootView, id);
      if (pr71 == null) {
        break missingId;
      }
      // Nothing here catches what the nested bind throws, and that call does not update id. A
      // failure inside it therefore surfaces as its own exception rather than the message below.
      ListHomeProgramsBackItemBinding binding_pr71 = ListHomeProgramsBackItemBinding.bind(pr71);

      id = R.id.pr72;
      View pr72 = ViewBindings.findChildViewById(rootView, id);
      if (pr72 == null) {
        break missingId;
      }
      // Nested bindings are built one at a time, so pr71's binding already exists when pr72's
      // lookup runs. A later failure simply discards it, since nothing is returned.
      ListHomeProgramsBackItemBinding binding_pr72 = ListHomeProgramsBackItemBinding.bind(pr72);

      id = R.id.pr73;
      View pr73 = ViewBindings.findChildViewById(rootView, id);
      if (pr73 == null) {
        break missingId;
      }
      ListHomeProgramsBackItemBinding binding_pr73 = ListHomeProgramsBackItemBinding.bind(pr73);

      id = R.id.pr74;
      View pr74 = ViewBindings.findChildViewById(rootView, id);
      if (pr74 == null) {
        break missingId;
      }
      ListHomeProgramsBackItemBinding binding_pr74 = ListHomeProgramsBackItemBinding.bind(pr74);
      // Reached only when all seven lookups and four nested binds succeed. The root cast comes
      // last and throws ClassCastException for a root that is not a ConstraintLayout.
      return new ListHomeProgramsPelvisBinding((ConstraintLayout) rootView, pr7Descr,
          guideline, pr7Title, binding_pr71, binding_pr72, binding_pr73,
          binding_pr74);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
