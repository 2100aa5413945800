package like;

import android.view.View;

/**
 * The like button of a thread page: tells the listener of a tap, and holds whether the user likes
 * the thread (1) or not (0). performLike(2) is a like, performLike(3) an unlike.
 */
public class LikeHelper {
    public static final int ACTION_LIKE = 2;
    public static final int ACTION_UNLIKE = 3;

    private int status;

    public interface OnLikeClickListener {
        void onClick();
    }

    public void bind(View likeView, final OnLikeClickListener listener) {
        likeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick();
            }
        });
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void performLike(int action) {
        status = action == ACTION_LIKE ? 1 : 0;
    }
}
