/*
 * Holds typed references to the views of the activity_money_universal layout, so callers can reach
 * them without repeated lookups. A caller either inflates the layout through one of the two
 * inflate methods or hands an already inflated root to bind. Both paths end in bind, which looks
 * up each of the thirty-one child views by id and only then calls the private constructor. Because
 * the constructor runs only after every lookup has returned a view, each public field is set
 * exactly once and is never null. If any child is absent, bind throws instead of returning a
 * partly filled object.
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
import com.google.android.material.textview.MaterialTextView;

import taltelin.kegel.exercises.R;

/**
 * Instances can only come from bind, since the constructor is private, so holding an instance
 * means the whole view set was found. The fields are final and keep the views for as long as the
 * binding is kept.
 */
public final class ActivityMoneyUniversalBinding implements ViewBinding {
    /**
     * The root passed to bind, cast to ConstraintLayout there. It stays private and is exposed
     * through getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialToolbar aMoneyToolbar;

    @NonNull
    public final ImageView am2Bg1;

    @NonNull
    public final LinearLayout am3LoadingL;

    @NonNull
    public final TextView am3PayComment;

    @NonNull
    public final TextView am3Policy;

    @NonNull
    public final TextView am3Restore;

    @NonNull
    public final TextView am3Rules;

    @NonNull
    public final LinearLayout am3SubsL;

    @NonNull
    public final MaterialTextView am3SubscribeAdder;

    @NonNull
    public final LinearLayout am3SubscribeL;

    @NonNull
    public final TextView am3SubscribeText;

    @NonNull
    public final TextView am3Terms;

    @NonNull
    public final TextView am3Title2;

    @NonNull
    public final TextView amActiveSubscriptionInfo;

    @NonNull
    public final TextView amBenefit1;

    @NonNull
    public final TextView amBenefit2;

    @NonNull
    public final TextView amBenefit3;

    @NonNull
    public final TextView amBenefit4;

    @NonNull
    public final LinearLayout amCardsContainer;

    @NonNull
    public final TextView amMore;

    /**
     * A ConstraintLayout found below the root by id. It is a separate view from rootView, even
     * though both have the same type.
     */
    @NonNull
    public final ConstraintLayout amParentScroll;

    @NonNull
    public final ImageView amProof1;

    @NonNull
    public final MaterialTextView amProof2;

    @NonNull
    public final MaterialTextView amProof3;

    @NonNull
    public final TextView amProofTitle;

    /**
     * Only the view itself is bound here. No adapter or layout manager is set anywhere in this
     * class, so the caller must supply both.
     */
    @NonNull
    public final RecyclerView amReviewsRV;

    @NonNull
    public final TextView amReviewsRVText;

    @NonNull
    public final LinearLayout amTable;

    @NonNull
    public final LinearLayout amTableContainer;

    @NonNull
    public final TextView amTableText;

    @NonNull
    public final TextView amTitle;

    /**
     * Takes views that bind has already checked for null and stores them without further checks.
     * The argument order must match the call in bind, because many parameters share the same type
     * and a swap would still compile.
     */
    private ActivityMoneyUniversalBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialToolbar aMoneyToolbar, @NonNull ImageView am2Bg1,
            @NonNull LinearLayout am3LoadingL, @NonNull TextView am3PayComment,
            @NonNull TextView am3Policy, @NonNull TextView am3Restore, @NonNull TextView am3Rules,
            @NonNull LinearLayout am3SubsL, @NonNull MaterialTextView am3SubscribeAdder,
            @NonNull LinearLayout am3SubscribeL, @NonNull TextView am3SubscribeText,
            @NonNull TextView am3Terms, @NonNull TextView am3Title2,
            @NonNull TextView amActiveSubscriptionInfo, @NonNull TextView amBenefit1,
            @NonNull TextView amBenefit2, @NonNull TextView amBenefit3, @NonNull TextView amBenefit4,
            @NonNull LinearLayout amCardsContainer, @NonNull TextView amMore,
            @NonNull ConstraintLayout amParentScroll, @NonNull ImageView amProof1,
            @NonNull MaterialTextView amProof2, @NonNull MaterialTextView amProof3,
            @NonNull TextView amProofTitle, @NonNull RecyclerView amReviewsRV,
            @NonNull TextView amReviewsRVText, @NonNull LinearLayout amTable,
            @NonNull LinearLayout amTableContainer, @NonNull TextView amTableText,
            @NonNull TextView amTitle) {
        this.rootView = rootView;
        this.aMoneyToolbar = aMoneyToolbar;
        this.am2Bg1 = am2Bg1;
        this.am3LoadingL = am3LoadingL;
        this.am3PayComment = am3PayComment;
        this.am3Policy = am3Policy;
        this.am3Restore = am3Restore;
        this.am3Rules = am3Rules;
        this.am3SubsL = am3SubsL;
        this.am3SubscribeAdder = am3SubscribeAdder;
        this.am3SubscribeL = am3SubscribeL;
        this.am3SubscribeText = am3SubscribeText;
        this.am3Terms = am3Terms;
        this.am3Title2 = am3Title2;
        this.amActiveSubscriptionInfo = amActiveSubscriptionInfo;
        this.amBenefit1 = amBenefit1;
        this.amBenefit2 = amBenefit2;
        this.amBenefit3 = amBenefit3;
        this.amBenefit4 = amBenefit4;
        this.amCardsContainer = amCardsContainer;
        this.amMore = amMore;
        this.amParentScroll = amParentScroll;
        this.amProof1 = amProof1;
        this.amProof2 = amProof2;
        this.amProof3 = amProof3;
        this.amProofTitle = amProofTitle;
        this.amReviewsRV = amReviewsRV;
        this.amReviewsRVText = amReviewsRVText;
        this.amTable = amTable;
        this.amTableContainer = amTableContainer;
        this.amTableText = amTableText;
        this.amTitle = amTitle;
    }

    /**
     * Returns the same root view that bind received, which is what an activity or fragment uses as
     * its content view.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Delegates with a null parent and attachToParent false, so the returned root is detached and
     * no parent supplies its layout parameters.
     */
    @NonNull
    public static ActivityMoneyUniversalBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMoneyUniversalBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, even when attachToParent is true. Passing
        // parent here still lets the inflater build layout parameters for the root from that
        // parent's type, and the manual addView below does the attaching.
        View root = inflater.inflate(R.layout.activity_money_universal, parent, false);
        // With attachToParent true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // Both inflate paths finish here, so a layout missing any required child fails in the same
        // way as a direct bind call.
        return bind(root);
    }

    /**
     * Searches below rootView for every required child in field order and stops at the first one
     * it cannot find. For example, if all views up to am3Restore are present but am3Rules is
     * absent, the loop breaks with id set to R.id.am3Rules, and no later lookup runs.
     */
    @NonNull
    public static ActivityMoneyUniversalBinding bind(@NonNull View rootView) {
        // On a missing child view, id holds the id that is reported below.
        int id;
        // A labeled block is used so that any failed lookup can jump straight past the return to
        // the error code, with id still holding the failing view's id.
        missingId: {
            // id is updated before each lookup so that the error message names the view that was
            // actually missing, not an earlier one.
            id = R.id.aMoneyToolbar;
            // The lookup's return type is inferred from the variable it is assigned to. A view
            // that exists under this id but has a different class therefore fails with
            // ClassCastException on assignment, not with the missing-view error.
            MaterialToolbar aMoneyToolbar = ViewBindings.findChildViewById(rootView, id);
            if (aMoneyToolbar == null) {
                break missingId;
            }

            id = R.id.am2Bg1;
            ImageView am2Bg1 = ViewBindings.findChildViewById(rootView, id);
            if (am2Bg1 == null) {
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

            id = R.id.am3Rules;
            TextView am3Rules = ViewBindings.findChildViewById(rootView, id);
            if (am3Rules == null) {
                break missingId;
            }

            id = R.id.am3SubsL;
            LinearLayout am3SubsL = ViewBindings.findChildViewById(rootView, id);
            if (am3SubsL == null) {
                break missingId;
            }

            id = R.id.am3SubscribeAdder;
            MaterialTextView am3SubscribeAdder = ViewBindings.findChildViewById(rootView, id);
            if (am3SubscribeAdder == null) {
                break missingId;
            }

            id = R.id.am3SubscribeL;
            LinearLayout am3SubscribeL = ViewBindings.findChildViewById(rootView, id);
            if (am3SubscribeL == null) {
                break missingId;
            }

            id = R.id.am3SubscribeText;
            TextView am3SubscribeText = ViewBindings.findChildViewById(rootView, id);
            if (am3SubscribeText == null) {
                break missingId;
            }

            id = R.id.am3Terms;
            TextView am3Terms = ViewBindings.findChildViewById(rootView, id);
            if (am3Terms == null) {
                break missingId;
            }

            id = R.id.am3Title2;
            TextView am3Title2 = ViewBindings.findChildViewById(rootView, id);
            if (am3Title2 == null) {
                break missingId;
            }

            id = R.id.amActiveSubscriptionInfo;
            TextView amActiveSubscriptionInfo = ViewBindings.findChildViewById(rootView, id);
            if (amActiveSubscriptionInfo == null) {
                break missingId;
            }

            id = R.id.amBenefit1;
            TextView amBenefit1 = ViewBindings.findChildViewById(rootView, id);
            if (amBenefit1 == null) {
                break missingId;
            }

            id = R.id.amBenefit2;
            TextView amBenefit2 = ViewBindings.findChildViewById(rootView, id);
            if (amBenefit2 == null) {
                break missingId;
            }

            id = R.id.amBenefit3;
            TextView amBenefit3 = ViewBindings.findChildViewById(rootView, id);
            if (amBenefit3 == null) {
                break missingId;
            }

            id = R.id.amBenefit4;
            TextView amBenefit4 = ViewBindings.findChildViewById(rootView, id);
            if (amBenefit4 == null) {
                break missingId;
            }

            id = R.id.amCardsContainer;
            LinearLayout amCardsContainer = ViewBindings.findChildViewById(rootView, id);
            if (amCardsContainer == null) {
                break missingId;
            }

            id = R.id.amMore;
            TextView amMore = ViewBindings.findChildViewById(rootView, id);
            if (amMore == null) {
                break missingId;
            }

            // This view is looked up by id like every other child. The lookup searches descendants
            // of rootView and never returns rootView itself.
            id = R.id.amParentScroll;
            ConstraintLayout amParentScroll = ViewBindings.findChildViewById(rootView, id);
            if (amParentScroll == null) {
                break missingId;
            }

            id = R.id.amProof1;
            ImageView amProof1 = ViewBindings.findChildViewById(rootView, id);
            if (amProof1 == null) {
                break missingId;
            }

            id = R.id.amProof2;
            MaterialTextView amProof2 = ViewBindings.findChildViewById(rootView, id);
            if (amProof2 == null) {
                break missingId;
            }

            id = R.id.amProof3;
            MaterialTextView amProof3 = ViewBindings.findChildViewById(rootView, id);
            if (amProof3 == null) {
                break missingId;
            }

            id = R.id.amProofTitle;
            TextView amProofTitle = ViewBindings.findChildViewById(rootView, id);
            if (amProofTitle == null) {
                break missingId;
            }

            // A RecyclerView is required here, so a plain view group placed under this id would
            // fail the cast.
            id = R.id.amReviewsRV;
            RecyclerView amReviewsRV = ViewBindings.findChildViewById(rootView, id);
            if (amReviewsRV == null) {
                break missingId;
            }

            id = R.id.amReviewsRVText;
            TextView amReviewsRVText = ViewBindings.findChildViewById(rootView, id);
            if (amReviewsRVText == null) {
                break missingId;
            }

            id = R.id.amTable;
            LinearLayout amTable = ViewBindings.findChildViewById(rootView, id);
            if (amTable == null) {
                break missingId;
            }

            id = R.id.amTableContainer;
            LinearLayout amTableContainer = ViewBindings.findChildViewById(rootView, id);
            if (amTableContainer == null) {
                break missingId;
            }

            id = R.id.amTableText;
            TextView amTableText = ViewBindings.findChildViewById(rootView, id);
            if (amTableText == null) {
                break missingId;
            }

            // This is the last lookup. Reaching the return below means all thirty-one children
            // were found.
            id = R.id.amTitle;
            TextView amTitle = ViewBindings.findChildViewById(rootView, id);
            if (amTitle == null) {
                break missingId;
            }

            // The root must itself be a ConstraintLayout. Otherwise this cast throws
            // ClassCastException after every child has been found.
            return new ActivityMoneyUniversalBinding((ConstraintLayout) rootView, aMoneyToolbar,
                    am2Bg1, am3LoadingL, am3PayComment, am3Policy, am3Restore, am3Rules, am3SubsL,
                    am3SubscribeAdder, am3SubscribeL, am3SubscribeText, am3Terms, am3Title2,
                    amActiveSubscriptionInfo, amBenefit1, amBenefit2, amBenefit3, amBenefit4,
                    amCardsContainer, amMore, amParentScroll, amProof1, amProof2, amProof3,
                    amProofTitle, amReviewsRV, amReviewsRVText, amTable, amTableContainer,
                    amTableText, amTitle);
        }
        // Turns the numeric id into its full resource name, in the form package:id/entry, such as
        // taltelin.kegel.exercises:id/am3Rules, so the message is readable. The call throws
        // Resources.NotFoundException if the id has no name in the current resources.
        String missingId = rootView.getResources().getResourceName(id);
        // Only the first missing view is reported. Any others that are also absent are not
        // checked, because the lookups stopped at the break.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
