/*
 * Immutable pair of a review identifier and a useful count, built by UsefulReplyCountTask.
 */
package com.mivaro.mobile.pscassistant.evaluate.review;

/**
 * 评价有用数
 */

public class UsefulCount {
    public final int reviewId;
    public final int usefulCount;

    public UsefulCount(int reviewId, int usefulCount) {
        this.reviewId = reviewId;
        this.usefulCount = usefulCount;
    }
}
