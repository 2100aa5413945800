package lib.base.app.util;

/** StringUtils under the name the classified-info ad uses. */
public class TextUtil extends com.wangjing.utilslibrary.StringUtils {
}
