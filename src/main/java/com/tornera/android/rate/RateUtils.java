package com.tornera.android.rate;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.RatingBar;
import android.widget.Toast;

import com.tornera.android.R;
import com.tornera.android.util.SDKUtil;

public class RateUtils {
    /** Ratings from this many stars up are sent on to the store page. */
    private static final int STORE_MIN_STARS = 4;

    /**
     * The rate dialog: OK thanks the player, opens the app's store page for 4 or 5 stars and reports
     * OnRatingFinish; cancel reports OnRatingCancel. Both close the dialog.
     */
    public static Dialog CreateRateDlg(final Activity activity, final RatingResultListener listener) {
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_rate);
        // The layout must hold ratingBar, rating_ok and rating_cancel, or findViewById returns
        // null and the next call throws.
        final RatingBar ratingBar = (RatingBar) dialog.findViewById(R.id.ratingBar);
        dialog.findViewById(R.id.rating_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                Toast.makeText(activity, R.string.thx_rating, Toast.LENGTH_SHORT).show();
                // The rating is a float, so 3.5 stars stays in the app and 4.0 or more opens the
                // store.
                if (ratingBar.getRating() >= STORE_MIN_STARS) {
                    SDKUtil.OpenGp(activity, activity.getPackageName());
                }
                // A null listener is allowed; the dialog then just closes.
                if (listener != null) {
                    listener.OnRatingFinish();
                }
            }
        });
        dialog.findViewById(R.id.rating_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (listener != null) {
                    listener.OnRatingCancel();
                }
            }
        });
        return dialog;
    }
}
