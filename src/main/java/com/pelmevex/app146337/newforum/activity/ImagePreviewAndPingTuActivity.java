/*
 * Shows the attachments passed in through navToActivity, either one per page in a view pager or,
 * after the tv_pingtu toggle, as a layout picked from candidates built by PingTuDataUtils. The
 * list travels as an Intent extra, but the result callback is kept in the static mCallBack, so
 * each launch replaces the previous callback. changeViewWithMode redraws the screen from
 * currentModel. In mode 1 it refills currentModels, picks the selected candidate from attach_type
 * and hands that candidate's image infos to pingtu_widget. On tv_finish, onViewClicked returns
 * either the whole list or, when a layout is selected, the entries whose URL matches its images,
 * together with attach_type, and then closes.
 */
package com.pelmevex.app146337.newforum.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelmevex.app146337.R;
import com.pelmevex.app146337.newforum.adapter.PhotoPreviewAdapter;
import com.pelmevex.app146337.newforum.entity.PingTuDataUtils;
import com.pelmevex.app146337.newforum.entity.PingTuModel;
import com.pelmevex.app146337.newforum.entity.SingleImageInfo;
import com.pelmevex.app146337.newforum.widget.PingTuWidget;
import com.pelmevex.app146337.wedgit.MultiTouchViewPager;
import com.qianfanyun.base.BaseView;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.entity.common.CommonAttachEntity;
import com.qianfanyun.qfui.recycleview.adapter.BaseQuickAdapter;
import com.qianfanyun.qfui.rlayout.RTextView;
import com.wangjing.utilslibrary.StringUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ImagePreviewAndPingTuActivity extends BaseActivity {

  /**
   * Static, so it is reachable after the Intent hop; the most recent launch owns it, and tv_finish
   * does nothing while it is null.
   */
  public static PingTuDataCallBack mCallBack;
  @BindView(R.id.tv_cancel)
  TextView tvCancel;
  /**
   * Rebuilt from list's URLs each time mode 1 is entered, then passed to
   * PingTuDataUtils.getPinTuData.
   */
  private List<String> allPics = new ArrayList<>();

  public static PhotoPreviewAdapter getAdapter(ImagePreviewAndPingTuActivity imagePreviewAndPingTuActivity) {
    return imagePreviewAndPingTuActivity.adapter;
  }

  @BindView(R.id.tv_finish)
  TextView tvFinish;
  @BindView(R.id.viewpager)
  MultiTouchViewPager viewpager;
  @BindView(R.id.iv_delete)
  ImageView ivDelete;
  @BindView(R.id.tv_pingtu)
  RTextView tvPingtu;
  @BindView(R.id.tv_tip)
  TextView tv_tip;
  @BindView(R.id.pingtu_model_recycle)
  RecyclerView pingtu_model_recycle;
  /**
   * Only 0 and 1 are ever assigned. tv_pingtu flips between them and changeViewWithMode reads the
   * value.
   */
  private int currentModel = 0; // 0 单图模式 1  拼图模式 拼图模式有切换 1拼图模式
  @BindView(R.id.pingtu_widget)
  PingTuWidget pingtu_widget;
  private PhotoPreviewAdapter adapter;
  private BaseQuickAdapter pingTuModelAdaper;
  private int currentPosition;
  /**
   * Null until a layout is chosen and reset to null on leaving mode 1; tv_finish uses null to
   * decide that the whole list is returned.
   */
  private PingTuModel currentPingTuModel = null;
  /**
   * The list the candidate adapter displays. It is cleared and refilled in place rather than
   * replaced, so the adapter built on it shows new candidates after notifyDataSetChanged.
   */
  private List<PingTuModel> currentModels = new ArrayList<>();
  private List<CommonAttachEntity> list;
  /**
   * Null, empty or "0" means no layout chosen; any other value names the type of a PingTuModel and
   * is sent back with the data.
   */
  public String attach_type;

  @Override
  public void setAppTheme() {

  }

  public static List getCurrentModels(ImagePreviewAndPingTuActivity imagePreviewAndPingTuActivity) {
    return imagePreviewAndPingTuActivity.currentModels;
  }

  public static BaseQuickAdapter getPingTuModelAdapter(ImagePreviewAndPingTuActivity imagePreviewAndPingTuActivity) {
    return imagePreviewAndPingTuActivity.pingTuModelAdaper;
  }

  //设置当前选择的九宫格对象 给adapter中布局选择时用
  public static void setCurrentPingTuModel(ImagePreviewAndPingTuActivity imagePreviewAndPingTuActivity, PingTuModel currentPingTuModel) {
    imagePreviewAndPingTuActivity.currentPingTuModel = currentPingTuModel;
  }

  /**
   * The cast throws at runtime if data is not Serializable. A position of -1 leaves the pager on
   * its first page, because setViewPager skips setCurrentItem for -1.
   */
  public static void navToActivity(Context context, List<CommonAttachEntity> data, int currentPosition, String attach_type, PingTuDataCallBack callBack) {
    Intent intent = new Intent(context, ImagePreviewAndPingTuActivity.class);
    intent.putExtra("list", (Serializable) data);
    intent.putExtra("position", currentPosition);
    intent.putExtra("attach_type", attach_type);
    mCallBack = callBack;
    context.startActivity(intent);
  }

  @Override
  public void init(Bundle savedInstanceState) {
    setContentView(R.layout.activity_ping_tu);
    ButterKnife.bind(this);
    list = (List) getIntent().getSerializableExtra("list");
    // -1 serves both as the default for a missing extra and as a caller value meaning no starting
    // page.
    currentPosition = getIntent().getIntExtra("position", -1);
    attach_type = getIntent().getStringExtra("attach_type");
    setViewPager();
    // currentModel starts at 0, so this first call shows the pager and hides the layout views.
    changeViewWithMode();
  }

  private void setViewPager() {
    viewpager.setVisibility(View.VISIBLE);
    adapter = new PhotoPreviewAdapter(this, list, this);
    viewpager.setAdapter(adapter);
    if (currentPosition != -1) {
      viewpager.setCurrentItem(currentPosition);
    }

    viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

      @Override
      public void onPageScrollStateChanged(int arg0) {
      }

      @Override
      public void onPageScrolled(int arg0, float arg1, int arg2) {
      }

      @Override
      public void onPageSelected(int position) {
        // Keeping currentPosition in step with the pager lets iv_delete remove the entry that is
        // on screen.
        setCurrentPosition(ImagePreviewAndPingTuActivity.this, position);
        getAdapter(ImagePreviewAndPingTuActivity.this).stopPlayView();
      }

    });
  }

  //设置当前activity的位置
  public static void setCurrentPosition(ImagePreviewAndPingTuActivity imagePreviewAndPingTuActivity, int currentPosition) {
    imagePreviewAndPingTuActivity.currentPosition = currentPosition;
  }

  public void changeViewWithMode() {
    // 0 单图模式 1  拼图模式 拼图模式有切换 1拼图模式
    if (currentModel == 0) {
      tvPingtu.setText("拼图显示");
      viewpager.setVisibility(View.VISIBLE);
      ivDelete.setVisibility(View.VISIBLE);

      ivDelete.setVisibility(View.VISIBLE);
      tv_tip.setVisibility(View.GONE);
      pingtu_widget.setVisibility(View.GONE);
      pingtu_model_recycle.setVisibility(View.GONE);
    } else {
      tvPingtu.setText("解除拼图");
      viewpager.setVisibility(View.GONE);
      ivDelete.setVisibility(View.GONE);

      tv_tip.setVisibility(View.VISIBLE);
      pingtu_widget.setVisibility(View.VISIBLE);
      pingtu_model_recycle.setVisibility(View.VISIBLE);
      allPics.clear();
      //将url加入list中 便于拼图
      for (CommonAttachEntity str : list) {
        allPics.add(str.getUrl());
      }
      //设置当前的图片列表 获取拼图模式
      List<PingTuModel> list = PingTuDataUtils.getPinTuData(allPics);
      currentModels.clear();
      currentModels.addAll(list);

      //设置当前选中的 九宫格
      if (StringUtils.isEmpty(attach_type) || attach_type.equals("0")) {
        currentPingTuModel = list.get(0);
        currentPingTuModel.isSelect = true;
        attach_type = currentPingTuModel.getType();
      } else {
        // A saved type other than "0", such as one passed by the caller, restores the candidate of
        // that type as the selection.
        for (PingTuModel model : currentModels) {
          if (model.getType().equals(attach_type)) {
            currentPingTuModel = model;
            currentPingTuModel.isSelect = true;
            attach_type = currentPingTuModel.getType();
          }
        }
        // No candidate has the saved type: the first is taken, as when none is saved.
        if (currentPingTuModel == null) {
          currentPingTuModel = list.get(0);
          currentPingTuModel.isSelect = true;
          attach_type = currentPingTuModel.getType();
        }
      }

      // The adapter is created on the first entry to mode 1. Later entries reuse it over the
      // refilled currentModels and only refresh it.
      if (pingtu_model_recycle.getAdapter() == null) {
        pingtu_model_recycle.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        pingTuModelAdaper = new BaseQuickAdapter<PingTuModel, BaseView>(R.layout.item_pingtu_model, currentModels) {
          @Override
          public void convert(@NonNull BaseView baseViewHolder, PingTuModel item) {
            //设置当前图标
            int currentNormal = item.isSelect ? item.getResourceSelectId() : item.getResourceNormalId();

            if (currentNormal == 0) {
              baseViewHolder.itemView.setVisibility(View.GONE);
            } else {
              baseViewHolder.itemView.setVisibility(View.VISIBLE);
            }
            ((ImageView) baseViewHolder.getView(R.id.item_image)).setImageResource(currentNormal);
            //设置 点击切换操作
            baseViewHolder.getView(R.id.item_image).setOnClickListener(new View.OnClickListener() {
              @Override
              public void onClick(View v) {
                // Clears isSelect on every candidate first, so after the tap only the tapped item
                // is selected.
                Iterator iterator = getCurrentModels(ImagePreviewAndPingTuActivity.this).iterator();
                while (iterator.hasNext()) {
                  ((PingTuModel) iterator.next()).isSelect = false;
                }
                item.isSelect = true;
                attach_type = item.getType();
                setCurrentPingTuModel(ImagePreviewAndPingTuActivity.this, item);
                // Redraws the widget with the tapped candidate's images and size, then refreshes
                // the strip so the icons show the new selection.
                pingtu_widget.setImageListData(item.getImageInfos(), item.getWidth(), item.getHeight());
                getPingTuModelAdapter(ImagePreviewAndPingTuActivity.this).notifyDataSetChanged();
              }
            });
          }
        };
        pingtu_model_recycle.setAdapter(
          pingTuModelAdaper
        );
      } else {
        pingTuModelAdaper.notifyDataSetChanged();
      }

      //设置最终存储的data
      pingtu_widget.setImageListData(currentPingTuModel.getImageInfos(), currentPingTuModel.getWidth(), currentPingTuModel.getHeight());
    }
  }


  @OnClick({R.id.iv_delete, R.id.tv_cancel, R.id.tv_finish, R.id.tv_pingtu})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.iv_delete:
        // Removes the entry on the page in view, as tracked by onPageSelected; an empty list is
        // left untouched.
        if (list.size() > 0) {
          list.remove(currentPosition);
          adapter.notifyDataSetChanged();
        }
        break;
      case R.id.tv_cancel:
        this.finish();
        break;
      case R.id.tv_finish:

        // Without a callback, tapping finish does nothing and the screen stays open.
        if (mCallBack != null) {
          if (currentPingTuModel != null) {

            // Keeps the layout's image order: for each image info, the first attachment with the
            // same URL is taken, and an info matching no URL adds nothing. Example: infos [b, a]
            // over list [a, b] return [b, a].
            List<CommonAttachEntity> datas = new ArrayList<>();
            for (SingleImageInfo singleImageInfo : currentPingTuModel.getImageInfos()) {
              for (CommonAttachEntity image : list) {
                if (singleImageInfo.getPicPath().equals(image.getUrl())) {
                  datas.add(image);
                  break;
                }
              }
            }
            mCallBack.getData(datas, attach_type);
            this.finish();
          } else {
            // With no layout chosen, as in mode 0, the list is returned with any deletions,
            // together with the current attach_type.
            mCallBack.getData(list, attach_type);
            this.finish();
          }

        }
        break;

      case R.id.tv_pingtu:
        //勾选的时候 需要判断是否不存在视频
        if (currentModel == 0) {
          boolean testImage = false;
          // Only entered when switching into mode 1. Any entry of type 2 blocks the switch.
          for (CommonAttachEntity model : list) {
            if (model.getType() == 2) {
              testImage = true;
            }
          }
          if (testImage) {
            showToast("拼图不允许存在视频");
            return;
          }
          // Example: a single image shows the toast and stays in mode 0, while two images switch
          // to mode 1.
          if (list.size() < 2) {
            showToast("拼图必须大于两张图片");
            return;
          }
        }

        if (currentModel == 0) {
          currentModel = 1;
        } else {
          currentModel = 0;
          // Leaving collage mode resets attach_type to "0", so the next entry starts again from
          // the first candidate, and drops the layout, so finish returns the list as it is.
          attach_type = "0";
          currentPingTuModel = null;
        }
        // Entering mode 1 rebuilds the candidates from the current list, so deletions made in mode
        // 0 are reflected.
        changeViewWithMode();
        break;

      default:
    }
  }


  public interface PingTuDataCallBack {
    /**
     * Called from tv_finish just before the screen closes, with the attachments to keep and
     * attach_type.
     */
    void getData(List<CommonAttachEntity> currentList, String attach_type);
  }
}
