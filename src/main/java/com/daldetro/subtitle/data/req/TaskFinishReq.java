/*
 * Request naming a daily task id and a user object id, both strings that stay null until their
 * setters are called.
 */
package com.daldetro.subtitle.data.req;

import com.mg.base.http.http.req.BaseReq;

/*
 * 完成某项任务
 */
public class TaskFinishReq extends BaseReq {
    private String dayTaskId;//任务id
    private String userObjectId;

    public String getDayTaskId() {
        return dayTaskId;
    }

    public String getUserObjectId() {
        return userObjectId;
    }

    public void setDayTaskId(String dayTaskId) {
        this.dayTaskId = dayTaskId;
    }

    public void setUserObjectId(String userObjectId) {
        this.userObjectId = userObjectId;
    }
}
