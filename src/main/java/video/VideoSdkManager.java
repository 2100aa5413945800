package video;

/** The video SDK of this build (none is bundled: EmptyVideoSdk). */
public class VideoSdkManager {
    private static VideoSdkProvider provider = new EmptyVideoSdk();

    public static VideoSdkProvider getProvider() {
        return provider;
    }

    public static void setProvider(VideoSdkProvider p) {
        provider = p;
    }
}
