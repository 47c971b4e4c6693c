package com.mivaro.mobile.study;

/**
 * Each permission string starts with the application id, so these names must change together with
 * APPLICATION_ID in BuildConfig.
 */
public final class Manifest {
    public static final class permission {
        /**
         * Permission to allow receiving broadcast from package com.mivaro.mobile.study.
         */
        public static final String RECEIVER_BROADCAST = "com.mivaro.mobile.study.RECEIVER_BROADCAST";
        /**
         * Permission to allow starting services explicitly from package com.mivaro.mobile.study.
         */
        public static final String START_SERVICE = "com.mivaro.mobile.study.START_SERVICE";
        /**
         * Permission to allow receiving push messages from MiPush system from
         * package com.mivaro.mobile.study only.
         */
        public static final String MIPUSH_RECEIVE = "com.mivaro.mobile.study.permission.MIPUSH_RECEIVE";
    }
}
