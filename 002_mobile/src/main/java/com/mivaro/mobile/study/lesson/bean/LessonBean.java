package com.mivaro.mobile.study.lesson.bean;

import java.io.Serializable;

/**
 * 精选好课的一门课。
 */
public class LessonBean implements Serializable {
    private String id;
    private String name;
    private String imageUrl;
    private String learnedPerson;
    private String type;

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

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
