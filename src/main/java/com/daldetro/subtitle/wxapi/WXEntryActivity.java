/*
 * Inherits all of its WeChat callback handling from the Umeng activity it extends.
 */
package com.daldetro.subtitle.wxapi;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

public class WXEntryActivity extends WXCallbackActivity {
}
