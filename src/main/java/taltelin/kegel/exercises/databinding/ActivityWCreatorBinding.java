/*
 * Binds the activity_w_creator layout, whose root is a LinearLayout, to three typed fields: a
 * toolbar, a list and a text view. Both inflate methods end in bind. bind resolves the three ids
 * in order and either constructs a complete instance or throws for the first id it cannot find.
 */
package taltelin.kegel.exercises.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import taltelin.kegel.exercises.R;

public final class ActivityWCreatorBinding implements ViewBinding {
  /**
   * A LinearLayout here, so bind's cast fails with ClassCastException if the layout's root is any
   * other type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar awcToolbar;

  /**
   * The binding sets no adapter on this list; the caller supplies one.
   */
  @NonNull
  public final RecyclerView awcList;

  @NonNull
  public final TextView awcSave;

  /**
   * Reachable only from bind, which guarantees all three arguments are non-null.
   */
  private ActivityWCreatorBinding(@NonNull LinearLayout rootView, @NonNull Toolbar awcToolbar, @NonNull RecyclerView awcList, @NonNull TextView awcSave) {
    this.rootView = rootView;
    this.awcToolbar = awcToolbar;
    this.awcList = awcList;
    this.awcSave = awcSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWCreatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWCreatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the layout root, not parent, is returned and passed to bind.
    View root = inflater.inflate(R.layout.activity_w_creator, parent, false);
    // Requires a non-null parent when attachToParent is true, and the root stays attached even if
    // bind then throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order toolbar, list, save; the first null decides which id is reported.
   */
  @NonNull
  public static ActivityWCreatorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.awcToolbar;
      Toolbar awcToolbar = ViewBindings.findChildViewById(rootView, id);
      if (awcToolbar == null) {
        break missingId;
      }

      id = R.id.awcList;
      RecyclerView awcList = ViewBindings.findChildViewById(rootView, id);
      if (awcList == null) {
        break missingId;
      }

      id = R.id.awcSave;
      TextView awcSave = ViewBindings.findChildViewById(rootView, id);
      if (awcSave == null) {
        break missingId;
      }

      // Reached only when all three views exist. The cast comes last, after the lookups.
      return new ActivityWCreatorBinding((LinearLayout) rootView, awcToolbar, awcList, awcSave);
    }
    // The id still holds the failed lookup, so the message names that view by its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
