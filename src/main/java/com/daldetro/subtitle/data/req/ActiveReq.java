/*
 * Request carrying one flag, firstActive, on top of the BaseReq fields; it is false until
 * setFirstActive is called.
 */
package com.daldetro.subtitle.data.req;

import com.mg.base.http.http.req.BaseReq;

/*
  活跃接口请求
 */
public class ActiveReq extends BaseReq {
    private boolean firstActive;

    public boolean isFirstActive() {
        return firstActive;
    }

    public void setFirstActive(boolean firstActive) {
        this.firstActive = firstActive;
    }
}
