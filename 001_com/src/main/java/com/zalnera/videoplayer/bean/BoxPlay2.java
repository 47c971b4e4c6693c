package com.zalnera.videoplayer.bean;

/**
 * 节目信息中对外提供的部分：码流列表和台标
 */
public class BoxPlay2 {

    public static class Channel {

        /**
         * 一路码流
         */
        public static class Item {
            public int ft;
            public int bitrate;
            public int width;
            public int height;
        }
    }

    /**
     * 台标
     */
    public static class Logo {
        public String url;
    }
}
