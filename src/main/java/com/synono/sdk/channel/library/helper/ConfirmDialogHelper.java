/*
 * Builds and shows a modal AlertDialog with optional cancel and confirm buttons, adapting the
 * caller's View click listeners to dialog button clicks.
 */
package com.synono.sdk.channel.library.helper;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

public class ConfirmDialogHelper {

    /**
     * A null title, cancel or confirm text leaves that part out. themeResId -1 takes the default
     * dialog theme.
     */
    public static void showConfirmDialog(Activity activity, String title, String content, String cancel, String confirm,
                                         int themeResId, View.OnClickListener onCancel, View.OnClickListener onConfirm) {
        // Math.max turns -1 into 0, and a zero theme id lets AlertDialog.Builder use its default
        // theme. setCancelable(false) leaves the buttons as the only way to close the dialog, so
        // with both texts null it has no way to close.
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, Math.max(themeResId, 0))
                .setTitle(title).setMessage(content).setCancelable(false);
        if (cancel != null) {
            builder.setNegativeButton(cancel, click(onCancel));
        }
        if (confirm != null) {
            builder.setPositiveButton(confirm, click(onConfirm));
        }
        builder.show();
    }

    private static DialogInterface.OnClickListener click(View.OnClickListener listener) {
        return (dialog, which) -> {
            if (listener != null) {
                // The View listener receives the dialog's actual button for which; a null listener
                // only lets the dialog close.
                listener.onClick(((AlertDialog) dialog).getButton(which));
            }
        };
    }
}
