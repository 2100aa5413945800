package common.base.core.util;

/** StringUtils under the name the hot-video rows use. */
public class StringUtil extends com.wangjing.utilslibrary.StringUtils {
}
