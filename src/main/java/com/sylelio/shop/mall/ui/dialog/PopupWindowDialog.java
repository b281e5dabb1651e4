/*
 * Shows an arbitrary layout resource as a full-screen transparent dialog: newInstance stores the
 * layout ID in the arguments, onCreateDialog inflates it into the dialog, and onStart stretches
 * the window once it exists.
 */
package com.sylelio.shop.mall.ui.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.view.ViewGroup;
import android.view.Window;

import com.sylelio.shop.mall.R;

/**
 * Display a layout file
 */
public class PopupWindowDialog extends DialogFragment {

    private static final String EXTRA_LAYOUT_ID = "extra.layout.id";

    /**
     * Create a new instance
     * @param layoutId layout resource to display
     */
    public static PopupWindowDialog newInstance(int layoutId) {
        
        Bundle args = new Bundle();
        args.putInt(EXTRA_LAYOUT_ID,layoutId);
        PopupWindowDialog fragment = new PopupWindowDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Arguments from newInstance are expected; a missing key yields 0, which is not a valid
        // layout resource.
        int layoutId = getArguments().getInt(EXTRA_LAYOUT_ID);
        Dialog dialog = new Dialog(getContext(),R.style.transparentDialog);
        dialog.setContentView(layoutId);
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        // getDialog and getWindow can each return null, so both are checked before resizing.
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                //让对话框铺满整个窗口
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
            }
        }
    }
}
