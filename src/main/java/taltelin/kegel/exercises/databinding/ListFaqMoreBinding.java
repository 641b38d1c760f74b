/*
 * Gives typed access to the list_faq_more layout, a LinearLayout root with a single Button,
 * fmoSend. inflate builds the view tree and hands it to bind. bind finds the button, throws with
 * its resource name if it is absent, and returns a holder that keeps both root and button.
 */
package taltelin.kegel.exercises.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import taltelin.kegel.exercises.R;

public final class ListFaqMoreBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button fmoSend;

    private ListFaqMoreBinding(@NonNull LinearLayout rootView, @NonNull Button fmoSend) {
        this.rootView = rootView;
        this.fmoSend = fmoSend;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListFaqMoreBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListFaqMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // false here means the inflater never attaches, so parent only informs layout params. The
        // addView below needs parent to be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.list_faq_more, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListFaqMoreBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.fmoSend;
            Button fmoSend = ViewBindings.findChildViewById(rootView, id);
            if (fmoSend == null) {
                break missingId;
            }

            return new ListFaqMoreBinding((LinearLayout) rootView, fmoSend);
        }
        // Reached only by the break above. id still holds R.id.fmoSend, so the message names that
        // entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
