/*
 * Builds a forum post in a PublishForumPageData from the title field, a list of text sections with
 * pictures, the chosen type, anonymity and declaration marks, then hands it to a ForumUploadTask.
 * init reads the board from the intent, seeds one section with any pictures already picked and
 * queues them on the task. loadBoard then fetches the board's config into the shared
 * ForumPublishDataManager, and updateUi redraws from pageData. publish checks that config,
 * flattens the sections through collect, saves a draft and starts the task; unless payment is
 * needed, it stores pageData as fake data and opens the board. A board chosen elsewhere arrives as
 * ForumSelectEvent and reloads the config.
 */
package com.pelmevex.app146337.activity.Forum;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.pelmevex.app146337.MyApplication;
import com.pelmevex.app146337.R;
import com.pelmevex.app146337.activity.My.SelectContactsActivity;
import com.pelmevex.app146337.newforum.adapter.TypesBeanAdapter;
import com.pelmevex.app146337.newforum.entity.NewAddImgTextEntity;
import com.pelmevex.app146337.newforum.utils.FakeDataManager;
import com.pelmevex.app146337.newforum.utils.ForumPublishDataManager;
import com.pelmevex.app146337.wedgit.DeclarationBarView;
import com.pelmevex.app146337.wedgit.MyScrollView;
import com.qianfanyun.base.apiservice.ForumService;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.business.newforum.GetDataListener;
import com.qianfanyun.base.entity.AiDeclarationItem;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.chat.ContactsDetailEntity;
import com.qianfanyun.base.entity.forum.ThemeTypeEntity;
import com.qianfanyun.base.entity.forum.newforum.ForumItemEntity;
import com.qianfanyun.base.entity.forum.newforum.PublishForumPageData;
import com.qianfanyun.base.entity.forum.newforum.PublishInitConfig;
import com.qianfanyun.base.entity.pai.MarkSetItem;
import com.qianfanyun.base.entity.photo.FileEntity;
import com.qianfanyun.base.retrofit.rx.ApiObserver;
import com.qianfanyun.base.retrofit.rx.RxIoTransformers;
import com.qianfanyun.base.retrofit.rx.RxTransformers;
import com.qianfanyun.base.wedgit.CustomRecyclerView;
import com.qianfanyun.base.wedgit.expression.ChatExpressionView;
import com.qianfanyun.qfui.rlayout.RTextView;
import com.wangjing.dbhelper.model.NewDraftEntity;
import com.wangjing.dbhelper.model.TypesBean;
import com.wangjing.utilslibrary.StringUtils;

import java.util.ArrayList;
import java.util.List;

import dbhelper.NewDraftDbHelper;
import event.ForumSelectEvent;
import network.ApiClient;
import upload.ForumUploadTask;

/**
 * The classic publish screen (extras: fid, fname, ftheme and type_id from the board; the pictures
 * picked before, beforeselectlist). The post is a title, the board's type, and sections of text
 * with their pictures (ll_add_imgtxt adds one); it may be anonymous. Publishing goes through the
 * upload queue with the board's publish settings (forum/publish-init) and its gates, then the board
 * opens with the post as a placeholder.
 */
public class ForumPublishActivity extends BaseActivity {
    Toolbar toolbar;
    TextView publish_forum_title;
    LinearLayout linBottom;
    LinearLayout linFace;
    EditText edit_forumPublishTitle;
    ImageView imgPhoto;
    ImageView imgFace;
    ChatExpressionView emojiViewpager;
    TextView tv_forum_publish;
    LinearLayout ll_sort;
    RecyclerView rv_themes;
    LinearLayout ll_classify_info;
    CustomRecyclerView rv_add_content;
    MyScrollView sv_root;
    TextView tv_select_theme;
    LinearLayout ll_select_theme;
    View v_divider;
    View v_classify_divider;
    ImageView iv_fun_splash;
    ImageView img_at;
    ImageView imvAi;
    DeclarationBarView declarationBarView;
    MyScrollView sv_input_content;
    LinearLayout activity_publish;
    RelativeLayout rl_tips;
    TextView tv_tips;
    ImageView iv_arrow;
    RTextView tv_niming;

    /**
     * Holds the whole post. It is serialised as the draft and handed to both the task and
     * FakeDataManager.
     */
    final PublishForumPageData pageData = new PublishForumPageData();
    /**
     * Always holds at least one section: init adds the first, and nothing here removes any.
     */
    final List<NewAddImgTextEntity> sections = new ArrayList<>();
    /**
     * Created once per screen; its id is a fixed prefix plus the creation time in milliseconds.
     */
    ForumUploadTask task;
    private SectionAdapter sectionAdapter;
    /** The section being typed into, where emojis and people (@) go. */
    private NewAddImgTextEntity editing;

    @Override
    @SuppressWarnings("unchecked")
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_forum_publish);
        ButterKnife.bind(this);
        MyApplication.getBus().register(this);
        String fid = getIntent().getStringExtra("fid");
        // A missing or empty fid gives board 0.
        pageData.target_fid = StringUtils.isEmpty(fid) ? 0 : Integer.parseInt(fid);
        pageData.forum_name = StringUtils.isEmpty(getIntent().getStringExtra("fname")) ? "" : getIntent().getStringExtra("fname");
        // ftheme is cast as is and may be null; updateUi then hides the type picker.
        pageData.themeTypeEntity = (ThemeTypeEntity) getIntent().getSerializableExtra("ftheme");
        pageData.target_sid = getIntent().getIntExtra("type_id", 0);
        task = new ForumUploadTask("旧版发帖任务Id" + System.currentTimeMillis());
        // The first section exists before pictures are attached, so get(0) below always finds it.
        sections.add(new NewAddImgTextEntity());
        List<FileEntity> picked = (List<FileEntity>) getIntent().getSerializableExtra("beforeselectlist");
        if (picked != null) {
            // Picked pictures go into the first section, and each one is also queued on the task
            // for upload.
            sections.get(0).getImagePath().addAll(picked);
            for (FileEntity file : picked) {
                task.addEveryUploadFileTask(file);
            }
        }
        sectionAdapter = new SectionAdapter();
        rv_add_content.setLayoutManager(new LinearLayoutManager(this));
        rv_add_content.setAdapter(sectionAdapter);
        edit_forumPublishTitle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // pageData.title tracks the field on every change.
                pageData.title = s.toString();
            }
        });
        emojiViewpager.setOnExpressionListener(new ChatExpressionView.OnExpressionListener() {
            @Override
            public void onExpression(String text) {
                // Emojis are appended to the section being edited; see addText.
                addText(text);
            }
        });
        tv_forum_publish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                publish();
            }
        });
        declarationBarView.requestData(this);
        // Each confirm rebuilds mark_set from scratch: the main item first, then each optional
        // one. Only mark id 5 keeps the source text. For example, a main item 5 with source x and
        // two optional items gives three entries, with x only on the first.
        declarationBarView.setOnConfirmListener((item, list, source) -> {
            pageData.mark_set.clear();
            if (item != null) {
                pageData.mark_set.add(new MarkSetItem(item.getMark_id(), item.getMark_id() == 5 ? source : ""));
            }
            for (AiDeclarationItem optional : list) {
                pageData.mark_set.add(new MarkSetItem(optional.getMark_id(), ""));
            }
        });
        // The config loads after the views and listeners are set, since its success path calls
        // updateUi.
        loadBoard();
    }

    /** The board's publish settings: its name, types, tips and gates. */
    private void loadBoard() {
        // The loading view covers the screen until the config arrives or fails.
        mLoadingView.showLoading();
        ApiClient.getInstance().create(ForumService.class).publishInitRx(pageData.target_fid, 0, 1)
                .compose(RxIoTransformers.io()).compose(RxTransformers.mainThread())
                .subscribe(new ApiObserver<PublishInitConfig>() {
                    @Override
                    public void onAfter() {
                    }

                    @Override
                    public void onSuccess(PublishInitConfig config) {
                        mLoadingView.showContent();
                        // Stored in the shared manager, so publish and updateUi read the latest
                        // board's config.
                        ForumPublishDataManager.getInstance().publishInitConfig = config;
                        // The config's name and type replace the intent's only when present.
                        if (!StringUtils.isEmpty(config.forum_name)) pageData.forum_name = config.forum_name;
                        if (config.forum_type != null) pageData.themeTypeEntity = config.forum_type;
                        // A board that disallows posting only warns here; publish checks the same
                        // flag again and stops.
                        if (config.allow_publish == 0) showToast(config.allow_publish_err);
                        updateUi();
                    }

                    @Override
                    public void onFail(Throwable e, int errCode) {
                        mLoadingView.showFailed(errCode);
                    }

                    @Override
                    public void onOtherRet(BaseEntity o, int code) {
                        mLoadingView.showFailed(code);
                    }
                });
    }

    private void updateUi() {
        publish_forum_title.setText(pageData.forum_name);
        // A null type entity or an empty type list hides the type row and its divider.
        List<TypesBean> types = pageData.themeTypeEntity == null ? null : pageData.themeTypeEntity.getTypes();
        boolean hasTypes = types != null && !types.isEmpty();
        ll_select_theme.setVisibility(hasTypes ? View.VISIBLE : View.GONE);
        v_divider.setVisibility(hasTypes ? View.VISIBLE : View.GONE);
        if (hasTypes) {
            for (TypesBean type : types) {
                // Marks the type whose id matches target_sid; after a board change target_sid is
                // 0, so none is marked unless a type has id 0.
                type.setSelect(type.getTypeid() == pageData.target_sid);
            }
            rv_themes.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
            rv_themes.setAdapter(new TypesBeanAdapter(types, new GetDataListener<Integer>() {
                @Override
                public void getData(Integer typeId) {
                    // Besides this callback, only init and the board event set target_sid.
                    pageData.target_sid = typeId;
                }
            }));
        }
        PublishInitConfig config = ForumPublishDataManager.getInstance().publishInitConfig;
        // show_range "3" means anonymous and picks the anonymity tip; otherwise the publish tip is
        // used. With no config there is no tip, and the tip row hides.
        String tip = config == null ? null : ("3".equals(pageData.show_range) ? config.tips.anonymity : config.tips.publish);
        rl_tips.setVisibility(StringUtils.isEmpty(tip) ? View.GONE : View.VISIBLE);
        tv_tips.setText(tip);
        // The anonymity button's label has two forms, one for each state of show_range.
        tv_niming.setText("3".equals(pageData.show_range) ? "匿名(已开)" : "匿名");
    }

    /**
     * Branches on the clicked view's id; ids not listed here do nothing.
     */
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.rl_finish) {
            onBackPressed();
        } else if (id == R.id.publish_forum_title) {
            Intent intent = new Intent(mContext, ForumPublishSelectActivity.class);
            intent.putExtra("fid", pageData.target_fid);
            // has_classify is sent as 0, and the picker's choice comes back as ForumSelectEvent.
            intent.putExtra("has_classify", 0);
            startActivity(intent);
        } else if (id == R.id.iv_fun_splash) {
            linFace.setVisibility(linFace.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        } else if (id == R.id.img_at) {
            SelectContactsActivity.navToActivityFromForum(this, new GetDataListener<List<ContactsDetailEntity>>() {
                @Override
                public void getData(List<ContactsDetailEntity> people) {
                    if (people == null) return;
                    for (ContactsDetailEntity person : people) {
                        // Each contact is added as @nickname plus a space, one after another, into
                        // the section being edited.
                        addText("@" + person.getNickname() + " ");
                    }
                }
            });
        } else if (id == R.id.tv_niming) {
            // Toggles between "3" and "0"; any value other than "3" becomes "3".
            pageData.show_range = "3".equals(pageData.show_range) ? "0" : "3";
            updateUi();
        } else if (id == R.id.ll_add_imgtxt) {
            sections.add(new NewAddImgTextEntity());
            // New sections go at the end; notifyItemInserted with the last index leaves the other
            // rows unbound.
            sectionAdapter.notifyItemInserted(sections.size() - 1);
        }
    }

    private void addText(String text) {
        // Falls back to the last section when no section field has had focus.
        NewAddImgTextEntity section = editing != null ? editing : sections.get(sections.size() - 1);
        // Appends to the stored text, then rebinds that row so its field shows the new text.
        section.setInputContent(section.getInputContent() + text);
        sectionAdapter.notifyItemChanged(sections.indexOf(section));
    }

    /** The sections as the post's body: their text, then their pictures. */
    private void collect() {
        StringBuilder text = new StringBuilder();
        // uploadFiles and items_data are rebuilt on each call, so repeated publish taps do not
        // duplicate them.
        pageData.uploadFiles.clear();
        for (NewAddImgTextEntity section : sections) {
            // A newline goes before a non-empty text only when text is already written. For
            // example, sections "a", "" and "b" give "a\nb".
            if (text.length() > 0 && !StringUtils.isEmpty(section.getInputContent())) text.append('\n');
            text.append(section.getInputContent());
            pageData.uploadFiles.addAll(section.getImagePath());
        }
        pageData.items_data.clear();
        ForumItemEntity body = new ForumItemEntity();
        // The whole body is one item of type 7 holding the joined text twice, as content and
        // contentWithOutHtml; pictures travel only in uploadFiles.
        body.setType(7);
        body.content = text.toString();
        body.contentWithOutHtml = text.toString();
        pageData.items_data.add(body);
    }

    private void publish() {
        PublishInitConfig config = ForumPublishDataManager.getInstance().publishInitConfig;
        // With no config yet, whether still loading or failed, the button does nothing.
        if (config == null) return;
        if (config.allow_publish == 0) {
            showToast(config.allow_publish_err);
            return;
        }
        collect();
        // The page data's own check runs after collect, so it sees the current body and files; its
        // tip is shown when it refuses.
        if (!pageData.judgeIsPublishEnable(1)) {
            showToast(pageData.unablePublishTip(1));
            return;
        }
        boolean anonymous = "3".equals(pageData.show_range);
        // A tip blocks publishing only when its can-flag is 0 and the tip has text; which pair is
        // read depends on anonymity.
        if ((anonymous ? config.tips.anonymity_can : config.tips.publish_can) == 0 && !StringUtils.isEmpty(anonymous ? config.tips.anonymity : config.tips.publish)) {
            showToast((anonymous ? config.tips.anonymity : config.tips.publish) + ",无法发布帖子");
            return;
        }
        // The draft is saved before the task starts, and its id goes to startPublish.
        NewDraftEntity draft = NewDraftDbHelper.saveDraft(-1L, 1, JSON.toJSONString(pageData), 1);
        task.setNeedPay((anonymous ? config.tips.anonymity_need_pay : config.tips.publish_need_pay) == 1);
        task.startPublish(true, draft.getDraftId(), pageData);
        // When payment is needed, the screen stays open and no board is opened.
        if (task.isNeedPay()) return;
        // Both values are set before ForumPlateActivity starts, so it finds them on open.
        FakeDataManager.getInstance().fakeData = pageData;
        FakeDataManager.getInstance().publishEnter = 1;
        Intent intent = new Intent(mContext, ForumPlateActivity.class);
        // fid and FNAME are sent as strings here, while the picker receives fid as an int.
        intent.putExtra("fid", pageData.target_fid + "");
        intent.putExtra("FNAME", pageData.forum_name + "");
        startActivity(intent);
        finish();
    }

    /** The board chosen on the board picker. */
    public void onEvent(ForumSelectEvent event) {
        pageData.target_fid = event.getFid();
        pageData.forum_name = event.getForumName();
        pageData.themeTypeEntity = event.getThemeType();
        // The previous type id is cleared on a board change, and loadBoard then redraws.
        pageData.target_sid = 0;
        loadBoard();
    }

    @Override
    public void onDestroy() {
        // Mirrors the register in init.
        MyApplication.getBus().unregister(this);
        super.onDestroy();
    }

    @Override
    public void setAppTheme() {
    }

    /** One row a section: its text, and how many pictures it has. */
    private class SectionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * Rows are built in code, with the text field as child 0 and the picture count as child 1;
         * onBindViewHolder relies on that order.
         */
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            LinearLayout row = new LinearLayout(parent.getContext());
            row.setOrientation(LinearLayout.VERTICAL);
            row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            EditText text = new EditText(parent.getContext());
            text.setHint("说点什么吧");
            row.addView(text);
            row.addView(new TextView(parent.getContext()));
            return new RecyclerView.ViewHolder(row) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            final NewAddImgTextEntity section = sections.get(position);
            LinearLayout row = (LinearLayout) holder.itemView;
            EditText text = (EditText) row.getChildAt(0);
            Object old = text.getTag();
            // A recycled field still has its previous section's watcher in its tag. Removing it
            // first keeps setText and later typing from writing into that other section.
            if (old instanceof TextWatcher) text.removeTextChangedListener((TextWatcher) old);
            // setText runs before the new watcher is added, so filling the field does not fire the
            // watcher.
            text.setText(section.getInputContent());
            TextWatcher watcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    section.setInputContent(s.toString());
                }
            };
            text.addTextChangedListener(watcher);
            // The tag holds the watcher so the next bind can remove it.
            text.setTag(watcher);
            text.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    // Gaining focus marks this section as where emojis and @ mentions go; losing
                    // focus leaves editing as it is.
                    if (hasFocus) editing = section;
                }
            });
            TextView pictures = (TextView) row.getChildAt(1);
            int count = section.getImagePath().size();
            // Hidden when the section has no pictures; otherwise it shows the count with a fixed
            // suffix.
            pictures.setVisibility(count == 0 ? View.GONE : View.VISIBLE);
            pictures.setText(count + "张图片");
        }

        @Override
        public int getItemCount() {
            return sections.size();
        }
    }
}
