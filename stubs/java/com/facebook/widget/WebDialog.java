// Stand-in for the Facebook SDK's WebDialog: a plain dialog instead of a web page (no WebView, no
// network). It shows the action as its title, lists the params, and has Send and Cancel buttons
// that complete the way Facebook's dialog would.
package com.facebook.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.FacebookException;
import com.facebook.FacebookOperationCanceledException;
import com.facebook.Session;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class WebDialog extends Dialog {
    private static final String TAG = "Facebook";
    private static long lastId = 1000000000L;

    public interface OnCompleteListener {
        void onComplete(Bundle values, FacebookException error);
    }

    public static class Builder {
        private final Context context;
        private final String action;
        private final Bundle params;
        private OnCompleteListener listener;

        public Builder(Context context, Session session, String action, Bundle params) {
            this.context = context;
            this.action = action;
            this.params = params;
        }

        public Builder setOnCompleteListener(OnCompleteListener listener) {
            this.listener = listener;
            return this;
        }

        public WebDialog build() {
            return new WebDialog(context, action, params, listener);
        }
    }

    public static class FeedDialogBuilder extends Builder {
        public FeedDialogBuilder(Context context, Session session, Bundle params) {
            super(context, session, "feed", params);
        }
    }

    private final String action;
    private final Bundle params;
    private final OnCompleteListener listener;

    private WebDialog(Context context, String action, Bundle params, OnCompleteListener listener) {
        super(context);
        this.action = action;
        this.params = params;
        this.listener = listener;
        Log.i(TAG, "dialog " + action + " " + toJson(params));

        setTitle(action);
        List<String> keys = new ArrayList<String>(params.keySet());
        Collections.sort(keys);
        StringBuilder listing = new StringBuilder();
        for (String key : keys) {
            if (listing.length() > 0) {
                listing.append('\n');
            }
            listing.append(key).append(": ").append(params.getString(key));
        }
        TextView paramsView = new TextView(context);
        paramsView.setText(listing);

        Button send = new Button(context);
        send.setId(android.R.id.button1);
        send.setText("Send");
        send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle values = new Bundle(WebDialog.this.params);
                // Every action answers with its params plus an id from a counter shared by all
                // dialogs (1000000001, then 1000000002, and so on); Facebook's feed dialog answers
                // with only post_id, and its apprequests dialog with request and the recipients.
                values.putString("id", String.valueOf(++lastId));
                Log.i(TAG, "dialog " + WebDialog.this.action + " sent " + toJson(values));
                complete(values, null);
            }
        });

        Button cancel = new Button(context);
        cancel.setId(android.R.id.button2);
        cancel.setText("Cancel");
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.i(TAG, "dialog " + WebDialog.this.action + " cancelled");
                complete(null, new FacebookOperationCanceledException("dialog cancelled"));
            }
        });

        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(paramsView);
        layout.addView(send);
        layout.addView(cancel);
        // Cancelling with Back dismisses without calling the listener, as no cancel listener is
        // set; Facebook's WebDialog reports such a cancel with FacebookOperationCanceledException.
        setContentView(layout);
    }

    public String getAction() {
        return action;
    }

    public Bundle getParams() {
        return params;
    }

    private void complete(Bundle values, FacebookException error) {
        if (listener != null) {
            listener.onComplete(values, error);
        }
        dismiss();
    }

    private static JSONObject toJson(Bundle bundle) {
        JSONObject json = new JSONObject();
        for (String key : bundle.keySet()) {
            try {
                json.put(key, bundle.getString(key));
            } catch (JSONException e) {
                // A null key cannot go into JSON; it is left out of the log line.
            }
        }
        return json;
    }
}
