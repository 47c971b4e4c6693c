/*
 * Stand-in for the POS terminal's device service (a device, not rebuilt): a binder that takes the
 * master controller's transactions and prints to a text file. The file is the system property
 * "pos.printer.file" (default: pos-printer.txt in java.io.tmpdir); each job is appended to it.
 *
 * Transactions (as MasterController sends them):
 *   2 bind:    observer binder, package name -> int 0, or 3 while another package holds the device
 *   3 unbind:  package name
 *   4 request: package name, request code, payload -> reply
 *      CODE_PRINT   payload: the job's text -> int status (0 printed)
 *      CODE_STATUS  -> int status
 * A request from a package that is not bound is answered STATUS_NOT_BOUND. The printer status is
 * 0 (ready) unless set with setPrinterStatus (e.g. 240 out of paper), and a job is refused with it.
 */
package com.landicorp.android.eptapi.service;

import android.os.Binder;
import android.os.Parcel;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;

public class PosDeviceStandIn extends Binder {

    public static final int CODE_PRINT = 0x0201;
    public static final int CODE_STATUS = 0x0202;
    public static final int STATUS_OK = 0;
    public static final int STATUS_NOT_BOUND = 225;
    public static final int STATUS_IO_ERROR = 226;

    private static final PosDeviceStandIn INSTANCE = new PosDeviceStandIn();

    private String owner;
    private int printerStatus = STATUS_OK;

    public static PosDeviceStandIn getInstance() {
        return INSTANCE;
    }

    public static File outputFile() {
        return new File(System.getProperty("pos.printer.file",
                new File(System.getProperty("java.io.tmpdir"), "pos-printer.txt").getPath()));
    }

    public synchronized void setPrinterStatus(int status) {
        printerStatus = status;
    }

    @Override
    protected synchronized boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
        switch (code) {
            case 2: {
                data.readStrongBinder();
                String pkg = data.readString();
                if (owner != null && !owner.equals(pkg)) {
                    reply.writeInt(3);
                } else {
                    owner = pkg;
                    reply.writeInt(0);
                }
                return true;
            }
            case 3: {
                String pkg = data.readString();
                if (pkg != null && pkg.equals(owner)) {
                    owner = null;
                }
                return true;
            }
            case 4: {
                String pkg = data.readString();
                int request = data.readInt();
                if (owner == null || !owner.equals(pkg)) {
                    writeReply(reply, STATUS_NOT_BOUND);
                } else if (request == CODE_STATUS) {
                    writeReply(reply, printerStatus);
                } else if (request == CODE_PRINT) {
                    writeReply(reply, printerStatus != STATUS_OK ? printerStatus : print(data.readString()));
                }
                return true;
            }
            default:
                return false;
        }
    }

    private static void writeReply(Parcel reply, int value) {
        if (reply != null) {
            reply.writeInt(value);
        }
    }

    private int print(String text) {
        File file = outputFile();
        if (file.getParentFile() != null) {
            file.getParentFile().mkdirs();
        }
        try (Writer out = new OutputStreamWriter(new FileOutputStream(file, true), StandardCharsets.UTF_8)) {
            out.write(text == null ? "" : text);
            return STATUS_OK;
        } catch (IOException e) {
            return STATUS_IO_ERROR;
        }
    }
}
