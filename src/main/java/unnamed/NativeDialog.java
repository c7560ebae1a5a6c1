/*
 * Shows a modal alert over a WebView's context with up to three buttons whose labels come from a
 * JSON object, and sends the chosen label back to the page script. show parses the labels into
 * buttonLabels, adds one button per non-null label, and turns off cancelling so back presses and
 * outside touches do not dismiss it. Each button's listener passes its label to dispatchResult,
 * which runs the callback script on the WebView.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Build;
import android.webkit.WebView;

import com.adclient.android.sdk.util.AdClientLog;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NativeDialog {

    WebView webView;
    /**
     * Index 0, 1 and 2 feed the positive, negative and neutral buttons; a null entry means that
     * button is not added.
     */
    String[] buttonLabels = {null, null, null};

    public NativeDialog(WebView view) {
        this.webView = view;
    }

    /**
     * @param message dialog message
     * @param buttons json format string whose values are the button labels
     */
    public void show(String message, String buttons) {
        AdClientLog.d("AdClientSDK", "showDialog : " + message + ",   " + buttons);

        JSONObject buttonsJson;

        try {
            buttonsJson = new JSONObject(buttons);

            JSONArray names = buttonsJson.names();
            // names() is null for an empty object, giving zero labels; keys past the third are
            // ignored.
            int count = names == null ? 0 : Math.min(names.length(), buttonLabels.length);
            for (int i = 0; i < count; i++) {
                String name = names.getString(i);
                // Labels fill slots in the order names() returns the keys.
                buttonLabels[i] = readButtonLabel(buttonsJson, name);
            }

        } catch (JSONException e) {
            AdClientLog.d("AdClientSDK", e.getMessage(), e);
        }


        AlertDialog alertDialog = new AlertDialog.Builder(webView.getContext()).setTitle(null).create();
        if (message != null) {
            alertDialog.setMessage(message);
        }
        if (buttonLabels[0] != null) {
            alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, buttonLabels[0], new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dispatchResult(buttonLabels[0]);
                    dialog.dismiss();
                }
            });
        }
        if (buttonLabels[1] != null) {
            alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, buttonLabels[1], new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dispatchResult(buttonLabels[1]);
                    dialog.dismiss();
                }
            });
        }
        if (buttonLabels[2] != null) {
            alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, buttonLabels[2], new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dispatchResult(buttonLabels[2]);
                    dialog.dismiss();
                }
            });
        }
        alertDialog.setCancelable(false);
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.show();
    }

    private String readButtonLabel(JSONObject buttonsJson, String name) {
        String label;
        try {
            // A value that is not a string throws ClassCastException here and yields null, so that
            // button is skipped.
            label = (String) buttonsJson.get(name);
        } catch (JSONException | ClassCastException e) {
            AdClientLog.d("AdClientSDK", e.getMessage(), e);
            label = null;
        }
        return label;
    }

    private void dispatchResult(final String result) {
        // quoted as a JS string literal so labels with quotes cannot break the script
        final String quotedResult = JSONObject.quote(result);
        // The script runs inside a Runnable posted to the WebView.
        webView.post(new Runnable() {
            @Override
            public void run() {
                // evaluateJavascript exists from KitKat on; older releases run the same call
                // through a javascript: URL.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    webView.evaluateJavascript("mraid.nativeDialogCallback(" + quotedResult + ");", null);
                } else {
                    webView.loadUrl("javascript:mraid.nativeDialogCallback(" + quotedResult + ");");
                }
            }
        });
    }

}
