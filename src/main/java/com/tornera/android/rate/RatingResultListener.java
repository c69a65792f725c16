/*
 * Callback for the outcomes of a rating flow, one method per outcome.
 */
package com.tornera.android.rate;

public interface RatingResultListener {
    void OnRatingFinish();

    void OnAlreadRated();

    void OnRatingCancel();
}
