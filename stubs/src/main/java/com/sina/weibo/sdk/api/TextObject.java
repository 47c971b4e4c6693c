/*
 * Stand-in for the Weibo SDK's text object: the text of a Weibo share message.
 */
package com.sina.weibo.sdk.api;

public class TextObject {
    public String text;
}
