/*
 * Turns an encoded string into clear text: Decoder.decode gives bytes, the native dencryptEcbdata
 * from the JMEncryptBox library loaded at class init transforms them, and the result is read as
 * UTF-8.
 */
package com.dorrorix;

import java.io.UnsupportedEncodingException;

public class JMEncryptBox {
  static {
    try {
      System.loadLibrary("JMEncryptBox");
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  public static String decryptString(String base64Str) throws UnsupportedEncodingException {
    // 解码到字节数组
    byte[] rets = Decoder.decode(base64Str);
    // 字节数组转utf-8字符串
    return decryptToString(rets);
  }

  public static String decryptToString(byte[] decodedBuffer) throws UnsupportedEncodingException {
    // Bytes that are not valid UTF-8 become replacement characters in the returned string rather
    // than raising an exception.
    byte[] clearBuffer = decryptBytes(decodedBuffer);
    // 转变成utf-8字符串
    return  new String(clearBuffer, "UTF-8");
  }

  public static byte[] decryptBytes(byte[] encodedBuffer){
    return dencryptEcbdata(encodedBuffer);
  }

  public static native byte[] dencryptEcbdata(byte[] encodedBuffer);
}
