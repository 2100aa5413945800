/*
 * Image editing screen that loads the image at the intent's path, with 1024 as both decode bounds.
 * One click handler switches the image view between doodle, mosaic and clip modes. onModeClick
 * sets the mode on the view, and refreshModeViews then syncs the toolbar selection and panels to
 * whatever mode the view reports. Saving writes the edited bitmap to a time-named JPEG and passes
 * the saved path to the listener held by PicEditBridge.
 */
package com.pelmevex.app146337.activity.photo.editpic

import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import bitmap.BitmapDecoder
import bridge.PicEditBridge
import com.pelmevex.app146337.R
import com.pelmevex.app146337.activity.photo.editpic.core.DoodleMask
import com.pelmevex.app146337.activity.photo.editpic.core.IMGMode
import com.pelmevex.app146337.activity.photo.editpic.core.MskStyleMode
import com.pelmevex.app146337.databinding.ActivityEditPicBinding
import com.qianfanyun.base.base.BaseActivity
import com.qianfanyun.base.business.newforum.GetDataListener
import com.qianfanyun.base.util.SaveImageUtils
import com.wangjing.utilslibrary.LogUtil
import constants.PathConstants
import storage.BitmapSaver
import java.io.File

class EditPicActivity : BaseActivity(), View.OnClickListener {
    // 通过反射调用 inflate 创建布局并设为内容视图
    val binding: ActivityEditPicBinding by lazy {
        val inflater = layoutInflater
        val invoke = ActivityEditPicBinding::class.java.getMethod(
            "inflate",
            LayoutInflater::class.java
        ).invoke(null, inflater) as ActivityEditPicBinding
        initExtraViews()
        setContentView(invoke.root)
        invoke
    }

    /**
     * Read from the "path" extra in init, and null when the extra is absent.
     */
    var originPath: String? = null

    override fun init(savedInstanceState: Bundle?) {

        originPath = intent.getStringExtra("path")
        binding.tuya.setOnClickListener(this)
        binding.tvClub.setOnClickListener(this)
        binding.tvMask.setOnClickListener(this)
        binding.btnUndo.setOnClickListener(this)


        binding.tvMskStyleOne.isSelected = true
        // Switches the mosaic-back and undo icons between their enabled and disabled images as the
        // view reports whether an undo is possible.
        binding.imgView.setDoodleMaskListener(object : DoodleMask.DoodleMaskListener {
            override fun onMaskBackChanged(canCancel: Boolean) {
                if (!canCancel) {
                    binding.tvMskBack.setImageResource(R.mipmap.msk_back)
                } else {
                    binding.tvMskBack.setImageResource(R.mipmap.msk_back_enable)
                }
            }

            override fun onCancelChanged(canCancel: Boolean) {
                if (!canCancel) {
                    binding.btnUndo.setImageResource(R.mipmap.edip_pic_cancel)
                } else {
                    binding.btnUndo.setImageResource(R.mipmap.edip_pic_cancel_enable)
                }
            }
        })

        val bitmap: Bitmap? = BitmapDecoder.decode(originPath, MAX_WIDTH, MAX_HEIGHT)
        binding.imgView.setImageBitmap(bitmap)
        binding.imgView.setPenColor(Color.WHITE)

        // On each change, the group's checked color is read and applied to the pen, replacing the
        // initial white.
        binding.colorGroup.setOnCheckedChangeListener { group, checkedId ->
            binding.imgView.setPenColor(binding.colorGroup.getCheckColor())
            LogUtil.d(binding.colorGroup.getCheckColor().toString() + "颜色")
        }
    }

    /**
     * The checks are separate ifs rather than else-ifs, so the id is compared against every case,
     * although a view matches at most one.
     */
    override fun onClick(v: View) {
        val id = v.id
        if (id == R.id.tuya) {
            onModeClick(IMGMode.DOODLE)
        }
        if (id == R.id.tv_club) {
            // Setting NONE first means the CLIP call never finds CLIP already active, so clip mode
            // is entered instead of toggled off.
            onModeClick(IMGMode.NONE)
            onModeClick(IMGMode.CLIP)
        }
        if (id == R.id.tv_mask) {
            onModeClick(IMGMode.MOSAIC)
        }
        // Undo acts only in doodle or mosaic mode. In clip mode or no mode, it does nothing.
        if (id == R.id.btn_undo) {
            val mode = binding.imgView.getMode()
            if (mode == IMGMode.DOODLE) {
                binding.imgView.undoDoodle()
            } else if (mode == IMGMode.MOSAIC) {
                binding.imgView.undoMosaic()
            }
        }
        // Cancel and finish of clipping both hide the clip bar, restore the bottom bar and leave
        // clip mode. They differ only in cancelClip versus doneClip.
        if (id == R.id.iv_club_cancel) {
            binding.imgView.cancelClip()
            binding.clipLayout.visibility = View.GONE
            binding.bottomLayout.visibility = View.VISIBLE
            onModeClick(IMGMode.NONE)
        }
        if (id == R.id.iv_club_finish) {
            binding.imgView.doneClip()
            binding.clipLayout.visibility = View.GONE
            binding.bottomLayout.visibility = View.VISIBLE
            onModeClick(IMGMode.NONE)
        }
        if (id == R.id.tv_original) {
            binding.imgView.resetOriginal()
        }
        if (id == R.id.iv_rotate) {
            binding.imgView.rotate()
        }
        if (id == R.id.tv_msk_back) {
            binding.imgView.undoMosaic()
        }
        // The two style buttons are kept mutually exclusive. Each one also sets MOSAIC mode with
        // its common or blur style.
        if (id == R.id.tv_msk_style_one) {
            binding.tvMskStyleOne.isSelected = true
            binding.tvMskStyleTwo.isSelected = false
            binding.imgView.setMosaicStyle(IMGMode.MOSAIC, MskStyleMode.COMMONMSK)
        }
        if (id == R.id.tv_msk_style_two) {
            binding.tvMskStyleOne.isSelected = false
            binding.tvMskStyleTwo.isSelected = true
            binding.imgView.setMosaicStyle(IMGMode.MOSAIC, MskStyleMode.BLUR)
        }
        if (id == R.id.iv_finish_activty) {
            onBackPressed()
        }
        if (id == R.id.tv_last_finish) {
            // The result bitmap is written to the image directory under a file named with the
            // current time in milliseconds plus ".jpg". The value returned by
            // BitmapSaver.saveToFile is what SaveImageUtils receives.
            SaveImageUtils.saveImage(
                BitmapSaver.saveToFile(
                    binding.imgView.getResultBitmap(),
                    File(PathConstants.IMAGE_PATH + System.currentTimeMillis() + ".jpg"),
                    100,
                    true
                ), object : SaveImageUtils.SaveImageListenerCallBack {
                    override fun onError(errorMessage: String) {
                        Toast.makeText(mContext, "保存编辑图片失败", Toast.LENGTH_SHORT)
                            .show()
                    }

                    // The screen is closed before the saved path is delivered to the bridge
                    // listener.
                    override fun onSuccess(path: String) {
                        onBackPressed()
                        val picEditDataListener: GetDataListener<String>? =
                            PicEditBridge.Default.getListener()
                        picEditDataListener!!.getData(path)
                    }
                })
        }
    }


    override fun setAppTheme() {
        setStatusBarIconDark(false)
    }

    /**
     * Used as the width and height bounds when decoding the source image.
     */
    companion object {
        const val MAX_WIDTH: Int = 1024
        const val MAX_HEIGHT: Int = 1024
    }

    override fun onDestroy() {
        super.onDestroy()
        PicEditBridge.Default.setListener(null)
    }

    /**
     * Choosing the mode that is already active toggles it off. For example, with DOODLE active,
     * onModeClick(DOODLE) sets NONE, while with NONE active, DOODLE is set directly. Only CLIP
     * swaps the clip bar in for the bottom bar, and leaving clip does not swap them back here.
     */
    fun onModeClick(mode: IMGMode) {
        var mode = mode
        if (binding.imgView.getMode() === mode) {
            mode = IMGMode.NONE
        }
        binding.imgView.setMode(mode)

        refreshModeViews()

        when (mode) {
            IMGMode.CLIP -> {
                binding.clipLayout.visibility = View.VISIBLE
                binding.bottomLayout.visibility = View.GONE
            }
            IMGMode.DOODLE -> {}
            IMGMode.MOSAIC -> {}
            IMGMode.NONE -> {}
            else -> {}
        }
    }

    /**
     * Clears both selections and hides both tool panels first, then shows only the pair matching
     * the view's mode, so CLIP and NONE leave them all hidden.
     */
    fun refreshModeViews() {
        binding.tvMask.isSelected = false
        binding.tuya.isSelected = false
        binding.doodleLayout.visibility = View.GONE
        binding.mosaicLayout.visibility = View.GONE

        when (binding.imgView.getMode()) {
            IMGMode.CLIP -> {}
            IMGMode.DOODLE -> {
                binding.tuya.isSelected = true
                binding.doodleLayout.visibility = View.VISIBLE
            }
            IMGMode.MOSAIC -> {
                binding.tvMask.isSelected = true
                binding.mosaicLayout.visibility = View.VISIBLE
            }
            IMGMode.NONE -> {}
            else -> {}
        }
    }


}
