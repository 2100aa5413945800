package fileutil;

import android.content.Context;
import android.net.Uri;

import java.io.File;

/** The Uri of a local file. */
public class FileUriUtil {
    public static Uri getUriForPath(Context context, String path) {
        return Uri.fromFile(new File(path));
    }
}
