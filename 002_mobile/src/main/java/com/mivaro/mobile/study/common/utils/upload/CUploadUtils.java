/*
 * Uploads images from storage paths to a server as one multipart/form-data POST and reports the
 * outcome to an Android Handler. uploadImage runs on a new background thread: it decodes each path
 * into a Bitmap, compresses it to JPEG under a size limit, wraps it in a CUFile tagged with the
 * device id, then calls upload. upload sends the files plus a printerCode form field through
 * uploadFile and turns the JSON reply into a Message whose what is UPLOAD_IMAGE_SUCCESS or
 * UPLOAD_IMAGE_FILED. uploadFile writes the fields, then the file parts, then the closing
 * boundary, all separated by the class-wide BOUNDARY.
 */
package com.mivaro.mobile.study.common.utils.upload;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.mivaro.mobile.ebuy.snsdk.statistics.HttpUrlConnectionUtils;
import com.mivaro.mobile.ebuy.snsdk.util.SuningImageUtil;
import com.mivaro.mobile.ebuy.snsdk.util.SuningLog;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import org.json.JSONObject;

public class CUploadUtils {

    /**
     * Uses a 1024 KB limit, that is 1,048,576 bytes per compressed image.
     */
    public void uploadImage(final String url, final Set<String> picPaths, String deviceId, Handler handler) {
        uploadImage(url, picPaths, 1024, deviceId, handler);
    }

    public void uploadImage(final String url, final Set<String> picPaths, final int KB,
                            final String deviceId, final Handler handler) {
        // Decoding, compression and network work all run on this thread, and the handler receives
        // the result as a Message on its own thread.
        new Thread() {
            @Override
            public void run() {
                List<CUFile> uFiles = new ArrayList<>();
                for (String path : picPaths) {
                    CUFile file = new CUFile();
                    file.setFormName("images");
                    file.setPrinterCode(deviceId);

                    Bitmap bitmap = SuningImageUtil.getBitmapFromSd(path);
                    // One unreadable path aborts the whole batch: a failure message is sent and
                    // nothing is uploaded, even for images already processed.
                    if (bitmap == null) {
                        Message msg = Message.obtain();
                        msg.what = UPLOAD_IMAGE_FILED;
                        msg.obj = "上传失败";
                        handler.sendMessage(msg);
                        return;
                    }
                    // The name comes from the bitmap's hash code, not from the source file name.
                    file.setFileName(bitmap.hashCode() + ".jpg");
                    file.setData(compressImage(bitmap, KB));
                    uFiles.add(file);
                }
                upload(url, uFiles, deviceId, handler);
            }
        }.start();
    }

    private byte[] compressImage(Bitmap image, int KB) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        int options = 100;
        image.compress(Bitmap.CompressFormat.JPEG, options, baos);

        // The limit is KB * 1024 bytes, and each pass recompresses at the current quality and then
        // lowers it by 10. If three extra passes are needed, the qualities used are 100 for the
        // first compression, then 100, 90 and 80.
        while (baos.toByteArray().length > KB * 1024) {
            baos.reset();
            image.compress(Bitmap.CompressFormat.JPEG, options, baos);
            options -= 10;
        }
        byte[] data = baos.toByteArray();
        SuningLog.e("------------", "upload image data.length = " + data.length);
        return data;
    }

    private void upload(final String serviceUrl, final List<CUFile> uFiles, final String deviceId, final Handler handler) {
        String responseStr = null;
        // msg starts as success and is downgraded on each failure path below.
        Message msg = new Message();
        msg.what = UPLOAD_IMAGE_SUCCESS;
        try {
            Map<Object, Object> params = new HashMap<>();
            params.put("printerCode", deviceId);
            responseStr = uploadFile(serviceUrl, params.entrySet(), uFiles);
            SuningLog.d(" = UploadPicActivity upload = ", responseStr);

        } catch (RuntimeException e) {
            // uploadFile reports connection, IO and non-200 failures as RuntimeException, so
            // responseStr stays null and the else branch below supplies the default failure text.
            msg.what = UPLOAD_IMAGE_FILED;

        }
        if (responseStr != null) {
            try {
                JSONObject object = new JSONObject(responseStr);
                String errorCode = object.getString("errorCode");
                // Only errorCode "1" counts as a server-side failure. Any other value is treated
                // as success, and the reply's url field becomes msg.obj.
                if ("1".equalsIgnoreCase(errorCode)) {
                    msg.what = UPLOAD_IMAGE_FILED;
                    String errorMessage = object.getString("errorMessage");
                    if (TextUtils.isEmpty(errorMessage)) {
                        errorMessage = "上传失败";
                    }
                    msg.obj = errorMessage;
                } else {
                    String pictureUrl = object.getString("url");
                    msg.obj = pictureUrl;
                }
            } catch (Exception e) {
                // Unparseable JSON or a missing errorCode, errorMessage or url key lands here, and
                // msg.obj may then stay null.
                msg.what = UPLOAD_IMAGE_FILED;
            }
        } else {
            msg.what = UPLOAD_IMAGE_FILED;
            msg.obj = "上传失败";
        }
        // This is the single send point for every outcome reached after the upload attempt.
        handler.sendMessage(msg);
    }

    /**
     * Message.what codes sent to the caller's Handler.
     */
    public static final int UPLOAD_IMAGE_FILED = 1101;
    public static final int UPLOAD_IMAGE_SUCCESS = 1102;

    private static final String TAG = "UploadUtils";

    /**
     * 20 seconds, applied to both the connect and the read timeout.
     */
    private static final int TIME_OUT = 20 * 1000;

    private static final String CHARSET = "utf-8";

    private static final String PREFIX = "--";
    private static final String LINE_END = "\r\n";
    /**
     * Generated once when the class loads, so every request from this process shares the same
     * boundary.
     */
    private static final String BOUNDARY = UUID.randomUUID().toString();

    /**
     * Returns the whole 200 response body with each line followed by CRLF. Any other status or an
     * IOException is thrown as RuntimeException, and streams and the connection are released in
     * finally either way.
     */
    public static String uploadFile(String actionUrl, Set<Map.Entry<Object, Object>> params, List<CUFile> files) {
        HttpURLConnection conn = null;
        DataOutputStream output = null;
        BufferedReader input = null;
        try {
            URL url = new URL(actionUrl);
            conn = HttpUrlConnectionUtils.openConnection(url);
            conn.setReadTimeout(TIME_OUT);
            conn.setConnectTimeout(TIME_OUT);
            conn.setDoInput(true);
            conn.setDoOutput(true);
            conn.setUseCaches(false);
            conn.setRequestMethod("POST");
            conn.setRequestProperty("Charset", CHARSET);
            conn.setRequestProperty("Connection", "Keep-Alive");
            // The boundary declared here must match the separators written by addFormField and
            // addFileContent.
            conn.setRequestProperty("Content-Type", "multipart/form-data; charset=" + CHARSET + "; boundary=" + BOUNDARY);
            output = new DataOutputStream(conn.getOutputStream());

            addFormField(params, output);

            addFileContent(files, output);

            // The closing delimiter "--" + BOUNDARY + "--" ends the multipart body, so the server
            // can tell the last part is complete.
            output.writeBytes(PREFIX + BOUNDARY + PREFIX + LINE_END);
            output.flush();
            // getResponseCode sends the buffered request and waits up to TIME_OUT for the reply.
            int code = conn.getResponseCode();
            SuningLog.d(" =    ~~~~~~~~~~~~~      = ", "" + code);
            if (code == 200) {
                input = new BufferedReader(new InputStreamReader(conn.getInputStream()));
                StringBuilder response = new StringBuilder();
                String oneLine;
                while ((oneLine = input.readLine()) != null) {
                    response.append(oneLine).append(LINE_END);
                }
                return response.toString();
            } else {
                throw new RuntimeException("request '" + actionUrl + "' error!");
            }
        } catch (final IOException e) {
            throw new RuntimeException(e);
        } finally {
            try {
                if (output != null) {
                    output.close();
                }
                if (input != null) {
                    input.close();
                }
            } catch (final IOException e) {
                throw new RuntimeException(e);
            }
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    /**
     * Each part is the boundary line, a Content-Disposition header with name, printerCode and
     * filename, a Content-Type header, a blank line, the raw bytes, then CRLF before the next
     * boundary.
     */
    private static void addFileContent(List<CUFile> files, DataOutputStream output) {
        for (int i = 0, size = files.size(); i < size; i++) {
            CUFile file = files.get(i);
            StringBuilder split = new StringBuilder();
            split.append(PREFIX + BOUNDARY + LINE_END);
            split.append("Content-Disposition: form-data; name=\"");
            split.append(file.getFormName());
            split.append("\"; printerCode=\"");
            split.append(file.getPrinterCode());
            split.append("\"; filename=\"");
            split.append(file.getFileName()).append("\"").append(LINE_END);
            split.append("Content-Type: " + file.getContentType() + LINE_END);
            split.append(LINE_END);
            try {
                // writeBytes keeps only the low byte of each char, so header values such as file
                // names and printer codes pass through intact only if they are ASCII.
                output.writeBytes(split.toString());
                InputStream is = new ByteArrayInputStream(file.getData());
                // Copies the in-memory data in 1024-byte chunks, so a 2500-byte image takes writes
                // of 1024, 1024 and 452 bytes.
                byte[] bytes = new byte[1024];
                int len;
                while ((len = is.read(bytes)) != -1) {
                    output.write(bytes, 0, len);
                }
                is.close();
                output.writeBytes(LINE_END);
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        }
    }

    private static void addFormField(Set<Map.Entry<Object, Object>> params, DataOutputStream output) {
        // A null set writes no fields, and the body then starts directly with the file parts.
        if (params == null) {
            return;
        }
        for (Map.Entry<Object, Object> param : params) {
            StringBuilder field = new StringBuilder();
            field.append(PREFIX + BOUNDARY + LINE_END);
            field.append("Content-Disposition: form-data; name=\"" + param.getKey() + "\"").append(LINE_END);
            field.append(LINE_END);

            try {
                output.writeBytes(field.toString());
                // The value is written as the bytes of its toString in the platform default
                // charset, while the header goes through writeBytes.
                output.write(param.getValue().toString().getBytes());
                output.writeBytes(LINE_END);
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        }
    }
}
