/*
 * Gives typed access to the list_faq_item layout: a ConstraintLayout root with three ImageViews
 * and one TextView. Both inflating and binding an existing view run through bind, which looks up
 * each child in a fixed order and stores all four, with the root, in final fields. A holder can
 * keep this object and update the title and icons without searching again.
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

public final class ListFaqItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView lfiImage;

    @NonNull
    public final ImageView lfiLocked;

    @NonNull
    public final TextView lfiTitle;

    @NonNull
    public final ImageView lfiViewed;

    private ListFaqItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView lfiImage,
            @NonNull ImageView lfiLocked, @NonNull TextView lfiTitle, @NonNull ImageView lfiViewed) {
        this.rootView = rootView;
        this.lfiImage = lfiImage;
        this.lfiLocked = lfiLocked;
        this.lfiTitle = lfiTitle;
        this.lfiViewed = lfiViewed;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListFaqItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListFaqItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing false keeps the inflater from attaching, so parent, if given, only supplies
        // layout params. The addView below requires parent to be non-null.
        View root = inflater.inflate(R.layout.list_faq_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListFaqItemBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        // id is set before each lookup, so a break reports exactly that view. For example, if
        // lfiImage and lfiLocked are found but lfiTitle is not, the lookups stop there, lfiViewed
        // is never checked, and the message names <package>:id/lfiTitle.
        missingId: {
            id = R.id.lfiImage;
            ImageView lfiImage = ViewBindings.findChildViewById(rootView, id);
            if (lfiImage == null) {
                break missingId;
            }

            id = R.id.lfiLocked;
            ImageView lfiLocked = ViewBindings.findChildViewById(rootView, id);
            if (lfiLocked == null) {
                break missingId;
            }

            id = R.id.lfiTitle;
            TextView lfiTitle = ViewBindings.findChildViewById(rootView, id);
            if (lfiTitle == null) {
                break missingId;
            }

            id = R.id.lfiViewed;
            ImageView lfiViewed = ViewBindings.findChildViewById(rootView, id);
            if (lfiViewed == null) {
                break missingId;
            }

            return new ListFaqItemBinding((ConstraintLayout) rootView, lfiImage, lfiLocked, lfiTitle,
                    lfiViewed);
        }
        // getResourceName turns the numeric id into its package:type/entry name, so the message
        // shows which view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
