package com.mivaro.mobile.epa.NetworkKits.net;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.ProtocolException;
import java.util.List;
import java.util.Map;

/**
 * A connection that sends only headers with a name: a header without one is not valid HTTP and
 * would get the whole request refused, so it is left out. Everything else goes to the real
 * connection.
 */
class NamedHeaderConnection extends HttpURLConnection {
    private final HttpURLConnection real;

    NamedHeaderConnection(HttpURLConnection real) {
        super(real.getURL());
        this.real = real;
    }

    @Override
    public void setRequestProperty(String key, String value) {
        if (key != null && !key.isEmpty()) {
            real.setRequestProperty(key, value);
        }
    }

    @Override
    public void addRequestProperty(String key, String value) {
        if (key != null && !key.isEmpty()) {
            real.addRequestProperty(key, value);
        }
    }

    @Override
    public String getRequestProperty(String key) {
        return real.getRequestProperty(key);
    }

    @Override
    public Map<String, List<String>> getRequestProperties() {
        return real.getRequestProperties();
    }

    @Override
    public void setRequestMethod(String method) throws ProtocolException {
        real.setRequestMethod(method);
    }

    @Override
    public String getRequestMethod() {
        return real.getRequestMethod();
    }

    @Override
    public void setConnectTimeout(int timeout) {
        real.setConnectTimeout(timeout);
    }

    @Override
    public void setReadTimeout(int timeout) {
        real.setReadTimeout(timeout);
    }

    @Override
    public void setUseCaches(boolean useCaches) {
        real.setUseCaches(useCaches);
    }

    @Override
    public void setDoInput(boolean doInput) {
        real.setDoInput(doInput);
    }

    @Override
    public void setDoOutput(boolean doOutput) {
        real.setDoOutput(doOutput);
    }

    @Override
    public void setInstanceFollowRedirects(boolean followRedirects) {
        real.setInstanceFollowRedirects(followRedirects);
    }

    @Override
    public void setFixedLengthStreamingMode(int contentLength) {
        real.setFixedLengthStreamingMode(contentLength);
    }

    @Override
    public void setChunkedStreamingMode(int chunkLength) {
        real.setChunkedStreamingMode(chunkLength);
    }

    @Override
    public void connect() throws IOException {
        real.connect();
    }

    @Override
    public void disconnect() {
        real.disconnect();
    }

    @Override
    public boolean usingProxy() {
        return real.usingProxy();
    }

    @Override
    public OutputStream getOutputStream() throws IOException {
        return real.getOutputStream();
    }

    @Override
    public InputStream getInputStream() throws IOException {
        return real.getInputStream();
    }

    @Override
    public InputStream getErrorStream() {
        return real.getErrorStream();
    }

    @Override
    public int getResponseCode() throws IOException {
        return real.getResponseCode();
    }

    @Override
    public String getResponseMessage() throws IOException {
        return real.getResponseMessage();
    }

    @Override
    public Map<String, List<String>> getHeaderFields() {
        return real.getHeaderFields();
    }

    @Override
    public String getHeaderField(String name) {
        return real.getHeaderField(name);
    }

    @Override
    public String getHeaderField(int n) {
        return real.getHeaderField(n);
    }

    @Override
    public String getHeaderFieldKey(int n) {
        return real.getHeaderFieldKey(n);
    }

    @Override
    public int getContentLength() {
        return real.getContentLength();
    }

    @Override
    public long getContentLengthLong() {
        return real.getContentLengthLong();
    }

    @Override
    public String getContentType() {
        return real.getContentType();
    }

    @Override
    public String getContentEncoding() {
        return real.getContentEncoding();
    }
}
