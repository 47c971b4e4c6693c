package com.mivaro.sastatistics.track;

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.Socket;
import java.net.URI;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

import org.json.JSONObject;

/**
 * 可视化服务的连接：一行一条 JSON 消息。收到 device_info_request、snapshot_request、clear 时通知
 * Listener；每个 getBufferedOutputStream 写完关闭时作为一条消息发出；断开时 onCleanup。
 */
final class VisualSocketClient {

    interface Listener {
        void sendSnapshot();

        void resetSession();

        void sendAppInfo();

        void onCleanup();
    }

    private final URI uri;
    private final Listener listener;
    private Socket socket;

    VisualSocketClient(URI uri, Listener listener) {
        this.uri = uri;
        this.listener = listener;
    }

    void startConnection() throws IOException {
        int port = uri.getPort() > 0 ? uri.getPort() : ("wss".equals(uri.getScheme()) ? 443 : 80);
        if ("wss".equals(uri.getScheme())) {
            SSLSocket ssl = (SSLSocket) SSLSocketFactory.getDefault().createSocket(uri.getHost(), port);
            ssl.startHandshake();
            if (!HttpsURLConnection.getDefaultHostnameVerifier().verify(uri.getHost(), ssl.getSession())) {
                ssl.close();
                throw new SSLPeerUnverifiedException("hostname not verified: " + uri.getHost());
            }
            socket = ssl;
        } else {
            socket = new Socket(uri.getHost(), port);
        }
        OutputStream out = socket.getOutputStream();
        out.write(("CONNECT " + uri.getRawPath() + "?" + uri.getRawQuery() + "\n").getBytes("UTF-8"));
        out.flush();
        final BufferedReader reader = new BufferedReader(new InputStreamReader(socket.getInputStream(), "UTF-8"));
        new Thread("sa-visual") {
            @Override
            public void run() {
                try {
                    for (String line; (line = reader.readLine()) != null; ) {
                        String type = new JSONObject(line).optString("type");
                        if ("device_info_request".equals(type)) {
                            listener.sendAppInfo();
                        } else if ("snapshot_request".equals(type)) {
                            listener.sendSnapshot();
                        } else if ("clear".equals(type)) {
                            listener.resetSession();
                        }
                    }
                } catch (Exception ignored) {
                } finally {
                    listener.onCleanup();
                }
            }
        }.start();
    }

    void stopConnection() {
        try {
            if (socket != null) {
                socket.close();
            }
        } catch (IOException ignored) {
        }
    }

    BufferedOutputStream getBufferedOutputStream() {
        return new BufferedOutputStream(new ByteArrayOutputStream() {
            @Override
            public void close() throws IOException {
                synchronized (VisualSocketClient.this) {
                    OutputStream out = socket.getOutputStream();
                    out.write(toByteArray());
                    out.write('\n');
                    out.flush();
                }
            }
        });
    }
}
