/*
 * One void method requesting the news count, so its result is not returned to the caller.
 */
package com.mivaro.mobile.study.learningfiles.model;

public interface ActivityNewsDataSource {
    void getNewsCount();
}
