package com.common.base.util;

/** The ad reports, kept by stat.StatisticsUtil. */
public class AdReporter extends stat.StatisticsUtil {
}
