/*
 * Request that carries the objectId for objectId login, alongside whatever BaseReq holds.
 */
package com.daldetro.subtitle.data.req;

import com.mg.base.http.http.req.BaseReq;

/*
  Login by the user's objectId
 */
public class LoginObjectIdReq extends BaseReq {

    private String objectId;

    public void setObjectId(String objectId) {
        this.objectId = objectId;
    }
}
