// Stand-in for the Tengtren pay plugin: no pay channel on this machine, so every payment comes back cancelled (unpaid).
package com.tengtren.core.task;

import com.tengtren.core.enums.TaskStatus;

/** A plugin task's result. */
public class TaskMessage {

    public TaskStatus taskStatus;
    public String resp_code;
    public String resp_msg;
}
