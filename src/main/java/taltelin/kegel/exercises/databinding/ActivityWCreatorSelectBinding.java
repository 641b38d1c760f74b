/*
 * Binds the activity_w_creator_select layout, rooted in a LinearLayout, to a toolbar, a list and a
 * text view. Both inflate methods end in bind. bind resolves the three ids in a fixed order and
 * either returns a fully populated instance or throws for the first missing id, so a returned
 * binding never holds a null field.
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

public final class ActivityWCreatorSelectBinding implements ViewBinding {
  /**
   * Reached through getRoot; bind casts its argument to LinearLayout, so another root type fails
   * with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar awcsToolbar;

  /**
   * No adapter or layout manager is attached here; the caller must configure this list itself.
   */
  @NonNull
  public final RecyclerView awcsList;

  @NonNull
  public final TextView awcsAdd;

  /**
   * Private; bind is the only caller and has already rejected every null argument.
   */
  private ActivityWCreatorSelectBinding(@NonNull LinearLayout rootView, @NonNull Toolbar awcsToolbar, @NonNull RecyclerView awcsList, @NonNull TextView awcsAdd) {
    this.rootView = rootView;
    this.awcsToolbar = awcsToolbar;
    this.awcsList = awcsList;
    this.awcsAdd = awcsAdd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWCreatorSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWCreatorSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater returns the layout root itself rather than parent,
    // which is what bind needs.
    View root = inflater.inflate(R.layout.activity_w_creator_select, parent, false);
    // parent must be non-null in this branch, and the root remains attached to it even if bind
    // then throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks awcsToolbar, then awcsList, then awcsAdd; a layout missing both of the last two reports
   * only awcsList.
   */
  @NonNull
  public static ActivityWCreatorSelectBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.awcsToolbar;
      Toolbar awcsToolbar = ViewBindings.findChildViewById(rootView, id);
      if (awcsToolbar == null) {
        break missingId;
      }

      id = R.id.awcsList;
      RecyclerView awcsList = ViewBindings.findChildViewById(rootView, id);
      if (awcsList == null) {
        break missingId;
      }

      id = R.id.awcsAdd;
      TextView awcsAdd = ViewBindings.findChildViewById(rootView, id);
      if (awcsAdd == null) {
        break missingId;
      }

      // Built only after all three lookups succeed; the root is cast after the searches.
      return new ActivityWCreatorSelectBinding((LinearLayout) rootView, awcsToolbar, awcsList, awcsAdd);
    }
    // The id names the lookup that broke out of the block, and the message shows its
    // package:id/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
