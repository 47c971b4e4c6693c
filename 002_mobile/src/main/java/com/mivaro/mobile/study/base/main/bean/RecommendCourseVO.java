package com.mivaro.mobile.study.base.main.bean;

import java.io.Serializable;

/**
 * 推荐的精品好课。
 */
public class RecommendCourseVO implements Serializable {
    private String id;
    private String name;
    private String imageUrl;
    private String learnedPerson;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getLearnedPerson() {
        return learnedPerson;
    }

    public void setLearnedPerson(String learnedPerson) {
        this.learnedPerson = learnedPerson;
    }
}
