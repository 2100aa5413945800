/*
 * Handles "paipublishvideo" links, which either carry media already hosted remotely or ask the
 * user to pick local files. After the login, phone-binding and face-auth checks, createIntent
 * looks at images first and then video. Either one with type 0 opens the Pai editor with a
 * PaiNetFileEntity. When neither is present, it configures PictureSelector from type, and the
 * selection goes through onPicturesSelected to navToPublish, which picks either the Pai editor or
 * a forum publish screen. Every path in createIntent returns null.
 */
package app.route

import account.UserManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.alibaba.fastjson.JSON
import com.pelmevex.app146337.activity.Forum.ForumPublishActivity
import com.pelmevex.app146337.activity.Pai.PaiPublishActivity
import com.pelmevex.app146337.entity.PaiNetFileEntity
import com.pelmevex.app146337.newforum.activity.NewForumPublish2Activity
import com.pelmevex.app146337.util.AgreementUtils
import com.qianfanyun.base.QfConstant
import com.qianfanyun.base.business.photo.CameraConfig
import com.qianfanyun.base.business.photo.PictureSelector
import com.qianfanyun.base.entity.photo.FileEntity
import com.qianfanyun.base.util.BindPhoneUtils
import com.qianfanyun.base.util.CameraModeUtils
import com.qianfanyun.base.util.FaceAuthLimitUtil
import com.qianfanyun.base.util.basesetting.BaseSettingUtils
import com.wangjing.utilslibrary.StringUtils
import java.io.Serializable
import route.LinkHandler

class PaiPublishVideoRouteHandler : LinkHandler() {
    override fun matches(context: Context, host: String): Boolean {
        return host == "paipublishvideo"
    }

    override fun createIntent(context: Context, url: String, bundle: Bundle?): Intent? {
        val uri = Uri.parse(url)
        if (!UserManager.getInstance().isLogin()) {
            AgreementUtils.goToLogin(context)
            return null
        }
        // Each failed check ends the route with nothing opened.
        if(!BindPhoneUtils.checkBindPhone(context, 1)){
          return null
        }

        if(FaceAuthLimitUtil.isLimited(2)) return null

        // Both flags come from the link: photo_first defaults to true and album to false. They
        // later drive setPhotoFirst and setHideAlbum.
        val showTakePhoto = uri.getBooleanQueryParameter("photo_first", true)
        val isTakePhotoSelectAlbum = uri.getBooleanQueryParameter("album", false)

        // images is read as a JSON array of strings. A parse failure is caught and becomes null,
        // so the flow falls through to the video or picker branch.
        val images = try { JSON.parseArray(uri.getQueryParameter("images"), String::class.java) } catch (e: Exception) { null }
        val video = uri.getQueryParameter("video")

        // A non-empty image list takes priority over video. Only type 0 opens the editor; any
        // other type, a missing type or a non-numeric one returns with nothing opened. For
        // example, images=["a","b"]&type=0 opens PaiPublishActivity with files a and b and entity
        // type 0.
        if (images != null && images.size > 0) {
            var selectVideoType: Int? = null
            if (uri.getQueryParameter("type") != null) {
                // A non-numeric type is treated as absent.
                selectVideoType = uri.getQueryParameter("type")!!.toIntOrNull()
            }
            if (selectVideoType != null && selectVideoType == 0) {
                val intent = Intent(context, PaiPublishActivity::class.java)
                val netFileEntity = PaiNetFileEntity()
                netFileEntity.files = images
                // In this branch the entity carries image files with type 0; the video branch
                // below uses 2.
                netFileEntity.type = 0
                val content = AgreementUtils.getContent(uri)
                intent.putExtra("content", content)
                intent.putExtra("NETFILEDATA", netFileEntity)
                context.startActivity(intent)
            }
            return null
        } else if (!StringUtils.isEmpty(video)) {
            var selectVideoType: Int? = null
            if (uri.getQueryParameter("type") != null) {
                selectVideoType = uri.getQueryParameter("type")!!.toIntOrNull()
            }

            if (selectVideoType != null && selectVideoType == 0) {
                val intent = Intent(context, PaiPublishActivity::class.java)
                val netFileEntity = PaiNetFileEntity()
                netFileEntity.video = video
                netFileEntity.type = 2
                val content = AgreementUtils.getContent(uri)
                intent.putExtra("content", content)
                intent.putExtra("NETFILEDATA", netFileEntity)
                context.startActivity(intent)
            }
            return null
        }
        // With no remote media, type decides how the selector is set up. An absent, non-numeric or
        // 0 type keeps 9 files and the PAI camera mode. Any other number uses the configured
        // maximum image count and the FORUM camera mode; for example, type=1 takes
        // getMaxImageCount.
        val selectVideoType: Int?
        var maxSelectNum = 9
        val isAllowCameraRoll: Boolean
        if (uri.getQueryParameter("type") != null) {
            selectVideoType = uri.getQueryParameter("type")!!.toIntOrNull()
            if (selectVideoType == null || selectVideoType == 0) {
                maxSelectNum = 9
                isAllowCameraRoll = CameraModeUtils.isEnabled(CameraConfig.CAMERA_USE_MODE.PAI)
            } else {
                maxSelectNum = BaseSettingUtils.getInstance().getMaxImageCount()
                isAllowCameraRoll = CameraModeUtils.isEnabled(CameraConfig.CAMERA_USE_MODE.FORUM)
            }
        } else {
            isAllowCameraRoll = CameraModeUtils.isEnabled(CameraConfig.CAMERA_USE_MODE.PAI)
        }

        // setHideAlbum takes the inverse of album, so album=true shows the album. The camera mode
        // is -1 when the chosen camera mode is enabled and 0 otherwise.
        PictureSelector.getInstance()
            .setCameraMode(if (isAllowCameraRoll) -1 else 0)
            .setMaxSelectNum(maxSelectNum)
            .setHideAlbum(!isTakePhotoSelectAlbum)
            .setPhotoFirst(showTakePhoto)
            .setTextColor(QfConstant.Picture.TextColor.DEFAULT)
            .setThemeColor(QfConstant.Picture.ThemeColor.DEFAULT)
            .setSelectStyle(QfConstant.Picture.SelectStyle.DEFAULT)
            .setVideoOnly(false)
            .start { result ->
                onPicturesSelected(uri, context, result)
            }

        return null
    }

    /**
     * Passes the selector result unchanged to navToPublish.
     */
    private fun onPicturesSelected(uri: Uri, context: Context, result: List<FileEntity>) {
        navToPublish(result, uri, context)
    }

    /**
     * type is read from the URI again because the selection arrives later, in a callback. An
     * absent or non-numeric type opens the Pai editor with the files only. Type 0 adds the link's
     * content. Any other number goes to forum publishing: forum publish mode 1 uses
     * NewForumPublish2Activity, and any other mode uses navToForumPublish.
     */
    fun navToPublish(result: List<FileEntity>, uri: Uri, context: Context) {
        var selectVideoType: Int? = null
        if (uri.getQueryParameter("type") != null) {
            selectVideoType = uri.getQueryParameter("type")!!.toIntOrNull()
        }
        if (selectVideoType == null) {
            val intent = Intent(context, PaiPublishActivity::class.java)
            intent.putExtra("BEFORESELECTLIST", result as Serializable)
            context.startActivity(intent)
        } else if (selectVideoType == 0) {
            val intent = Intent(context, PaiPublishActivity::class.java)
            intent.putExtra("BEFORESELECTLIST", result as Serializable)
            val content = AgreementUtils.getContent(uri)
            intent.putExtra("content", content)
            context.startActivity(intent)
        } else {
            if (BaseSettingUtils.getInstance().getForumPublishMode() == 1) {
                // fid starts as the configured default fid, and a non-empty fid query value
                // replaces it. Both are converted to integers.
                var fid: Int = Integer.valueOf(BaseSettingUtils.getInstance().getDefaultFid())
                if (!StringUtils.isEmpty(uri.getQueryParameter("fid"))) {
                    fid =  uri.getQueryParameter("fid")!!.toInt()
                }
                NewForumPublish2Activity.navToActivityWithFidFromAlbum(context, fid, result)
            } else {
                navToForumPublish(result, uri, context)
            }
        }
    }

    /**
     * Both branches open ForumPublishActivity with the selected files under beforeselectlist. fid
     * is the link's fid string when present and the default fid otherwise. The face-auth limit is
     * checked before each launch and stops it when limited.
     */
    fun navToForumPublish(result: List<FileEntity>, uri: Uri, context: Context) {
        if (!StringUtils.isEmpty(uri.getQueryParameter("fid"))) {
            if(FaceAuthLimitUtil.isLimited(0)) return
            val intent = Intent(context, ForumPublishActivity::class.java)
            intent.putExtra("beforeselectlist", result as Serializable)
            intent.putExtra("fid", uri.getQueryParameter("fid"))
            context.startActivity(intent)
        } else {
            if(FaceAuthLimitUtil.isLimited(0)) return
            val intent = Intent(context, ForumPublishActivity::class.java)
            intent.putExtra("beforeselectlist", result as Serializable)
            intent.putExtra("fid", BaseSettingUtils.getInstance().getDefaultFid())
            context.startActivity(intent)
        }
    }
}
