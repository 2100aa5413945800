/*
 * Builds the screen in code as a scroll view holding one vertical list. It then asks the server
 * for the boards open to the given fid and fills the list when the reply comes. If the body is
 * missing, ret is non-zero or data is null, the loading view gets a failure code; a network
 * failure passes -1. Each row's tap posts that board's fid, name and forum_type, then closes the
 * screen.
 */
package com.pelmevex.app146337.activity.Forum;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.qianfanyun.base.util.DefaultBus;
import com.qianfanyun.base.apiservice.ForumService;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.forum.newforum.PublishForumSelectEntity;

import java.util.List;

import event.ForumSelectEvent;
import network.ApiClient;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Picks the board a thread is published to (extra "fid": the current one). The choice goes to the
 * publish screen as a ForumSelectEvent.
 */
public class ForumPublishSelectActivity extends BaseActivity {
    /**
     * Created in init before the request starts, so showBoards always has a list to add rows to.
     */
    private LinearLayout list;

    @Override
    public void init(Bundle savedInstanceState) {
        ScrollView scroll = new ScrollView(this);
        list = new LinearLayout(this);
        list.setOrientation(LinearLayout.VERTICAL);
        scroll.addView(list);
        setContentView(scroll);
        // 0 when the extra is missing; the value is both sent with the request and used to mark
        // the current row.
        final int fid = getIntent().getIntExtra("fid", 0);
        mLoadingView.showLoading();
        ApiClient.getInstance().create(ForumService.class).getPublishForumList(fid).enqueue(new Callback<BaseEntity<List<PublishForumSelectEntity>>>() {
            @Override
            public void onResponse(Call<BaseEntity<List<PublishForumSelectEntity>>> call, Response<BaseEntity<List<PublishForumSelectEntity>>> response) {
                BaseEntity<List<PublishForumSelectEntity>> body = response.body();
                if (body == null || body.getRet() != 0 || body.getData() == null) {
                    // A body-less reply passes the HTTP code, for example 500; a body with ret 3
                    // passes 3.
                    mLoadingView.showFailed(body == null ? response.code() : body.getRet());
                    return;
                }
                mLoadingView.showContent();
                showBoards(body.getData(), fid);
            }

            @Override
            public void onFailure(Call<BaseEntity<List<PublishForumSelectEntity>>> call, Throwable t) {
                mLoadingView.showFailed(-1);
            }
        });
    }

    private void showBoards(List<PublishForumSelectEntity> boards, int currentFid) {
        // Clears any earlier rows, so a repeated call does not list the boards twice.
        list.removeAllViews();
        // 14 dp turned into pixels; on a screen with density 3 this is 42.
        int pad = (int) (14 * getResources().getDisplayMetrics().density);
        for (final PublishForumSelectEntity board : boards) {
            TextView row = new TextView(this);
            row.setPadding(pad, pad, pad, pad);
            // Only a board whose fid equals the passed one gets the check mark.
            row.setText(board.fid == currentFid ? board.name + "  ✓" : board.name);
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // board is final per loop pass, so each listener reads its own row's entry.
                    DefaultBus.INSTANCE.post(new ForumSelectEvent(board.fid, board.name, board.forum_type));
                    finish();
                }
            });
            list.addView(row);
        }
    }

    @Override
    public void setAppTheme() {
    }
}
