// Stand-in for the maker's com.qianfanyun.base.util.TaskReportUtil (reports a finished user task, e.g. 2 follow, 4 reply, to the task centre): keeps the reports in memory.
package com.qianfanyun.base.util;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class TaskReportUtil {
    public static final TaskReportUtil INSTANCE = new TaskReportUtil();
    /** The task types reported in this process, oldest first. */
    public final List<Integer> reported = new ArrayList<>();

    public void report(Context context, int taskType) {
        reported.add(taskType);
    }
}
