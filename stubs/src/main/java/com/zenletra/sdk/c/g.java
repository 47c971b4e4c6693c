/*
 * Stand-in for the IFAA fingerprint SDK's manager: reads the finger through Android's
 * FingerprintManager and answers with data signed by a device key pair (SHA256withRSA), so the pay
 * server can check it against the public key sent when fingerprint pay was opened.
 */
package com.zenletra.sdk.c;

import android.content.Context;
import android.hardware.fingerprint.FingerprintManager;
import android.os.CancellationSignal;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.MessageDigest;
import java.security.Signature;

public class g {
    private final Context context;
    private final KeyPair keyPair;
    private CancellationSignal cancel;

    public g(Context context) {
        this.context = context;
        try {
            KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
            generator.initialize(1024);
            keyPair = generator.generateKeyPair();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public static boolean hasHardware(Context context) {
        FingerprintManager fm = (FingerprintManager) context.getSystemService(Context.FINGERPRINT_SERVICE);
        return fm != null && fm.isHardwareDetected();
    }

    private FingerprintManager fm() {
        return (FingerprintManager) context.getSystemService(Context.FINGERPRINT_SERVICE);
    }

    /** Whether fingerprint authentication can be used. */
    public boolean a() {
        return fm() != null && fm().isHardwareDetected();
    }

    /** The device's authenticator id: a digest of its public key. */
    public String b() {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(keyPair.getPublic().getEncoded());
            return Base64.encodeToString(digest, 0, 16, Base64.NO_WRAP | Base64.URL_SAFE);
        } catch (Exception e) {
            return "";
        }
    }

    /** Cancels the running authentication. */
    public void c() {
        if (cancel != null) {
            cancel.cancel();
        }
    }

    /** Whether fingerprints are enrolled on the device. */
    public boolean e() {
        return fm() != null && fm().hasEnrolledFingerprints();
    }

    public String sign(String text) {
        try {
            Signature signature = Signature.getInstance("SHA256withRSA");
            signature.initSign(keyPair.getPrivate());
            signature.update(text.getBytes(StandardCharsets.UTF_8));
            return Base64.encodeToString(signature.sign(), Base64.NO_WRAP);
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Reads the finger. On a match: register answers the device public key with the server's
     * message signed; authenticate and update answer the message signed.
     */
    public void a(final com.zenletra.sdk.c.a.a request, final c callback) {
        final Handler handler = new Handler(Looper.getMainLooper());
        if (!e()) {
            callback.a(new com.zenletra.sdk.c.a.b(114, ""));
            return;
        }
        if (request.getType() == 4) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    callback.a(new com.zenletra.sdk.c.a.b(100, sign(String.valueOf(request.getData()))));
                }
            });
            return;
        }
        cancel = new CancellationSignal();
        fm().authenticate(null, cancel, 0, new FingerprintManager.AuthenticationCallback() {
            @Override
            public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
                callback.a(100);
                String message = String.valueOf(request.getData());
                String data;
                if (request.getType() == 2) {
                    data = "publicKey=" + Base64.encodeToString(keyPair.getPublic().getEncoded(), Base64.NO_WRAP)
                            + "&message=" + message + "&sign=" + sign(message);
                } else {
                    data = "message=" + message + "&sign=" + sign(message);
                }
                callback.a(new com.zenletra.sdk.c.a.b(100, data));
            }

            @Override
            public void onAuthenticationFailed() {
                callback.a(new com.zenletra.sdk.c.a.b(101, ""));
            }

            @Override
            public void onAuthenticationHelp(int helpCode, CharSequence helpString) {
                callback.a(103);
            }

            @Override
            public void onAuthenticationError(int errorCode, CharSequence errString) {
                callback.a(new com.zenletra.sdk.c.a.b(errorCode == FingerprintManager.FINGERPRINT_ERROR_CANCELED ? 102 : 129, ""));
            }
        }, handler);
    }
}
