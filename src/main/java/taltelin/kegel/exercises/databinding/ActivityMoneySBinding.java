/*
 * Binds R.layout.activity_money_s, which has a ConstraintLayout root, to 28 typed views. These
 * include ImageViews, a ViewPager2 with a TabLayout, a ConstraintLayout Group, three
 * ConstraintLayout blocks with their texts, further TextViews, a Button and two LinearLayouts.
 * inflate builds the tree and passes it to bind, which checks the 28 IDs in field order and throws
 * on the first one missing. Otherwise bind constructs the binding through the private constructor.
 * Callers then read the fields and getRoot, and nothing is recomputed later.
 */
package taltelin.kegel.exercises.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;

import taltelin.kegel.exercises.R;

/**
 * Many field names match ones in ActivityMoneyBinding, such as am3L1 and am3Restore. Resource IDs
 * are app-wide, so both classes look up the same R.id constants, each in its own layout.
 */
public final class ActivityMoneySBinding implements ViewBinding {
  /**
   * Private and returned by getRoot as a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView am3Bg;

  @NonNull
  public final ImageView am3Back;

  @NonNull
  public final ImageView am3Info;

  /**
   * am3VP and am3VPTabs are stored side by side but not connected here. Pairing the tabs with the
   * pager's pages is left to the code using the binding.
   */
  @NonNull
  public final ViewPager2 am3VP;

  @NonNull
  public final TabLayout am3VPTabs;

  /**
   * Group is a ConstraintLayout helper that is itself a View in the tree, which is why it can be
   * found by ID. Its visibility applies to the views it references, and those are listed in the
   * layout, not here.
   */
  @NonNull
  public final Group am3Group;

  @NonNull
  public final TextView am3Title;

  @NonNull
  public final ConstraintLayout am3L1;

  @NonNull
  public final TextView am3L1Title;

  @NonNull
  public final TextView am3L1P;

  @NonNull
  public final TextView am3L1PM;

  @NonNull
  public final ConstraintLayout am3L2;

  @NonNull
  public final TextView am3L2Title;

  @NonNull
  public final TextView am3L2P;

  @NonNull
  public final TextView am3L2PM;

  @NonNull
  public final ConstraintLayout am3L3;

  @NonNull
  public final TextView am3L3Title;

  @NonNull
  public final TextView am3L3P;

  @NonNull
  public final TextView am3L3PM;

  @NonNull
  public final LinearLayout am3LoadingL;

  @NonNull
  public final TextView am3PayComment;

  @NonNull
  public final Button am3Subscribe;

  @NonNull
  public final LinearLayout am3RulesL;

  @NonNull
  public final TextView am3Rules;

  @NonNull
  public final ImageView am3RulesIcon;

  @NonNull
  public final TextView am3Terms;

  @NonNull
  public final TextView am3Policy;

  @NonNull
  public final TextView am3Restore;

  /**
   * Private, and bind is the only caller. bind passes the arguments in this exact order, which
   * matters because several neighbouring parameters share the TextView or ConstraintLayout type.
   */
  private ActivityMoneySBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView am3Bg, @NonNull ImageView am3Back, @NonNull ImageView am3Info, @NonNull ViewPager2 am3VP, @NonNull TabLayout am3VPTabs, @NonNull Group am3Group, @NonNull TextView am3Title, @NonNull ConstraintLayout am3L1, @NonNull TextView am3L1Title, @NonNull TextView am3L1P, @NonNull TextView am3L1PM, @NonNull ConstraintLayout am3L2, @NonNull TextView am3L2Title, @NonNull TextView am3L2P, @NonNull TextView am3L2PM, @NonNull ConstraintLayout am3L3, @NonNull TextView am3L3Title, @NonNull TextView am3L3P, @NonNull TextView am3L3PM, @NonNull LinearLayout am3LoadingL, @NonNull TextView am3PayComment, @NonNull Button am3Subscribe, @NonNull LinearLayout am3RulesL, @NonNull TextView am3Rules, @NonNull ImageView am3RulesIcon, @NonNull TextView am3Terms, @NonNull TextView am3Policy, @NonNull TextView am3Restore) {
    this.rootView = rootView;
    this.am3Bg = am3Bg;
    this.am3Back = am3Back;
    this.am3Info = am3Info;
    this.am3VP = am3VP;
    this.am3VPTabs = am3VPTabs;
    this.am3Group = am3Group;
    this.am3Title = am3Title;
    this.am3L1 = am3L1;
    this.am3L1Title = am3L1Title;
    this.am3L1P = am3L1P;
    this.am3L1PM = am3L1PM;
    this.am3L2 = am3L2;
    this.am3L2Title = am3L2Title;
    this.am3L2P = am3L2P;
    this.am3L2PM = am3L2PM;
    this.am3L3 = am3L3;
    this.am3L3Title = am3L3Title;
    this.am3L3P = am3L3P;
    this.am3L3PM = am3L3PM;
    this.am3LoadingL = am3LoadingL;
    this.am3PayComment = am3PayComment;
    this.am3Subscribe = am3Subscribe;
    this.am3RulesL = am3RulesL;
    this.am3Rules = am3Rules;
    this.am3RulesIcon = am3RulesIcon;
    this.am3Terms = am3Terms;
    this.am3Policy = am3Policy;
    this.am3Restore = am3Restore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument inflate with a null parent and no attach.
   */
  @NonNull
  public static ActivityMoneySBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMoneySBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching through the inflater would make it return parent instead of the new root.
    // Attaching is therefore left to addView below, so bind always gets the root.
    View root = inflater.inflate(R.layout.activity_money_s, parent, false);
    if (attachToParent) {
      // Needs a non-null parent; reached only when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Usable on any ConstraintLayout whose subtree holds all 28 IDs, and the first missing ID ends
   * the search. Example: with am3Title and am3Policy both absent, the error names only am3Title,
   * since it is looked up seventh and am3Policy twenty-seventh.
   */
  @NonNull
  public static ActivityMoneySBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each result is assigned to a typed local, and that is where a view of the wrong class
      // fails with ClassCastException before the null check.
      id = R.id.am3Bg;
      ImageView am3Bg = ViewBindings.findChildViewById(rootView, id);
      if (am3Bg == null) {
        break missingId;
      }

      id = R.id.am3Back;
      ImageView am3Back = ViewBindings.findChildViewById(rootView, id);
      if (am3Back == null) {
        break missingId;
      }

      id = R.id.am3Info;
      ImageView am3Info = ViewBindings.findChildViewById(rootView, id);
      if (am3Info == null) {
        break missingId;
      }

      id = R.id.am3VP;
      ViewPager2 am3VP = ViewBindings.findChildViewById(rootView, id);
      if (am3VP == null) {
        break missingId;
      }

      id = R.id.am3VPTabs;
      TabLayout am3VPTabs = ViewBindings.findChildViewById(rootView, id);
      if (am3VPTabs == null) {
        break missingId;
      }

      // The Group is looked up like any other view, so the layout must give it this ID.
      id = R.id.am3Group;
      Group am3Group = ViewBindings.findChildViewById(rootView, id);
      if (am3Group == null) {
        break missingId;
      }

      id = R.id.am3Title;
      TextView am3Title = ViewBindings.findChildViewById(rootView, id);
      if (am3Title == null) {
        break missingId;
      }

      id = R.id.am3L1;
      ConstraintLayout am3L1 = ViewBindings.findChildViewById(rootView, id);
      if (am3L1 == null) {
        break missingId;
      }

      // Lookups search the whole tree under the root, so am3L1Title need not sit inside am3L1 for
      // bind to succeed.
      id = R.id.am3L1Title;
      TextView am3L1Title = ViewBindings.findChildViewById(rootView, id);
      if (am3L1Title == null) {
        break missingId;
      }

      id = R.id.am3L1P;
      TextView am3L1P = ViewBindings.findChildViewById(rootView, id);
      if (am3L1P == null) {
        break missingId;
      }

      id = R.id.am3L1PM;
      TextView am3L1PM = ViewBindings.findChildViewById(rootView, id);
      if (am3L1PM == null) {
        break missingId;
      }

      id = R.id.am3L2;
      ConstraintLayout am3L2 = ViewBindings.findChildViewById(rootView, id);
      if (am3L2 == null) {
        break missingId;
      }

      id = R.id.am3L2Title;
      TextView am3L2Title = ViewBindings.findChildViewById(rootView, id);
      if (am3L2Title == null) {
        break missingId;
      }

      id = R.id.am3L2P;
      TextView am3L2P = ViewBindings.findChildViewById(rootView, id);
      if (am3L2P == null) {
        break missingId;
      }

      id = R.id.am3L2PM;
      TextView am3L2PM = ViewBindings.findChildViewById(rootView, id);
      if (am3L2PM == null) {
        break missingId;
      }

      id = R.id.am3L3;
      ConstraintLayout am3L3 = ViewBindings.findChildViewById(rootView, id);
      if (am3L3 == null) {
        break missingId;
      }

      id = R.id.am3L3Title;
      TextView am3L3Title = ViewBindings.findChildViewById(rootView, id);
      if (am3L3Title == null) {
        break missingId;
      }

      id = R.id.am3L3P;
      TextView am3L3P = ViewBindings.findChildViewById(rootView, id);
      if (am3L3P == null) {
        break missingId;
      }

      id = R.id.am3L3PM;
      TextView am3L3PM = ViewBindings.findChildViewById(rootView, id);
      if (am3L3PM == null) {
        break missingId;
      }

      id = R.id.am3LoadingL;
      LinearLayout am3LoadingL = ViewBindings.findChildViewById(rootView, id);
      if (am3LoadingL == null) {
        break missingId;
      }

      id = R.id.am3PayComment;
      TextView am3PayComment = ViewBindings.findChildViewById(rootView, id);
      if (am3PayComment == null) {
        break missingId;
      }

      // am3Subscribe must be a Button here, while am3SubscribeText, am3SubscribeAdder and
      // am3SubscribeLater in ActivityMoneyBinding are TextViews.
      id = R.id.am3Subscribe;
      Button am3Subscribe = ViewBindings.findChildViewById(rootView, id);
      if (am3Subscribe == null) {
        break missingId;
      }

      id = R.id.am3RulesL;
      LinearLayout am3RulesL = ViewBindings.findChildViewById(rootView, id);
      if (am3RulesL == null) {
        break missingId;
      }

      id = R.id.am3Rules;
      TextView am3Rules = ViewBindings.findChildViewById(rootView, id);
      if (am3Rules == null) {
        break missingId;
      }

      id = R.id.am3RulesIcon;
      ImageView am3RulesIcon = ViewBindings.findChildViewById(rootView, id);
      if (am3RulesIcon == null) {
        break missingId;
      }

      id = R.id.am3Terms;
      TextView am3Terms = ViewBindings.findChildViewById(rootView, id);
      if (am3Terms == null) {
        break missingId;
      }

      id = R.id.am3Policy;
      TextView am3Policy = ViewBindings.findChildViewById(rootView, id);
      if (am3Policy == null) {
        break missingId;
      }

      id = R.id.am3Restore;
      TextView am3Restore = ViewBindings.findChildViewById(rootView, id);
      if (am3Restore == null) {
        break missingId;
      }

      // Reached only after all 28 lookups returned non-null; the ConstraintLayout cast on rootView
      // is the last point that can fail.
      return new ActivityMoneySBinding((ConstraintLayout) rootView, am3Bg, am3Back, am3Info, am3VP, am3VPTabs, am3Group, am3Title, am3L1, am3L1Title, am3L1P, am3L1PM, am3L2, am3L2Title, am3L2P, am3L2PM, am3L3, am3L3Title, am3L3P, am3L3PM, am3LoadingL, am3PayComment, am3Subscribe, am3RulesL, am3Rules, am3RulesIcon, am3Terms, am3Policy, am3Restore);
    }
    // id still holds the ID that broke out of the block, and getResourceName turns it into a
    // readable name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers get an exception, never a binding with missing views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
