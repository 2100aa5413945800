package common.framework.env;

/** The application's context (ActivityStackUtils keeps it). */
public class ContextHolder extends com.wangjing.utilslibrary.ActivityStackUtils {
}
