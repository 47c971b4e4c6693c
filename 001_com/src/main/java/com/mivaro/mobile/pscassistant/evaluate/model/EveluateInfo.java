package com.mivaro.mobile.pscassistant.evaluate.model;

/**
 * 商品的评价数：全部、好评、中评、差评、晒单、追评、小视频、安装评价与质量评分
 */
public class EveluateInfo {
    private int totalCount;
    private int goodCount;
    private int normalCount;
    private int badCount;
    private int orderShowCount;
    private int againReviewCount;
    private int smallVideoCount;
    private int installCount;
    private double score;

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public int getGoodCount() {
        return goodCount;
    }

    public void setGoodCount(int goodCount) {
        this.goodCount = goodCount;
    }

    public int getNormalCount() {
        return normalCount;
    }

    public void setNormalCount(int normalCount) {
        this.normalCount = normalCount;
    }

    public int getBadCount() {
        return badCount;
    }

    public void setBadCount(int badCount) {
        this.badCount = badCount;
    }

    public int getOrderShowCount() {
        return orderShowCount;
    }

    public void setOrderShowCount(int orderShowCount) {
        this.orderShowCount = orderShowCount;
    }

    public int getAgainReviewCount() {
        return againReviewCount;
    }

    public void setAgainReviewCount(int againReviewCount) {
        this.againReviewCount = againReviewCount;
    }

    public int getSmallVideoCount() {
        return smallVideoCount;
    }

    public void setSmallVideoCount(int smallVideoCount) {
        this.smallVideoCount = smallVideoCount;
    }

    public int getInstallCount() {
        return installCount;
    }

    public void setInstallCount(int installCount) {
        this.installCount = installCount;
    }

    public double getScore() {
        return score;
    }

    public void setScore(double score) {
        this.score = score;
    }
}
