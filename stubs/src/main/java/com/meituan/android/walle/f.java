/*
 * Stand-in for the channel-packaging library's reader: reads the channel that packaging wrote into the
 * installed APK's signing block (an id-value pair, id 0x71777777, holding JSON such as
 * {"channel":"10011"}). An APK without one (or no APK, as under Robolectric) gives null.
 */
package com.meituan.android.walle;

import android.content.Context;

import org.json.JSONObject;

import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;

public final class f {
    private static final int CHANNEL_ID = 0x71777777;
    private static final long MAGIC_LO = 0x20676953204b5041L; // "APK Sig "
    private static final long MAGIC_HI = 0x3234206b636f6c42L; // "Block 42"

    private final String channel;

    private f(String channel) {
        this.channel = channel;
    }

    /** The channel information of the app's installed APK. */
    public static f a(Context context) {
        String apk = context.getApplicationInfo() == null ? null : context.getApplicationInfo().sourceDir;
        String channel = null;
        if (apk != null) {
            try (RandomAccessFile file = new RandomAccessFile(apk, "r")) {
                String json = read(file);
                channel = json == null ? null : new JSONObject(json).optString("channel", null);
            } catch (Exception e) {
                channel = null;
            }
        }
        return new f(channel);
    }

    /** The channel, or null. */
    public String a() {
        return channel;
    }

    private static String read(RandomAccessFile file) throws Exception {
        long length = file.length();
        // end of central directory: its signature, searched back over the comment (at most 64 KiB)
        for (long eocd = length - 22; eocd >= Math.max(0, length - 22 - 0xFFFF); eocd--) {
            if (intAt(file, eocd) != 0x06054b50) {
                continue;
            }
            long centralDir = intAt(file, eocd + 16) & 0xFFFFFFFFL;
            if (centralDir < 32 || longAt(file, centralDir - 16) != MAGIC_LO || longAt(file, centralDir - 8) != MAGIC_HI) {
                return null;
            }
            long blockSize = longAt(file, centralDir - 24);
            long start = centralDir - blockSize - 8;
            // pairs: 8-byte length, 4-byte id, value
            for (long at = start + 8; at < centralDir - 24; ) {
                long pairLength = longAt(file, at);
                int id = intAt(file, at + 8);
                if (id == CHANNEL_ID) {
                    byte[] value = new byte[(int) (pairLength - 4)];
                    file.seek(at + 12);
                    file.readFully(value);
                    return new String(value, StandardCharsets.UTF_8);
                }
                at += 8 + pairLength;
            }
            return null;
        }
        return null;
    }

    private static int intAt(RandomAccessFile file, long at) throws Exception {
        byte[] bytes = new byte[4];
        file.seek(at);
        file.readFully(bytes);
        return ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN).getInt();
    }

    private static long longAt(RandomAccessFile file, long at) throws Exception {
        byte[] bytes = new byte[8];
        file.seek(at);
        file.readFully(bytes);
        return ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN).getLong();
    }
}
