/*
 * Stand-in for the POS terminal SDK: the receipt printer. A Progress composes a job on the printer
 * (text in a Format, lines, images, QR codes, paper feed), then the job's text goes to the device
 * through MasterController and the device's answer comes back to the Progress: a(status) when the job
 * ended (0 printed), f() when the device service went away. The job is laid out as plain text,
 * LINE_WIDTH columns wide; images and QR codes print as a bracketed placeholder line.
 */
package com.landicorp.android.eptapi.device;

import android.os.Parcel;

import com.landicorp.android.eptapi.exception.RequestException;
import com.landicorp.android.eptapi.listener.ParcelListener;
import com.landicorp.android.eptapi.service.MasterController;
import com.landicorp.android.eptapi.service.PosDeviceStandIn;

import java.io.IOException;
import java.io.InputStream;

public class Printer {

    public static final int LINE_WIDTH = 32;
    public static final int ALIGN_LEFT = 0;
    public static final int ALIGN_CENTER = 1;
    public static final int ALIGN_RIGHT = 2;

    private static final Printer INSTANCE = new Printer();

    private final StringBuilder job = new StringBuilder();
    private final StringBuilder line = new StringBuilder();
    private Format format = new Format();
    private boolean autoTrim;

    public static Printer d() {
        return INSTANCE;
    }

    /** 打印机状态：0 正常，238 卡纸，240 缺纸，247 忙 */
    public int e() throws RequestException {
        Parcel out = Parcel.obtain();
        try {
            MasterController.getInstance().transact4(PosDeviceStandIn.CODE_STATUS, null, out);
            return out.readInt();
        } finally {
            out.recycle();
        }
    }

    /** 设置当前格式 */
    public void a(Format format) {
        this.format = format.copy();
    }

    /** 按当前格式打印文本 */
    public void a(String text) {
        print(format, text);
    }

    /** 按指定格式打印文本，当前格式不变 */
    public void a(Format format, String text) {
        print(format, text);
    }

    /** 打印一行 */
    public void b(String text) {
        print(format, text == null || text.endsWith("\n") ? text : text + "\n");
    }

    /** 按当前格式打印文本 */
    public void c(String text) {
        print(format, text);
    }

    /** 是否去掉行尾空格 */
    public void a(boolean autoTrim) {
        this.autoTrim = autoTrim;
    }

    /** 打印图片 */
    public void a(int align, InputStream image) {
        int size = 0;
        if (image != null) {
            try {
                byte[] buffer = new byte[4096];
                for (int n; (n = image.read(buffer)) > 0; ) {
                    size += n;
                }
            } catch (IOException e) {
                size = -1;
            }
        }
        endLine();
        job.append(layout(align, "[image " + size + " bytes]")).append('\n');
    }

    /** 走纸 lines 行 */
    public void a(int lines) {
        endLine();
        for (int i = 0; i < lines; i++) {
            job.append('\n');
        }
    }

    /** 打印二维码 */
    public void a(int type, int offset, int size, int level, String text) {
        endLine();
        job.append(layout(ALIGN_CENTER, "[QR " + text + "]")).append('\n');
    }

    private void print(Format f, String text) {
        if (text == null) {
            return;
        }
        for (int i = 0; i < text.length(); i++) {
            char ch = text.charAt(i);
            if (ch == '\n') {
                job.append(layout(f.align, line.toString())).append('\n');
                line.setLength(0);
            } else {
                line.append(ch);
            }
        }
    }

    private void endLine() {
        if (line.length() > 0) {
            job.append(layout(format.align, line.toString())).append('\n');
            line.setLength(0);
        }
    }

    private String layout(int align, String text) {
        String s = autoTrim ? text.replaceAll("\\s+$", "") : text;
        int pad = LINE_WIDTH - s.length();
        if (pad <= 0 || align == ALIGN_LEFT) {
            return s;
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < (align == ALIGN_CENTER ? pad / 2 : pad); i++) {
            sb.append(' ');
        }
        return sb.append(s).toString();
    }

    void start(final Progress progress) throws RequestException {
        endLine();
        Parcel in = Parcel.obtain();
        Parcel out = Parcel.obtain();
        in.writeString(job.toString());
        job.setLength(0);
        final MasterController controller = MasterController.getInstance();
        ParcelListener listener = new ParcelListener() {
            @Override
            protected void onResult(Parcel data) {
                controller.removeListener(this);
                progress.a(data.readInt());
            }

            @Override
            public void onTrigger() {
                progress.f();
            }

            @Override
            public int getCode() {
                return PosDeviceStandIn.CODE_PRINT;
            }
        };
        controller.addListener(listener);
        try {
            controller.transact3(PosDeviceStandIn.CODE_PRINT, in, out, listener);
        } finally {
            in.recycle();
            out.recycle();
        }
    }

    private void reset() {
        job.setLength(0);
        line.setLength(0);
        format = new Format();
        autoTrim = false;
    }

    /**
     * 一次打印任务：a(Printer) 编排内容，a() 开始打印，结束时回调 a(状态)，设备服务断开时回调 f()
     */
    public static abstract class Progress {

        public abstract void a(Printer printer) throws Exception;

        public abstract void a(int status);

        public abstract void f();

        public void a() throws Exception {
            Printer printer = d();
            printer.reset();
            a(printer);
            printer.start(this);
        }
    }

    /**
     * 打印格式：字体大小与对齐方式
     */
    public static class Format {
        /** 西文 / 中文正常字体，左对齐 */
        public static final int d = 1;
        public static final int g = 2;
        /** 西文倍高 */
        public static final int e = 3;
        /** 西文 / 中文倍大字体，居中 */
        public static final int q = 4;
        public static final int y = 5;
        /** 西文 / 中文左对齐 */
        public static final int r = 6;
        public static final int u = 7;
        /** 居中（图片） */
        public static final int D = 8;

        int align = ALIGN_LEFT;

        public void a(int option) {
            switch (option) {
                case q:
                case y:
                case D:
                    align = ALIGN_CENTER;
                    break;
                case r:
                case u:
                    align = ALIGN_LEFT;
                    break;
                default:
                    break;
            }
        }

        Format copy() {
            Format f = new Format();
            f.align = align;
            return f;
        }
    }
}
