// Stand-in for the iPaynow pay plugin: no pay channel on this machine, so every payment comes back cancelled (unpaid).
package com.ipaynow.plugin.core.task.dto;

/** The outcome of one of the plugin's tasks. */
public class TaskMessage {
}
