// Stand-in for the Tengtren pay plugin: no pay channel on this machine, so every payment comes back cancelled (unpaid).
package com.tengtren.core.enums;

/** A task's end state, with the code and message a result carries. */
public enum TaskStatus {
    FAIL("-1", "任务执行失败");

    final String taskCode;
    final String taskMsg;

    TaskStatus(String taskCode, String taskMsg) {
        this.taskCode = taskCode;
        this.taskMsg = taskMsg;
    }

    public String getTaskCode() {
        return taskCode;
    }

    public String getTaskMsg() {
        return taskMsg;
    }
}
