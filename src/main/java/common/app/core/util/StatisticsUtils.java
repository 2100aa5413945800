package common.app.core.util;

/** The module reports, kept by stat.StatisticsUtil. */
public class StatisticsUtils extends stat.StatisticsUtil {
}
