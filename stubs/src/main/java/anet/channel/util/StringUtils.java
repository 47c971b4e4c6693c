/*
 * Stand-in for the string helpers of a vendor network SDK (anet.channel): the SDK can't be had;
 * only the member the app calls.
 */
package anet.channel.util;

public class StringUtils {

    /** 非 null 且含有空白以外的字符 */
    public static boolean isNotBlank(String str) {
        return str != null && str.trim().length() > 0;
    }
}
