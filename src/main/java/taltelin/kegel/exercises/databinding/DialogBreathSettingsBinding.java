/*
 * Binds the dialog_breath_settings layout: a ConstraintLayout root with eleven descendants,
 * including a save Button, four ImageViews, five TextViews and a SeekBar. The inflate overloads
 * inflate the layout and hand the tree to bind. bind looks up the eleven ids in a fixed order and
 * calls the private constructor only when every one resolves. Otherwise it throws a
 * NullPointerException naming the first missing view, so a returned binding never holds a null
 * field.
 */
package taltelin.kegel.exercises.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import taltelin.kegel.exercises.R;

/**
 * Each field is assigned once in the constructor, so a binding always refers to the same views for
 * as long as it is kept.
 */
public final class DialogBreathSettingsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Exposed only as a Button; any click handling is attached by the code that uses the binding.
     */
    @NonNull
    public final Button dbSetSave;

    @NonNull
    public final ImageView dbSetSound;

    @NonNull
    public final ImageView dbSetSoundImg;

    @NonNull
    public final TextView dbSetTitle;

    @NonNull
    public final ImageView dbSetVibrate;

    @NonNull
    public final ImageView dbSetVibrateImg;

    @NonNull
    public final TextView dbSetVibrateLbl;

    @NonNull
    public final TextView dbSetVolumeHint;

    @NonNull
    public final TextView dbSetVolumePercent;

    /**
     * Only the SeekBar is exposed here; its range and current value come from the layout or from
     * the caller, and dbSetVolumePercent is a separate TextView that the binding does not keep in
     * sync.
     */
    @NonNull
    public final SeekBar dbSetVolumeSeek;

    @NonNull
    public final TextView dbSetVolumeT;

    /**
     * Private, so instances come only from bind, after all eleven lookups have succeeded.
     */
    private DialogBreathSettingsBinding(@NonNull ConstraintLayout rootView, @NonNull Button dbSetSave,
            @NonNull ImageView dbSetSound, @NonNull ImageView dbSetSoundImg, @NonNull TextView dbSetTitle,
            @NonNull ImageView dbSetVibrate, @NonNull ImageView dbSetVibrateImg, @NonNull TextView dbSetVibrateLbl,
            @NonNull TextView dbSetVolumeHint, @NonNull TextView dbSetVolumePercent, @NonNull SeekBar dbSetVolumeSeek,
            @NonNull TextView dbSetVolumeT) {
        this.rootView = rootView;
        this.dbSetSave = dbSetSave;
        this.dbSetSound = dbSetSound;
        this.dbSetSoundImg = dbSetSoundImg;
        this.dbSetTitle = dbSetTitle;
        this.dbSetVibrate = dbSetVibrate;
        this.dbSetVibrateImg = dbSetVibrateImg;
        this.dbSetVibrateLbl = dbSetVibrateLbl;
        this.dbSetVolumeHint = dbSetVolumeHint;
        this.dbSetVolumePercent = dbSetVolumePercent;
        this.dbSetVolumeSeek = dbSetVolumeSeek;
        this.dbSetVolumeT = dbSetVolumeT;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Always returns the root that bind received, typed as ConstraintLayout.
        return rootView;
    }

    @NonNull
    public static DialogBreathSettingsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root's layout_ attributes have no parent to build
        // layout params until it is added to a view group.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogBreathSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false so that inflate returns this layout's root and not the parent; the
        // addView below attaches it only on request, and that path requires a non-null parent.
        View root = inflater.inflate(R.layout.dialog_breath_settings, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Every inflate call ends here, so a layout missing any of the eleven ids fails on
        // inflation too, not only on direct bind calls.
        return bind(root);
    }

    @NonNull
    public static DialogBreathSettingsBinding bind(@NonNull View rootView) {
        // Stops at the first missing view; its id is reported below.
        int id;
        // A failed lookup breaks out of the block, skipping the return, and id still holds the id
        // that was not found.
        missingId: {
            // The order of these eleven checks decides which id is reported: with dbSetSound and
            // dbSetVolumeT both missing, dbSetSound is named because it is checked second and
            // dbSetVolumeT last.
            id = R.id.dbSetSave;
            Button dbSetSave = ViewBindings.findChildViewById(rootView, id);
            if (dbSetSave == null) {
                break missingId;
            }

            id = R.id.dbSetSound;
            ImageView dbSetSound = ViewBindings.findChildViewById(rootView, id);
            if (dbSetSound == null) {
                break missingId;
            }

            id = R.id.dbSetSoundImg;
            ImageView dbSetSoundImg = ViewBindings.findChildViewById(rootView, id);
            if (dbSetSoundImg == null) {
                break missingId;
            }

            id = R.id.dbSetTitle;
            TextView dbSetTitle = ViewBindings.findChildViewById(rootView, id);
            if (dbSetTitle == null) {
                break missingId;
            }

            // dbSetVibrate and dbSetVibrateImg are separate ids with separate checks, so each one
            // must be present on its own, as with the two sound ImageViews above.
            id = R.id.dbSetVibrate;
            ImageView dbSetVibrate = ViewBindings.findChildViewById(rootView, id);
            if (dbSetVibrate == null) {
                break missingId;
            }

            id = R.id.dbSetVibrateImg;
            ImageView dbSetVibrateImg = ViewBindings.findChildViewById(rootView, id);
            if (dbSetVibrateImg == null) {
                break missingId;
            }

            id = R.id.dbSetVibrateLbl;
            TextView dbSetVibrateLbl = ViewBindings.findChildViewById(rootView, id);
            if (dbSetVibrateLbl == null) {
                break missingId;
            }

            id = R.id.dbSetVolumeHint;
            TextView dbSetVolumeHint = ViewBindings.findChildViewById(rootView, id);
            if (dbSetVolumeHint == null) {
                break missingId;
            }

            id = R.id.dbSetVolumePercent;
            TextView dbSetVolumePercent = ViewBindings.findChildViewById(rootView, id);
            if (dbSetVolumePercent == null) {
                break missingId;
            }

            // findChildViewById returns a SeekBar here only because the variable type fixes the
            // generic result; a view of another class under this id would fail with a
            // ClassCastException, not the missing-view error.
            id = R.id.dbSetVolumeSeek;
            SeekBar dbSetVolumeSeek = ViewBindings.findChildViewById(rootView, id);
            if (dbSetVolumeSeek == null) {
                break missingId;
            }

            id = R.id.dbSetVolumeT;
            TextView dbSetVolumeT = ViewBindings.findChildViewById(rootView, id);
            if (dbSetVolumeT == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout for this cast; the eleven children are then
            // passed in the same order as the constructor parameters.
            return new DialogBreathSettingsBinding((ConstraintLayout) rootView, dbSetSave, dbSetSound, dbSetSoundImg,
                    dbSetTitle, dbSetVibrate, dbSetVibrateImg, dbSetVibrateLbl, dbSetVolumeHint, dbSetVolumePercent,
                    dbSetVolumeSeek, dbSetVolumeT);
        }
        // Turns the numeric id into a name such as taltelin.kegel.exercises:id/dbSetVolumeSeek for
        // the error message.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here keeps the guarantee that every public field of a returned binding is
        // non-null.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
