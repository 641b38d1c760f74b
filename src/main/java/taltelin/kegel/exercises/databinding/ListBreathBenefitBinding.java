/*
 * Binds list_breath_benefit, a LinearLayout holding one MaterialTextView. inflate creates the tree
 * and passes it to bind. bind looks up lbbText by id and throws a NullPointerException with its
 * resource name when it is missing; otherwise it stores the root and the text view.
 */
package taltelin.kegel.exercises.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import taltelin.kegel.exercises.R;

public final class ListBreathBenefitBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the material MaterialTextView, so a plain TextView under lbbText fails the cast in
   * bind.
   */
  @NonNull
  public final MaterialTextView lbbText;

  private ListBreathBenefitBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialTextView lbbText) {
    this.rootView = rootView;
    this.lbbText = lbbText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListBreathBenefitBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent: the view is neither attached nor given container LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListBreathBenefitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent for LayoutParams only; attaching requires parent to be non-null.
    View root = inflater.inflate(R.layout.list_breath_benefit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListBreathBenefitBinding bind(@NonNull View rootView) {
    MaterialTextView lbbText = ViewBindings.findChildViewById(rootView, R.id.lbbText);
    if (lbbText == null) {
      // With one child there is no id variable to track, so R.id.lbbText is named directly.
      String missingId = rootView.getResources().getResourceName(R.id.lbbText);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Reached only when lbbText exists; the cast then requires a LinearLayout root.
    return new ListBreathBenefitBinding((LinearLayout) rootView, lbbText);
  }
}
