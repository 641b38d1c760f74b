/*
 * Binds a ConstraintLayout root to seven public fields: an ImageView, a plain View, four
 * TextViews, and the root itself again as fs2Root. inflate builds the tree and bind resolves the
 * six children by id. fs2Root is taken straight from the root instead of being searched for. The
 * private constructor receives the root twice, once as rootView and once as fs2Root, so both refer
 * to the same object.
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

public final class FragmentOb2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView fs2Checkmark;

  /**
   * fs2Divider is typed as View, so any view class with this id satisfies the lookup.
   */
  @NonNull
  public final View fs2Divider;

  @NonNull
  public final TextView fs2Headline;

  /**
   * This is the same object as rootView and getRoot(), just under another field name.
   */
  @NonNull
  public final ConstraintLayout fs2Root;

  @NonNull
  public final TextView fs2SkipHint;

  @NonNull
  public final TextView fs2SocialProof;

  @NonNull
  public final TextView fs2TimeAnchor;

  private FragmentOb2Binding(@NonNull ConstraintLayout rootView, @NonNull ImageView fs2Checkmark, @NonNull View fs2Divider, @NonNull TextView fs2Headline, @NonNull ConstraintLayout fs2Root, @NonNull TextView fs2SkipHint, @NonNull TextView fs2SocialProof, @NonNull TextView fs2TimeAnchor) {
    this.rootView = rootView;
    this.fs2Checkmark = fs2Checkmark;
    this.fs2Divider = fs2Divider;
    this.fs2Headline = fs2Headline;
    this.fs2Root = fs2Root;
    this.fs2SkipHint = fs2SkipHint;
    this.fs2SocialProof = fs2SocialProof;
    this.fs2TimeAnchor = fs2TimeAnchor;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOb2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOb2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent, but attaching is done manually below; attachToParent true
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_ob2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOb2Binding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks here with id naming the missing view. Successful runs exit through
    // the return at the end of the block.
    missingId: {
      id = R.id.fs2Checkmark;
      ImageView fs2Checkmark = ViewBindings.findChildViewById(rootView, id);
      if (fs2Checkmark == null) {
        break missingId;
      }

      id = R.id.fs2Divider;
      // The result is assigned to View, so this lookup fails only when the id is entirely absent,
      // not because of the view's class.
      View fs2Divider = ViewBindings.findChildViewById(rootView, id);
      if (fs2Divider == null) {
        break missingId;
      }

      id = R.id.fs2Headline;
      TextView fs2Headline = ViewBindings.findChildViewById(rootView, id);
      if (fs2Headline == null) {
        break missingId;
      }

      // No lookup and no id change happen here, so this step cannot break out of the block; only
      // the cast can fail, with ClassCastException.
      ConstraintLayout fs2Root = (ConstraintLayout) rootView;

      id = R.id.fs2SkipHint;
      TextView fs2SkipHint = ViewBindings.findChildViewById(rootView, id);
      if (fs2SkipHint == null) {
        break missingId;
      }

      id = R.id.fs2SocialProof;
      TextView fs2SocialProof = ViewBindings.findChildViewById(rootView, id);
      if (fs2SocialProof == null) {
        break missingId;
      }

      id = R.id.fs2TimeAnchor;
      TextView fs2TimeAnchor = ViewBindings.findChildViewById(rootView, id);
      if (fs2TimeAnchor == null) {
        break missingId;
      }

      // rootView is cast a second time for the root field. The same instance fills both the
      // rootView and fs2Root parameters.
      return new FragmentOb2Binding((ConstraintLayout) rootView, fs2Checkmark, fs2Divider, fs2Headline, fs2Root, fs2SkipHint, fs2SocialProof, fs2TimeAnchor);
    }
    // Example: if fs2SocialProof is missing, id equals R.id.fs2SocialProof here and fs2TimeAnchor
    // was never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
