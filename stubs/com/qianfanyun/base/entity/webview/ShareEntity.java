// Stand-in for the maker's com.qianfanyun.base.entity.webview.ShareEntity (what a share carries); members come with the share screens that read them.
package com.qianfanyun.base.entity.webview;

import java.io.Serializable;

public class ShareEntity implements Serializable {
}
