// Stand-in for the Pangolin content SDK's video page fragments (draw, grid and collected videos): lists the videos VideoManager holds, by title.
package video;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.qianfanyun.base.pangolin.videoandarticle.VideoListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Shows each video that VideoManager holds as a plain row of its title, one column for the full
 * style and two for grid and collect, rather than playing videos as the SDK's pages do; load()
 * refills the rows when the view is created and when VideoManager passes on a Refresh.
 */
public class VideoPageFragment extends Fragment {
    static final int STYLE_FULL = 0;
    static final int STYLE_GRID = 1;
    static final int STYLE_COLLECT = 2;

    VideoListener listener;
    private int style;
    private final List<Map<String, Object>> shown = new ArrayList<>();
    private RecyclerView list;

    static VideoPageFragment newInstance(int style) {
        VideoPageFragment page = new VideoPageFragment();
        Bundle args = new Bundle();
        args.putInt("style", style);
        page.setArguments(args);
        return page;
    }

    private List<Map<String, Object>> shownVideos() {
        return new ArrayList<>(shown);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        style = getArguments() == null ? STYLE_FULL : getArguments().getInt("style");
        list = new RecyclerView(inflater.getContext());
        list.setLayoutManager(style == STYLE_FULL ? new LinearLayoutManager(inflater.getContext())
                : new GridLayoutManager(inflater.getContext(), 2));
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                TextView row = new TextView(parent.getContext());
                row.setPadding(24, 24, 24, 24);
                return new RecyclerView.ViewHolder(row) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                final Map<String, Object> video = shown.get(position);
                Object title = video.get("title");
                ((TextView) holder.itemView).setText(title == null ? "" : title.toString());
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Only grid rows report a click; tapping a full or collect row does
                        // nothing.
                        if (listener != null && style == STYLE_GRID) {
                            listener.gridItemClick(video);
                        }
                    }
                });
            }

            @Override
            public int getItemCount() {
                return shown.size();
            }
        });
        return list;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        load();
    }

    void load() {
        if (listener != null) {
            listener.requestStart(new HashMap<String, Object>());
        }
        shown.clear();
        shown.addAll(VideoManager.getInstance().videos(style == STYLE_COLLECT));
        if (list != null) {
            list.getAdapter().notifyDataSetChanged();
        }
        if (listener != null) {
            listener.requestSuccess(shownVideos());
            if (style == STYLE_FULL && !shown.isEmpty()) {
                listener.pageChange(0, shown.get(0));
            }
        }
    }
}
