/*
 * Binds the fragment_home_day_create layout, a ConstraintLayout root with two image views and a
 * button, to typed fields. inflate creates the tree from that layout and passes it to bind. bind
 * finds the three children by id in order and either returns an instance holding them or throws an
 * exception naming the first id it did not find.
 */
package taltelin.kegel.exercises.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import taltelin.kegel.exercises.R;

public final class FragmentHomeDayCreateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView fhdcIcon;

  @NonNull
  public final ImageView fhdcLock;

  @NonNull
  public final Button fhdcStart;

  private FragmentHomeDayCreateBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView fhdcIcon, @NonNull ImageView fhdcLock, @NonNull Button fhdcStart) {
    this.rootView = rootView;
    this.fhdcIcon = fhdcIcon;
    this.fhdcLock = fhdcLock;
    this.fhdcStart = fhdcStart;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeDayCreateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeDayCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root. A true attachToParent adds it to parent afterwards, so
    // that case requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_home_day_create, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeDayCreateBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // If fhdcIcon and fhdcStart are both absent, the break happens at fhdcIcon, so only that id
    // reaches the message.
    missingId: {
      id = R.id.fhdcIcon;
      ImageView fhdcIcon = ViewBindings.findChildViewById(rootView, id);
      if (fhdcIcon == null) {
        break missingId;
      }

      id = R.id.fhdcLock;
      ImageView fhdcLock = ViewBindings.findChildViewById(rootView, id);
      if (fhdcLock == null) {
        break missingId;
      }

      id = R.id.fhdcStart;
      Button fhdcStart = ViewBindings.findChildViewById(rootView, id);
      if (fhdcStart == null) {
        break missingId;
      }

      // The cast to ConstraintLayout runs only after all three lookups succeed, and it fails with
      // ClassCastException for any other root type.
      return new FragmentHomeDayCreateBinding((ConstraintLayout) rootView, fhdcIcon, fhdcLock,
          fhdcStart);
    }
    // getResourceName turns the id that was set last into its full package:type/entry name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
