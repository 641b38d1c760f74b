/*
 * Wraps the fragment_home_main_pro layout and exposes four of its children: two MaterialTextViews,
 * a TextView and a ConstraintLayout. The two inflate overloads build the tree and pass its root to
 * bind, which is also usable on an existing tree. bind finds each child in a fixed order and
 * builds the binding only if all four are present. Otherwise it throws a NullPointerException
 * carrying the resource name of the first child not found.
 */
package taltelin.kegel.exercises.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import taltelin.kegel.exercises.R;

public final class FragmentHomeMainProBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialTextView fhProButton;

  @NonNull
  public final TextView fhProDescr;

  @NonNull
  public final ConstraintLayout fhProL;

  @NonNull
  public final MaterialTextView fhProTitle;

  private FragmentHomeMainProBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialTextView fhProButton, @NonNull TextView fhProDescr,
      @NonNull ConstraintLayout fhProL, @NonNull MaterialTextView fhProTitle) {
    this.rootView = rootView;
    this.fhProButton = fhProButton;
    this.fhProDescr = fhProDescr;
    this.fhProL = fhProL;
    this.fhProTitle = fhProTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout root captured in bind.
    return rootView;
  }

  @NonNull
  public static FragmentHomeMainProBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent params; the caller is responsible for adding the root to a
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeMainProBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the returned view equal to this layout's root, which bind
    // expects, while still using the parent's layout params.
    View root = inflater.inflate(R.layout.fragment_home_main_pro, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeMainProBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before every lookup, so after a break it identifies the failing view; if
    // fhProButton and fhProDescr exist but fhProL does not, the exception names fhProL and
    // fhProTitle is skipped.
    missingId: {
      id = R.id.fhProButton;
      MaterialTextView fhProButton = ViewBindings.findChildViewById(rootView, id);
      if (fhProButton == null) {
        break missingId;
      }

      id = R.id.fhProDescr;
      TextView fhProDescr = ViewBindings.findChildViewById(rootView, id);
      if (fhProDescr == null) {
        break missingId;
      }

      id = R.id.fhProL;
      ConstraintLayout fhProL = ViewBindings.findChildViewById(rootView, id);
      if (fhProL == null) {
        break missingId;
      }

      id = R.id.fhProTitle;
      MaterialTextView fhProTitle = ViewBindings.findChildViewById(rootView, id);
      if (fhProTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed in is not a LinearLayout.
      return new FragmentHomeMainProBinding((LinearLayout) rootView, fhProButton, fhProDescr, fhProL,
          fhProTitle);
    }
    // Converts the failed numeric id to its package:id/name string so the error shows which view
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
