package common;

import com.qianfanyun.base.entity.CusShareEntity;

import java.util.List;

import webview.IWebview;

/** What a page lets its share menu offer: sharing, "open in browser", its own entries. */
public class ShareHelper {
    public boolean shareHidden;
    public boolean outOpenHidden;
    public List<CusShareEntity> cusShareList;
    public IWebview webview;

    public void setShareHidden(boolean shareHidden) {
        this.shareHidden = shareHidden;
    }

    public void setOutOpenHidden(boolean outOpenHidden) {
        this.outOpenHidden = outOpenHidden;
    }

    public void setCusShareList(List<CusShareEntity> cusShareList) {
        this.cusShareList = cusShareList;
    }

    public void attachWebview(IWebview webview) {
        this.webview = webview;
    }
}
