/*
 * Holds typed references to the views of the activity_money_scr1 layout, so callers reach them as
 * fields instead of repeated id lookups. A caller either inflates the layout through one of the
 * two inflate methods, which both end in bind, or passes an already inflated root straight to
 * bind. bind resolves all 41 child ids in a fixed order and passes them, with the root cast to
 * ConstraintLayout, to the private constructor. If any id resolves to nothing, bind throws instead
 * of returning a partly filled object, so every instance is complete and its fields never change
 * after construction.
 */
package taltelin.kegel.exercises.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.MaterialToolbar;

import taltelin.kegel.exercises.R;

public final class ActivityMoneyScr1Binding implements ViewBinding {
  /**
   * The layout's top-level view, reachable only through getRoot. bind gets it by casting its
   * argument, so the layout's root must be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Like every public field below, this is never null once the object exists, because bind throws
   * before construction if the lookup for its id returns null.
   */
  @NonNull
  public final MaterialToolbar aMoney1Toolbar;

  @NonNull
  public final ImageView am2Bg1;

  @NonNull
  public final TextView am3Scr1Title1;

  @NonNull
  public final TextView am3Scr1Title2;

  @NonNull
  public final TextView am3Scr1Feature1;

  @NonNull
  public final TextView am3Scr1Feature2;

  /**
   * bind finds each view by id anywhere under the root, so these fields say nothing about which
   * view contains which; moving a view into another container does not affect binding as long as
   * the id stays.
   */
  @NonNull
  public final LinearLayout am3SubsL;

  /**
   * am3L1, am3L2 and am3L3 are each followed by their own icon and text fields, and bind looks
   * them up in the same order.
   */
  @NonNull
  public final ConstraintLayout am3L1;

  @NonNull
  public final ImageView am3L1Icon;

  @NonNull
  public final TextView am3L1Title;

  @NonNull
  public final TextView am3L1P;

  @NonNull
  public final TextView am3L1PM;

  @NonNull
  public final ConstraintLayout am3L2;

  @NonNull
  public final ImageView am3L2Icon;

  @NonNull
  public final TextView am3L2Title;

  @NonNull
  public final TextView am3L2TitleComment;

  @NonNull
  public final TextView am3L2P;

  @NonNull
  public final TextView am3L2PM;

  @NonNull
  public final ConstraintLayout am3L3;

  @NonNull
  public final ImageView am3L3Icon;

  @NonNull
  public final TextView am3L3Title;

  @NonNull
  public final TextView am3L3TitleComment;

  /**
   * am3L3Off and am3L3POld exist only in the third group; removing either from the layout makes
   * bind throw even if the other groups are intact.
   */
  @NonNull
  public final TextView am3L3Off;

  @NonNull
  public final TextView am3L3P;

  @NonNull
  public final TextView am3L3PM;

  @NonNull
  public final TextView am3L3POld;

  /**
   * This class only stores the reference and changes no view state, so this layout's visibility
   * stays as the XML sets it until the caller changes it.
   */
  @NonNull
  public final LinearLayout am3LoadingL;

  @NonNull
  public final TextView am3PayComment;

  @NonNull
  public final LinearLayout am3SubscribePw1L;

  @NonNull
  public final TextView am3SubscribePw1Text;

  @NonNull
  public final TextView am3SubscribePw1Adder;

  /**
   * amTablePw1 and amTablePw1Container are separate LinearLayouts; the binding adds or removes no
   * children in either, so the container's rows come from the layout or from the caller.
   */
  @NonNull
  public final LinearLayout amTablePw1;

  @NonNull
  public final TextView amTablePw1Text;

  @NonNull
  public final LinearLayout amTablePw1Container;

  @NonNull
  public final TextView amProofTitle;

  @NonNull
  public final TextView amScr1ReviewsRVText;

  /**
   * bind attaches no adapter or layout manager, so whoever uses the binding has to configure this
   * list before it shows anything.
   */
  @NonNull
  public final RecyclerView amScr1ReviewsRV;

  @NonNull
  public final TextView am3Scr1Rules;

  @NonNull
  public final TextView am3Scr1Terms;

  @NonNull
  public final TextView am3Scr1Policy;

  /**
   * This is last in lookup order, so it is reported as missing only if every earlier id was found.
   */
  @NonNull
  public final TextView am3Scr1Restore;

  /**
   * Private, so bind is the only way to create an instance. It performs no checks of its own and
   * relies on bind having rejected nulls; its arguments follow the field declaration order.
   */
  private ActivityMoneyScr1Binding(@NonNull ConstraintLayout rootView, @NonNull MaterialToolbar aMoney1Toolbar, @NonNull ImageView am2Bg1, @NonNull TextView am3Scr1Title1, @NonNull TextView am3Scr1Title2, @NonNull TextView am3Scr1Feature1, @NonNull TextView am3Scr1Feature2, @NonNull LinearLayout am3SubsL, @NonNull ConstraintLayout am3L1, @NonNull ImageView am3L1Icon, @NonNull TextView am3L1Title, @NonNull TextView am3L1P, @NonNull TextView am3L1PM, @NonNull ConstraintLayout am3L2, @NonNull ImageView am3L2Icon, @NonNull TextView am3L2Title, @NonNull TextView am3L2TitleComment, @NonNull TextView am3L2P, @NonNull TextView am3L2PM, @NonNull ConstraintLayout am3L3, @NonNull ImageView am3L3Icon, @NonNull TextView am3L3Title, @NonNull TextView am3L3TitleComment, @NonNull TextView am3L3Off, @NonNull TextView am3L3P, @NonNull TextView am3L3PM, @NonNull TextView am3L3POld, @NonNull LinearLayout am3LoadingL, @NonNull TextView am3PayComment, @NonNull LinearLayout am3SubscribePw1L, @NonNull TextView am3SubscribePw1Text, @NonNull TextView am3SubscribePw1Adder, @NonNull LinearLayout amTablePw1, @NonNull TextView amTablePw1Text, @NonNull LinearLayout amTablePw1Container, @NonNull TextView amProofTitle, @NonNull TextView amScr1ReviewsRVText, @NonNull RecyclerView amScr1ReviewsRV, @NonNull TextView am3Scr1Rules, @NonNull TextView am3Scr1Terms, @NonNull TextView am3Scr1Policy, @NonNull TextView am3Scr1Restore) {
    this.rootView = rootView;
    this.aMoney1Toolbar = aMoney1Toolbar;
    this.am2Bg1 = am2Bg1;
    this.am3Scr1Title1 = am3Scr1Title1;
    this.am3Scr1Title2 = am3Scr1Title2;
    this.am3Scr1Feature1 = am3Scr1Feature1;
    this.am3Scr1Feature2 = am3Scr1Feature2;
    this.am3SubsL = am3SubsL;
    this.am3L1 = am3L1;
    this.am3L1Icon = am3L1Icon;
    this.am3L1Title = am3L1Title;
    this.am3L1P = am3L1P;
    this.am3L1PM = am3L1PM;
    this.am3L2 = am3L2;
    this.am3L2Icon = am3L2Icon;
    this.am3L2Title = am3L2Title;
    this.am3L2TitleComment = am3L2TitleComment;
    this.am3L2P = am3L2P;
    this.am3L2PM = am3L2PM;
    this.am3L3 = am3L3;
    this.am3L3Icon = am3L3Icon;
    this.am3L3Title = am3L3Title;
    this.am3L3TitleComment = am3L3TitleComment;
    this.am3L3Off = am3L3Off;
    this.am3L3P = am3L3P;
    this.am3L3PM = am3L3PM;
    this.am3L3POld = am3L3POld;
    this.am3LoadingL = am3LoadingL;
    this.am3PayComment = am3PayComment;
    this.am3SubscribePw1L = am3SubscribePw1L;
    this.am3SubscribePw1Text = am3SubscribePw1Text;
    this.am3SubscribePw1Adder = am3SubscribePw1Adder;
    this.amTablePw1 = amTablePw1;
    this.amTablePw1Text = amTablePw1Text;
    this.amTablePw1Container = amTablePw1Container;
    this.amProofTitle = amProofTitle;
    this.amScr1ReviewsRVText = amScr1ReviewsRVText;
    this.amScr1ReviewsRV = amScr1ReviewsRV;
    this.am3Scr1Rules = am3Scr1Rules;
    this.am3Scr1Terms = am3Scr1Terms;
    this.am3Scr1Policy = am3Scr1Policy;
    this.am3Scr1Restore = am3Scr1Restore;
  }

  /**
   * Overrides ViewBinding's getRoot with the narrower ConstraintLayout return type; the result is
   * the same object that bind received.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout's root gets no parent-derived layout parameters and is
   * attached nowhere; the caller must place getRoot() into a hierarchy itself.
   */
  @NonNull
  public static ActivityMoneyScr1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When a parent is given, it only supplies layout parameters for the root unless attachToParent
   * asks for it to be added.
   */
  @NonNull
  public static ActivityMoneyScr1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that the inflater returns the layout root itself; with true
    // it would return parent, and bind would then cast and search the wrong view.
    View root = inflater.inflate(R.layout.activity_money_scr1, parent, false);
    // Precondition: parent must be non-null when attachToParent is true, or addView throws
    // NullPointerException. Attaching happens before bind, so if a view is missing the root stays
    // added to parent even though bind then throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any root whose subtree contains all 41 ids, including one inflated elsewhere; the
   * lookups run in declaration order and stop at the first miss.
   */
  @NonNull
  public static ActivityMoneyScr1Binding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id of the view
    // that was missing.
    int id;
    // Each null lookup breaks out of this block, skipping the constructor and falling through to
    // the throw; the block otherwise exits only by returning.
    missingId: {
      id = R.id.aMoney1Toolbar;
      // findChildViewById searches the views under rootView, not rootView itself, and yields null
      // when no view carries the id.
      MaterialToolbar aMoney1Toolbar = ViewBindings.findChildViewById(rootView, id);
      if (aMoney1Toolbar == null) {
        break missingId;
      }

      id = R.id.am2Bg1;
      ImageView am2Bg1 = ViewBindings.findChildViewById(rootView, id);
      if (am2Bg1 == null) {
        break missingId;
      }

      id = R.id.am3Scr1Title1;
      TextView am3Scr1Title1 = ViewBindings.findChildViewById(rootView, id);
      if (am3Scr1Title1 == null) {
        break missingId;
      }

      id = R.id.am3Scr1Title2;
      TextView am3Scr1Title2 = ViewBindings.findChildViewById(rootView, id);
      if (am3Scr1Title2 == null) {
        break missingId;
      }

      id = R.id.am3Scr1Feature1;
      TextView am3Scr1Feature1 = ViewBindings.findChildViewById(rootView, id);
      if (am3Scr1Feature1 == null) {
        break missingId;
      }

      id = R.id.am3Scr1Feature2;
      TextView am3Scr1Feature2 = ViewBindings.findChildViewById(rootView, id);
      if (am3Scr1Feature2 == null) {
        break missingId;
      }

      id = R.id.am3SubsL;
      LinearLayout am3SubsL = ViewBindings.findChildViewById(rootView, id);
      if (am3SubsL == null) {
        break missingId;
      }

      id = R.id.am3L1;
      ConstraintLayout am3L1 = ViewBindings.findChildViewById(rootView, id);
      if (am3L1 == null) {
        break missingId;
      }

      id = R.id.am3L1Icon;
      ImageView am3L1Icon = ViewBindings.findChildViewById(rootView, id);
      if (am3L1Icon == null) {
        break missingId;
      }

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

      id = R.id.am3L2Icon;
      ImageView am3L2Icon = ViewBindings.findChildViewById(rootView, id);
      if (am3L2Icon == null) {
        break missingId;
      }

      // Example: if the layout lacks am3L2Title, id still equals R.id.am3L2Title at the break, no
      // later ids are searched, and the message names am3L2Title.
      id = R.id.am3L2Title;
      TextView am3L2Title = ViewBindings.findChildViewById(rootView, id);
      if (am3L2Title == null) {
        break missingId;
      }

      id = R.id.am3L2TitleComment;
      TextView am3L2TitleComment = ViewBindings.findChildViewById(rootView, id);
      if (am3L2TitleComment == null) {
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

      id = R.id.am3L3Icon;
      ImageView am3L3Icon = ViewBindings.findChildViewById(rootView, id);
      if (am3L3Icon == null) {
        break missingId;
      }

      id = R.id.am3L3Title;
      TextView am3L3Title = ViewBindings.findChildViewById(rootView, id);
      if (am3L3Title == null) {
        break missingId;
      }

      id = R.id.am3L3TitleComment;
      TextView am3L3TitleComment = ViewBindings.findChildViewById(rootView, id);
      if (am3L3TitleComment == null) {
        break missingId;
      }

      id = R.id.am3L3Off;
      TextView am3L3Off = ViewBindings.findChildViewById(rootView, id);
      if (am3L3Off == null) {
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

      id = R.id.am3L3POld;
      TextView am3L3POld = ViewBindings.findChildViewById(rootView, id);
      if (am3L3POld == null) {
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

      id = R.id.am3SubscribePw1L;
      LinearLayout am3SubscribePw1L = ViewBindings.findChildViewById(rootView, id);
      if (am3SubscribePw1L == null) {
        break missingId;
      }

      id = R.id.am3SubscribePw1Text;
      TextView am3SubscribePw1Text = ViewBindings.findChildViewById(rootView, id);
      if (am3SubscribePw1Text == null) {
        break missingId;
      }

      id = R.id.am3SubscribePw1Adder;
      TextView am3SubscribePw1Adder = ViewBindings.findChildViewById(rootView, id);
      if (am3SubscribePw1Adder == null) {
        break missingId;
      }

      id = R.id.amTablePw1;
      LinearLayout amTablePw1 = ViewBindings.findChildViewById(rootView, id);
      if (amTablePw1 == null) {
        break missingId;
      }

      id = R.id.amTablePw1Text;
      TextView amTablePw1Text = ViewBindings.findChildViewById(rootView, id);
      if (amTablePw1Text == null) {
        break missingId;
      }

      id = R.id.amTablePw1Container;
      LinearLayout amTablePw1Container = ViewBindings.findChildViewById(rootView, id);
      if (amTablePw1Container == null) {
        break missingId;
      }

      id = R.id.amProofTitle;
      TextView amProofTitle = ViewBindings.findChildViewById(rootView, id);
      if (amProofTitle == null) {
        break missingId;
      }

      id = R.id.amScr1ReviewsRVText;
      TextView amScr1ReviewsRVText = ViewBindings.findChildViewById(rootView, id);
      if (amScr1ReviewsRVText == null) {
        break missingId;
      }

      id = R.id.amScr1ReviewsRV;
      RecyclerView amScr1ReviewsRV = ViewBindings.findChildViewById(rootView, id);
      if (amScr1ReviewsRV == null) {
        break missingId;
      }

      id = R.id.am3Scr1Rules;
      TextView am3Scr1Rules = ViewBindings.findChildViewById(rootView, id);
      if (am3Scr1Rules == null) {
        break missingId;
      }

      id = R.id.am3Scr1Terms;
      TextView am3Scr1Terms = ViewBindings.findChildViewById(rootView, id);
      if (am3Scr1Terms == null) {
        break missingId;
      }

      id = R.id.am3Scr1Policy;
      TextView am3Scr1Policy = ViewBindings.findChildViewById(rootView, id);
      if (am3Scr1Policy == null) {
        break missingId;
      }

      id = R.id.am3Scr1Restore;
      TextView am3Scr1Restore = ViewBindings.findChildViewById(rootView, id);
      if (am3Scr1Restore == null) {
        break missingId;
      }

      // Reached only when all 41 lookups succeeded. The cast comes after the searches, so a root
      // that is not a ConstraintLayout fails with ClassCastException only once every id has been
      // found.
      return new ActivityMoneyScr1Binding((ConstraintLayout) rootView, aMoney1Toolbar, am2Bg1, am3Scr1Title1, am3Scr1Title2, am3Scr1Feature1, am3Scr1Feature2, am3SubsL, am3L1, am3L1Icon, am3L1Title, am3L1P, am3L1PM, am3L2, am3L2Icon, am3L2Title, am3L2TitleComment, am3L2P, am3L2PM, am3L3, am3L3Icon, am3L3Title, am3L3TitleComment, am3L3Off, am3L3P, am3L3PM, am3L3POld, am3LoadingL, am3PayComment, am3SubscribePw1L, am3SubscribePw1Text, am3SubscribePw1Adder, amTablePw1, amTablePw1Text, amTablePw1Container, amProofTitle, amScr1ReviewsRVText, amScr1ReviewsRV, am3Scr1Rules, am3Scr1Terms, am3Scr1Policy, am3Scr1Restore);
    }
    // getResourceName gives the package-qualified form package:id/entry, so the message names the
    // absent view rather than printing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here guarantees that no instance with a null field is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
