/*
 * Lists the audio files found on the device and lets the user pick one for a forum post, passing
 * the chosen SongEntity to ChooseMusicActivity's callback. Songs are loaded into
 * ChooseMusicAdapter only when the audio permission is already held or has just been fully
 * granted. If ForumPublishDataManager has no publishInitConfig, the local song is returned as it
 * is. Otherwise the file is first uploaded to Qiniu storage with a token from QiNiuTokenProvider,
 * and the song's file URL is set to the config's qiniu_prefix followed by the name the server
 * returns. Both paths save the song, close ChooseMusicActivity and then finish this screen.
 */
package com.pelmevex.app146337.newforum.activity

import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.media.MediaScannerConnection
import android.os.Bundle
import android.os.Environment
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import com.pelmevex.app146337.databinding.ActivityLocalMusicsBinding
import com.pelmevex.app146337.newforum.adapter.ChooseMusicAdapter
import com.pelmevex.app146337.newforum.utils.ForumPublishDataManager
import com.pelmevex.app146337.util.AudioPermissionUtil
import com.qianfan.qfim.qiniu.uploadtoken.Position
import com.qianfan.qfim.qiniu.uploadtoken.QiNiuTokenProvider
import com.qianfan.qfim.qiniu.uploadtoken.SpaceType
import com.qianfan.qfim.qiniu.uploadtoken.TokenMineType
import com.qianfanyun.base.base.BaseActivity
import com.qianfanyun.base.util.UploadErrorReporter
import com.qiniu.android.storage.Configuration
import com.qiniu.android.storage.UploadManager
import com.wangjing.dbhelper.model.SongEntity
import com.wangjing.utilslibrary.ActivityStackUtils
import com.wangjing.utilslibrary.MainHandler
import music.SongHelper
import permissions.PermissionCallback
import permissions.PermissionHelper
import account.UserManager
import java.io.File
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date

class LocalMusicsActivity : BaseActivity() {
    // 通过反射调用生成的 inflate 方法创建绑定，并设为内容视图
    private val viewBinding: ActivityLocalMusicsBinding by lazy {
        // Because the binding is lazy, initExtraViews and setContentView run on the first access
        // to viewBinding, which is the layoutManager assignment in initView.
        val binding = ActivityLocalMusicsBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as ActivityLocalMusicsBinding
        initExtraViews()
        setContentView(binding.root)
        binding
    }
    override fun setAppTheme() {}
    private lateinit var adapter: ChooseMusicAdapter
    override fun init(savedInstanceState: Bundle?) {
        initView()
        initListeners()
    }

    private fun initListeners() {
        viewBinding.btnBack.setOnClickListener { onBackPressed() }
    }

    private fun initView() {
        viewBinding.recyclerView.layoutManager = LinearLayoutManager(mContext)
        adapter = ChooseMusicAdapter(mContext)
        viewBinding.recyclerView.adapter = adapter
        // The list is filled only when every requested permission is granted, so a partial grant
        // leaves it empty and shows no toast.
        if (AudioPermissionUtil.hasAudioPermission(mContext)) {
            adapter.updateLocalSongs()
        } else {
            PermissionHelper.with(this).permission(*AudioPermissionUtil.getAudioPermissions())
                .request(object : PermissionCallback {
                    override fun onGranted(permissions: List<String>, all: Boolean) {
                        if (all) {
                            adapter.updateLocalSongs()
                        }
                    }

                    override fun onDenied(permissions: List<String>, never: Boolean) {
                        showToast("未获取音频权限，无法读取本地音乐")
                    }
                })
        }
        adapter.setMusicLisener(object : ChooseMusicAdapter.MusicChoosedListener {
            override fun musicChoose(song: SongEntity) {
                // A null publishInitConfig leaves no qiniu_prefix to build a URL from, so the song
                // goes back with its local path and no upload happens.
                if (ForumPublishDataManager.getInstance().publishInitConfig == null) {
                    ChooseMusicActivity.Instance.callBack?.getData(song)
                    SongHelper.saveSong(song)
                    // The chooser is finished through the activity stack before this screen
                    // finishes, so both screens close together.
                    ActivityStackUtils.finishActivity(ChooseMusicActivity::class.java)
                    finish()
                } else {
                    uploadMusic(song)
                }
            }
        })
    }


    private fun uploadMusic(songEntity: SongEntity) {
        // The dialog can be cancelled, but the upload keeps running, and its handler may still
        // dismiss the dialog and finish the activity.
        val pd = ProgressDialog(mContext)
        pd.setMessage("正在加载...")
        pd.setCancelable(true)
        pd.show()
        val config = Configuration.Builder()
            .connectTimeout(30) // 链接超时
            .responseTimeout(120) // 服务器响应超时
            .build()
        val uploadManager = UploadManager(config)
        // The first lambda receives the token result and starts the upload. The trailing lambda
        // only dismisses the dialog and shows no message.
        QiNiuTokenProvider.Companion.requestToken(
            SpaceType.PUBLIC,//文件上传空间类型，枚举
            position,//文件上传位置
            arrayOf(TokenMineType.AUDIO),//token 类型 (an mp3 is uploaded)
            {
                // Concatenation turns the token into a String. A null token would become the text
                // "null".
                val key: String = it.token + ""
                val sdf: DateFormat = SimpleDateFormat("yyyyMMdd")
                val uploadfile: File = File(songEntity.getFilePath())
                //生成文件名
                val fileName: String =
                    sdf.format(Date()) + "_" + UserManager.getInstance()
                        .getUid() + "_" + System.currentTimeMillis() + ".mp3"
                //上传音频
                uploadManager.put(
                    songEntity.getFilePath(),//本地文件路径
                    fileName,//上传到七牛以后保存的文件名
                    key,//刚刚那个token
                    { key, info, response ->
                        MainHandler.getInstance().post {
                            pd.dismiss()
                            if (info.isOK()) {
                                // Any exception while reading the config or the response name ends
                                // in the same toast as a failed upload, and nothing is saved.
                                try {
                                    // The stored URL uses the name returned in the response, not
                                    // the local fileName chosen above.
                                    songEntity.setFileUrl(
                                        ForumPublishDataManager.getInstance().publishInitConfig.qiniu_prefix + info.response["name"]
                                    )
                                    ChooseMusicActivity.Instance.callBack?.getData(songEntity)
                                    SongHelper.saveSong(songEntity)
                                    ActivityStackUtils.finishActivity(ChooseMusicActivity::class.java)
                                    finish()
                                } catch (exception: Exception) {
                                    exception.printStackTrace()
                                    showToast("文件上传失败")
                                }
                            } else {
                                showToast("文件上传失败")
                                // Only a failed upload info is reported. Exceptions in the success
                                // branch are only printed.
                                UploadErrorReporter.getInstance().report(info)
                            }
                        }
                    }, null
                )
            }
        ) { pd.dismiss() }

    }

    companion object Instance {
        /**
         * This value is shared by every instance and starts as FORUM. navToActivity overwrites it
         * and nothing resets it, so each caller keeps whatever position was set last.
         */
        var position = Position.FORUM




        @JvmStatic
        fun navToActivity(context: Context, position :Position) {
            // The position is assigned after the launch call. It is read only in uploadMusic,
            // after the user has picked a song.
            context.startActivity(Intent(context, LocalMusicsActivity::class.java))
            this.position = position
        }
    }

    override fun onResume() {
        // On every resume the media scanner is asked to scan the external storage root, so that
        // newly added files can reach the media store. Passing null for the listener means nothing
        // is notified when the scan completes.
        MediaScannerConnection.scanFile(
            mContext,
            arrayOf(Environment.getExternalStorageDirectory().absolutePath),
            null,
            null
        )
        super.onResume()
    }
}
