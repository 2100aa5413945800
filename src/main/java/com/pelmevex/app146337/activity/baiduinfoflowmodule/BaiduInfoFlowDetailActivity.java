package com.pelmevex.app146337.activity.baiduinfoflowmodule;

import com.pelmevex.app146337.webviewlibrary.SystemWebviewActivity;

/** The detail page of a Baidu feed row: its url (extra "url") in the web view. */
public class BaiduInfoFlowDetailActivity extends SystemWebviewActivity {
}
