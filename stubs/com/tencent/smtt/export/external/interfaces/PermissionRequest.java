// Stand-in for Tencent X5 SDK's com.tencent.smtt.export.external.interfaces.PermissionRequest (a page asking for camera/microphone).
package com.tencent.smtt.export.external.interfaces;

import android.net.Uri;

public interface PermissionRequest {
    Uri getOrigin();

    String[] getResources();

    void grant(String[] resources);

    void deny();
}
