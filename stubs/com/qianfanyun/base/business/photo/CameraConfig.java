// Stand-in for the maker's com.qianfanyun.base.business.photo.CameraConfig (where the in-app camera is used).
package com.qianfanyun.base.business.photo;

public class CameraConfig {
    public enum CAMERA_USE_MODE {
        PAI, FORUM
    }
}
