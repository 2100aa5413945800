/*
 * Wraps the X5 web view's PermissionRequest as a WebPermissionRequest and forwards each call
 * unchanged, so VideoUtils2.handlePermissionRequest handles it exactly like a system web view
 * request.
 */
package com.pelmevex.app146337.webviewlibrary;

import com.tencent.smtt.export.external.interfaces.PermissionRequest;

/** A permission request of the X5 web view. */
public class X5PermissionRequest implements WebPermissionRequest {
    private final PermissionRequest request;

    public X5PermissionRequest(PermissionRequest request) {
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
