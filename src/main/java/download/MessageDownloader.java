/*
 * Gets a voice or video message's file. When the content's local path points to an existing file,
 * that path goes straight to the listener. Otherwise OkHttp fetches the url asynchronously into
 * cache/im_<message id>, and the path is written onto the content. Download status is set only on
 * voice content; video content gets only its local path. Callbacks from enqueue run on OkHttp's
 * thread, not the main thread.
 */
package download;

import com.qianfan.qfim.db.dbhelper.model.im.QfMessage;
import com.qianfan.qfim.db.dbhelper.model.im.content.QfVideoMessageContent;
import com.qianfan.qfim.db.dbhelper.model.im.content.QfVoiceMessageContent;
import com.qianfan.qfim.http.download.DownloadListener;
import com.wangjing.utilslibrary.ActivityStackUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Downloads a voice or video message's file into the app's cache and records it on the message
 * (local path, download status 1 while loading, 2 done, 3 failed). A file already there is not
 * fetched again. The imports download.DownloadHelper/MessageDownloader name this class.
 */
public class MessageDownloader {
    /**
     * A single instance and client, so all downloads share one OkHttp client.
     */
    public static final MessageDownloader INSTANCE = new MessageDownloader();
    private final OkHttpClient client = new OkHttpClient();

    public void download(QfMessage message, final DownloadListener listener) {
        Object content = message.getContentObject();
        final QfVoiceMessageContent voice = content instanceof QfVoiceMessageContent ? (QfVoiceMessageContent) content : null;
        final QfVideoMessageContent video = content instanceof QfVideoMessageContent ? (QfVideoMessageContent) content : null;
        // Any other content type gets an empty url and local path, so it fails at the request
        // builder below.
        String url = voice != null ? voice.getUrl() : video != null ? video.getUrl() : "";
        String local = voice != null ? voice.getLocal_path() : video != null ? video.getLocal_path() : "";
        if (local != null && !local.isEmpty() && new File(local).exists()) {
            if (voice != null) voice.setDownload_status(2);
            listener.onSuccess(local);
            return;
        }
        // The file is named by message id, so a new download of the same message overwrites the
        // same file.
        final File file = new File(ActivityStackUtils.getContext().getCacheDir(), "im_" + message.getId());
        Call call;
        try {
            call = client.newCall(new Request.Builder().url(url).build());
        } catch (IllegalArgumentException e) {
            if (voice != null) voice.setDownload_status(3);
            listener.onFailure(url);
            return;
        }
        if (voice != null) voice.setDownload_status(1);
        listener.onStart();
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (voice != null) voice.setDownload_status(3);
                listener.onFailure(url);
            }

            @Override
            public void onResponse(Call call, Response response) {
                // Try-with-resources closes both streams. The file is opened before the status
                // check, so an HTTP error still creates or empties it, but no local path is
                // recorded.
                try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
                    // A non-2xx response becomes an IOException, so the one catch handles it with
                    // network errors.
                    if (!response.isSuccessful()) throw new IOException("HTTP " + response.code());
                    byte[] buffer = new byte[8192];
                    // read returns -1 at the end of the stream, which stops the loop.
                    for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
                    if (voice != null) {
                        voice.setLocal_path(file.getAbsolutePath());
                        voice.setDownload_status(2);
                    } else if (video != null) {
                        video.setLocal_path(file.getAbsolutePath());
                    }
                    // Progress is reported only once, at 100, after the whole file is written.
                    listener.onProgress(100);
                    listener.onSuccess(file.getAbsolutePath());
                } catch (IOException e) {
                    if (voice != null) voice.setDownload_status(3);
                    listener.onFailure(url);
                }
            }
        });
    }
}
