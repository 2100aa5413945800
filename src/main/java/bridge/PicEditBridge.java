package bridge;

import com.qianfanyun.base.business.newforum.GetDataListener;

/**
 * Hands the edited picture's path back to whoever opened the picture editor: the opener sets the
 * listener before it starts the editor, and the editor clears it when it closes.
 */
public class PicEditBridge {

    public static class Default {
        private static GetDataListener<String> listener;

        public static GetDataListener<String> getListener() {
            return listener;
        }

        public static void setListener(GetDataListener<String> listener) {
            Default.listener = listener;
        }
    }
}
