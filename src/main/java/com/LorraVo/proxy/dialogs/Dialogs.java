package com.LorraVo.proxy.dialogs;

import android.content.Context;
import android.support.v7.app.AlertDialog;

/**
 * Message dialogs.
 */
public class Dialogs {
    /**
     * Shows the title and message with an OK button that closes the dialog.
     */
    public static void show(String title, String message, Context context) {
        // The OK button needs no listener: clicking an AlertDialog button dismisses the dialog on
        // its own.
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }
}
