/*
 * Request naming a user and an app, plus a list of task entries, each pairing a task id with a
 * completion multiple. setTaskList stores the list reference it is given, and no entry is checked
 * here.
 */
package com.nornenix.future.bean.request;

import com.face.base.framework.BaseEntity;

import java.util.List;

public class AppTaskRequest extends BaseEntity {
    public String userUuid;
    public String appname;
    public List<TaskList> taskList;

    public String getAppname() {
        return appname;
    }

    public List<TaskList> getTaskList() {
        return taskList;
    }

    public String getUserUuid() {
        return userUuid;
    }

    public void setAppname(String appname) {
        this.appname = appname;
    }

    public void setTaskList(List<TaskList> taskList) {
        this.taskList = taskList;
    }

    public void setUserUuid(String userUuid) {
        this.userUuid = userUuid;
    }

    /**
     * Static nested class, so entries can be built without an outer AppTaskRequest.
     */
    public static class TaskList {
        public int taskId;   // 任务id， 必需
        public int multiple;  //任务完成倍数

        /**
         * Leaves taskId and multiple at 0, so taskId must be set before use.
         */
        public TaskList() {
        }

        public int getMultiple() {
            return multiple;
        }

        public int getTaskId() {
            return taskId;
        }

        public void setMultiple(int multiple) {
            this.multiple = multiple;
        }

        public void setTaskId(int taskId) {
            this.taskId = taskId;
        }

        /**
         * Example: new TaskList(5, 2) gives taskId 5 with multiple 2.
         */
        public TaskList(int taskId, int multiple) {
            this.taskId = taskId;
            this.multiple = multiple;
        }
    }
}
