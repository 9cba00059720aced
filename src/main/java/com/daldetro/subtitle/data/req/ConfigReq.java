/*
 * Request naming which dictionary type to fetch; dictType is the literal "dictType" until
 * setDictType replaces it.
 */
package com.daldetro.subtitle.data.req;

import com.mg.base.http.http.req.BaseReq;

/*
 * 获取字典配置
 */
public class ConfigReq extends BaseReq {
    private String dictType = "dictType";

    public String getDictType() {
        return dictType;
    }

    public void setDictType(String dictType) {
        this.dictType = dictType;
    }
}
