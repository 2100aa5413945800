package com.pelmevex.app146337.webviewlibrary;

/** A page's request for device resources (camera, microphone), from either web view engine. */
public interface WebPermissionRequest {
    String[] getResources();

    void grant(String[] resources);

    void deny();
}
