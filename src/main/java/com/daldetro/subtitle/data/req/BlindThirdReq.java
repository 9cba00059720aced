/*
 * Plain holder for binding a third-party account: login type, two pairs of openid and unionid,
 * nickname and icon URL. All fields are strings and stay null until set; unlike LoginThirdReq, no
 * constructor fills anything from stored settings, so the caller supplies every value.
 */
package com.daldetro.subtitle.data.req;

import com.mg.base.http.http.req.BaseReq;

/*
 * 绑定三方账号
 */
public class BlindThirdReq extends BaseReq {
    /**
     * Stored as given; nothing here checks that it matches which id pair is filled.
     */
    private String loginType;//登录类型
    private String weixinOpenid;//微信openid
    private String weixinUnionid;//微信unionid
    private String qqOpenid;//qqopenid
    private String qqUnionid;//qq  unionid
    private String nickName;//	昵称
    private String iconurl;//	头像路径

    public String getIconurl() {
        return iconurl;
    }

    public String getLoginType() {
        return loginType;
    }

    public String getNickName() {
        return nickName;
    }

    public String getQqOpenid() {
        return qqOpenid;
    }

    public String getQqUnionid() {
        return qqUnionid;
    }

    public String getWeixinOpenid() {
        return weixinOpenid;
    }

    public String getWeixinUnionid() {
        return weixinUnionid;
    }

    public void setIconurl(String iconurl) {
        this.iconurl = iconurl;
    }

    public void setLoginType(String loginType) {
        this.loginType = loginType;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setQqOpenid(String qqOpenid) {
        this.qqOpenid = qqOpenid;
    }

    public void setQqUnionid(String qqUnionid) {
        this.qqUnionid = qqUnionid;
    }

    public void setWeixinOpenid(String weixinOpenid) {
        this.weixinOpenid = weixinOpenid;
    }

    public void setWeixinUnionid(String weixinUnionid) {
        this.weixinUnionid = weixinUnionid;
    }
}
