/*
 * Gives typed access to the fragment_ob15v2_male layout: three MaterialTextView fields, one
 * TextView and the ConstraintLayout root. Inflating goes through bind, which requires all four
 * children. It throws with the first absent id in the order ob15BadText, ob15GoodText,
 * ob15ResearchText, ob15Subtitle.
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

public final class FragmentOb15v2MaleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView ob15BadText;

  @NonNull
  public final MaterialTextView ob15GoodText;

  @NonNull
  public final MaterialTextView ob15ResearchText;

  @NonNull
  public final TextView ob15Subtitle;

  private FragmentOb15v2MaleBinding(@NonNull ConstraintLayout rootView,
                                    @NonNull MaterialTextView ob15BadText,
                                    @NonNull MaterialTextView ob15GoodText,
                                    @NonNull MaterialTextView ob15ResearchText,
                                    @NonNull TextView ob15Subtitle) {
    this.rootView = rootView;
    this.ob15BadText = ob15BadText;
    this.ob15GoodText = ob15GoodText;
    this.ob15ResearchText = ob15ResearchText;
    this.ob15Subtitle = ob15Subtitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOb15v2MaleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOb15v2MaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the layout's own root comes back; parent, when given, only
    // supplies layout parameters and must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_ob15v2_male, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOb15v2MaleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ob15BadText;
      // The view under this id must be a MaterialTextView or a subclass of it; any other class
      // throws ClassCastException at this assignment, whereas an absent id gives null and breaks.
      MaterialTextView ob15BadText = ViewBindings.findChildViewById(rootView, id);
      if (ob15BadText == null) {
        break missingId;
      }

      id = R.id.ob15GoodText;
      MaterialTextView ob15GoodText = ViewBindings.findChildViewById(rootView, id);
      if (ob15GoodText == null) {
        break missingId;
      }

      id = R.id.ob15ResearchText;
      MaterialTextView ob15ResearchText = ViewBindings.findChildViewById(rootView, id);
      if (ob15ResearchText == null) {
        break missingId;
      }

      id = R.id.ob15Subtitle;
      // Declared as a plain TextView, so any TextView subclass under ob15Subtitle is accepted.
      TextView ob15Subtitle = ViewBindings.findChildViewById(rootView, id);
      if (ob15Subtitle == null) {
        break missingId;
      }

      // Every lookup has succeeded by now; the cast needs the root passed to bind to be a
      // ConstraintLayout.
      return new FragmentOb15v2MaleBinding((ConstraintLayout) rootView, ob15BadText, ob15GoodText,
          ob15ResearchText, ob15Subtitle);
    }
    // Example: if ob15ResearchText is absent, the first two lookups pass, the third breaks with id
    // at R.id.ob15ResearchText, and ob15Subtitle is not checked before the throw.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
