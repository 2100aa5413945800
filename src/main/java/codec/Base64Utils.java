package codec;

import android.util.Base64;

/** Base64 of links' url_base64 parameters. */
public class Base64Utils {
    /** The bytes of text; empty for a null text. */
    public static byte[] decode(String text) {
        return text == null ? new byte[0] : Base64.decode(text, Base64.DEFAULT);
    }
}
