package upload;

import android.net.Uri;

import com.pelmevex.app146337.MyApplication;
import com.pelmevex.app146337.entity.js.JsUploadCallBack;
import com.qianfanyun.base.apiservice.OtherService;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.photo.FileEntity;
import com.wangjing.utilslibrary.ActivityStackUtils;
import com.wangjing.utilslibrary.MainHandler;

import java.io.File;
import java.io.IOException;

import network.ApiClient;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okio.BufferedSink;
import okio.Okio;
import okio.Source;
import retrofit2.Call;
import retrofit2.Response;

/**
 * The upload of one file of a post to the server (upload/file), on a thread of its own; progress
 * goes from 0 to 1 as its bytes are sent. When it ends, the file (upload state 2, with the address
 * the server gave it, or 0 again) is posted on the app's bus and its task is told.
 */
public class FileUploadTask implements Runnable {
    public final FileEntity file;
    private final UploadTask task;
    public volatile double progress;
    public volatile boolean cancelled;
    /** The upload ended without the file's address (told on the main thread). */
    public boolean failed;
    private volatile Call<BaseEntity<JsUploadCallBack>> call;

    public FileUploadTask(UploadTask task, FileEntity file) {
        this.task = task;
        this.file = file;
    }

    public double getProgress() {
        return progress;
    }

    public void setProgress(double progress) {
        this.progress = progress;
    }

    public void start() {
        file.setUploadState(1);
        new Thread(this).start();
    }

    public void cancel() {
        cancelled = true;
        if (call != null) call.cancel();
    }

    @Override
    public void run() {
        // A file attached from a picker has only its content address (fileUri), no path.
        final Uri uri = file.getPath() == null && file.getFileUri() != null ? Uri.parse(file.getFileUri()) : null;
        final File source = new File(uri != null ? String.valueOf(file.getFileName()) : file.getPath());
        final long length = uri != null ? file.getSize() : source.length();
        RequestBody body = new RequestBody() {
            @Override
            public MediaType contentType() {
                return MediaType.parse("application/octet-stream");
            }

            @Override
            public long contentLength() {
                return length;
            }

            @Override
            public void writeTo(BufferedSink sink) throws IOException {
                long sent = 0;
                try (Source in = uri != null ? Okio.source(ActivityStackUtils.getContext().getContentResolver().openInputStream(uri)) : Okio.source(source)) {
                    for (long n; (n = in.read(sink.buffer(), 8192)) != -1; ) {
                        sink.flush();
                        sent += n;
                        progress = (double) sent / Math.max(1, length);
                    }
                }
            }
        };
        boolean uploaded = false;
        try {
            call = ApiClient.getInstance().create(OtherService.class).uploadFile(file.getType() == 2 ? 2 : 1,
                    MultipartBody.Part.createFormData("file", source.getName(), body));
            Response<BaseEntity<JsUploadCallBack>> response = cancelled ? null : call.execute();
            if (response != null && response.body() != null && response.body().getRet() == 0 && response.body().getData() != null) {
                file.url = response.body().getData().url;
                uploaded = true;
            }
        } catch (IOException e) {
            uploaded = false;
        }
        final boolean done = uploaded && !cancelled;
        progress = done ? 1 : 0;
        file.setUploadState(done ? 2 : 0);
        MainHandler.getInstance().post(() -> {
            failed = !done;
            if (!cancelled) task.onFileDone(done);
            MyApplication.getBus().post(file);
        });
    }
}
