package com.umeng.socialize.bean;

/**
 * Stand-in for Umeng's platform list (not served by any registry): the platforms the app signs in
 * with.
 */
public enum SHARE_MEDIA {
    QQ, WEIXIN
}
