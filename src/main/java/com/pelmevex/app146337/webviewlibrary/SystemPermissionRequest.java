/*
 * Wraps the system web view's PermissionRequest as a WebPermissionRequest and forwards each call
 * unchanged, so VideoUtils2.handlePermissionRequest treats it exactly like an X5 request.
 */
package com.pelmevex.app146337.webviewlibrary;

import android.webkit.PermissionRequest;

/** A permission request of the system web view. */
public class SystemPermissionRequest implements WebPermissionRequest {
    private final PermissionRequest request;

    public SystemPermissionRequest(PermissionRequest request) {
        this.request = request;
    }

    @Override
    public String[] getResources() {
        return request.getResources();
    }

    @Override
    public void grant(String[] resources) {
        request.grant(resources);
    }

    @Override
    public void deny() {
        request.deny();
    }
}
