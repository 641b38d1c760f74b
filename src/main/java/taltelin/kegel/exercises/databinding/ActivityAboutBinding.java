/*
 * Binds the about-screen layout to typed view fields. inflate builds the view tree from
 * R.layout.activity_about and hands it to bind, which looks up each required child by id. The
 * binding is built only when all ten children are found; otherwise bind throws with the resource
 * name of the first id it could not find. getRoot returns the top ConstraintLayout of that tree.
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

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import taltelin.kegel.exercises.R;

public final class ActivityAboutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout aboAppBar;

  @NonNull
  public final MaterialToolbar aboToolbar;

  @NonNull
  public final LinearLayout aboutLicensesRow;

  @NonNull
  public final LinearLayout aboutManageSubscriptionRow;

  @NonNull
  public final LinearLayout aboutPrivacyRow;

  @NonNull
  public final LinearLayout aboutRestoreRow;

  @NonNull
  public final LinearLayout aboutSupportRow;

  @NonNull
  public final LinearLayout aboutTermsRow;

  @NonNull
  public final TextView aboutVersion;

  @NonNull
  public final LinearLayout aboutWebsiteRow;

  private ActivityAboutBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout aboAppBar,
      @NonNull MaterialToolbar aboToolbar, @NonNull LinearLayout aboutLicensesRow,
      @NonNull LinearLayout aboutManageSubscriptionRow, @NonNull LinearLayout aboutPrivacyRow,
      @NonNull LinearLayout aboutRestoreRow, @NonNull LinearLayout aboutSupportRow,
      @NonNull LinearLayout aboutTermsRow, @NonNull TextView aboutVersion,
      @NonNull LinearLayout aboutWebsiteRow) {
    this.rootView = rootView;
    this.aboAppBar = aboAppBar;
    this.aboToolbar = aboToolbar;
    this.aboutLicensesRow = aboutLicensesRow;
    this.aboutManageSubscriptionRow = aboutManageSubscriptionRow;
    this.aboutPrivacyRow = aboutPrivacyRow;
    this.aboutRestoreRow = aboutRestoreRow;
    this.aboutSupportRow = aboutSupportRow;
    this.aboutTermsRow = aboutTermsRow;
    this.aboutVersion = aboutVersion;
    this.aboutWebsiteRow = aboutWebsiteRow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and adds the view by hand below, so the returned
    // binding's root is the inflated layout itself and not the parent.
    View root = inflater.inflate(R.layout.activity_about, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, because it is used here without a
      // check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so breaking out of this labeled block leaves id
    // pointing at the view that was missing.
    missingId: {
      id = R.id.aboAppBar;
      AppBarLayout aboAppBar = ViewBindings.findChildViewById(rootView, id);
      if (aboAppBar == null) {
        break missingId;
      }

      id = R.id.aboToolbar;
      MaterialToolbar aboToolbar = ViewBindings.findChildViewById(rootView, id);
      if (aboToolbar == null) {
        break missingId;
      }

      id = R.id.aboutLicensesRow;
      LinearLayout aboutLicensesRow = ViewBindings.findChildViewById(rootView, id);
      if (aboutLicensesRow == null) {
        break missingId;
      }

      id = R.id.aboutManageSubscriptionRow;
      LinearLayout aboutManageSubscriptionRow = ViewBindings.findChildViewById(rootView, id);
      if (aboutManageSubscriptionRow == null) {
        break missingId;
      }

      id = R.id.aboutPrivacyRow;
      LinearLayout aboutPrivacyRow = ViewBindings.findChildViewById(rootView, id);
      if (aboutPrivacyRow == null) {
        break missingId;
      }

      id = R.id.aboutRestoreRow;
      LinearLayout aboutRestoreRow = ViewBindings.findChildViewById(rootView, id);
      if (aboutRestoreRow == null) {
        break missingId;
      }

      id = R.id.aboutSupportRow;
      LinearLayout aboutSupportRow = ViewBindings.findChildViewById(rootView, id);
      if (aboutSupportRow == null) {
        break missingId;
      }

      id = R.id.aboutTermsRow;
      LinearLayout aboutTermsRow = ViewBindings.findChildViewById(rootView, id);
      if (aboutTermsRow == null) {
        break missingId;
      }

      id = R.id.aboutVersion;
      TextView aboutVersion = ViewBindings.findChildViewById(rootView, id);
      if (aboutVersion == null) {
        break missingId;
      }

      id = R.id.aboutWebsiteRow;
      LinearLayout aboutWebsiteRow = ViewBindings.findChildViewById(rootView, id);
      if (aboutWebsiteRow == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so binding a view of another type throws
      // ClassCastException.
      return new ActivityAboutBinding((ConstraintLayout) rootView, aboAppBar, aboToolbar,
          aboutLicensesRow, aboutManageSubscriptionRow, aboutPrivacyRow, aboutRestoreRow,
          aboutSupportRow, aboutTermsRow, aboutVersion, aboutWebsiteRow);
    }
    // Converts the numeric id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
