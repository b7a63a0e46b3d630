package com.google.android.play.core.review;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * Stand-in for Play's in-app review manager (the library is not served here). There is no review
 * service, so each request for a review flow fails and no review is ever shown.
 */
public final class ReviewManager {

    public Task<Object> requestReviewFlow() {
        return Tasks.forException(new UnsupportedOperationException("No in-app review service"));
    }
}
