/*
 * Starts a post from the "paipublish" link. createIntent runs its checks in order: login, phone
 * binding, then the face-auth limit. It then opens the text-only editor, or launches the picture
 * selector, whose callback opens the editor with the chosen files. Null is returned on every path,
 * and all navigation starts here or in the selector callback.
 */
package app.route

import account.UserManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.pelmevex.app146337.activity.Pai.PaiPublishActivity
import com.pelmevex.app146337.util.AgreementUtils
import com.qianfanyun.base.QfConstant
import com.qianfanyun.base.business.photo.CameraConfig
import com.qianfanyun.base.business.photo.PictureSelector
import com.qianfanyun.base.entity.photo.FileEntity
import com.qianfanyun.base.util.BindPhoneUtils
import com.qianfanyun.base.util.CameraModeUtils
import com.qianfanyun.base.util.FaceAuthLimitUtil
import com.wangjing.utilslibrary.ActivityStackUtils
import java.io.Serializable
import route.LinkHandler

class PaiPublishRouteHandler : LinkHandler() {
    override fun matches(context: Context, host: String): Boolean {
        return host == "paipublish"
    }

    override fun createIntent(context: Context, url: String, bundle: Bundle?): Intent? {
        val uri = Uri.parse(url)
        if (!UserManager.getInstance().isLogin()) {
            AgreementUtils.goToLogin(context)
            return null
        }
        // Each failed check ends the route without opening anything.
        if(!BindPhoneUtils.checkBindPhone(context, 2)){
            return null
        }
        if(FaceAuthLimitUtil.isLimited(2)) return null
        // Nothing opens when no activity is on top of the stack.
        if (ActivityStackUtils.getTopActivity() != null) {
            // When the link carries is_text_only=true, the editor opens in long-press text mode
            // with the link's content and skips picture selection.
            if(uri.isHierarchical && uri.getBooleanQueryParameter("is_text_only", false)){
                val intent = Intent(context, PaiPublishActivity::class.java)
                intent.putExtra("long_click_publish_text", true)
                intent.putExtra("content", AgreementUtils.getContent(uri))
                context.startActivity(intent)
                return null
            }
            // show_take_photo defaults to true when absent. The camera mode is -1 when the PAI
            // camera mode is enabled and 0 otherwise, and up to 9 files may be picked, not limited
            // to video.
            val showTakePhoto = uri.getBooleanQueryParameter("show_take_photo", true)
            val isAllowCameraRoll = CameraModeUtils.isEnabled(CameraConfig.CAMERA_USE_MODE.PAI)
            PictureSelector.getInstance()
                .setCameraMode(if (isAllowCameraRoll) -1 else 0)
                .setMaxSelectNum(9)
                .setVideoOnly(false)
                .setTextColor(QfConstant.Picture.TextColor.DEFAULT)
                .setThemeColor(QfConstant.Picture.ThemeColor.DEFAULT)
                .setSelectStyle(QfConstant.Picture.SelectStyle.DEFAULT)
                .setShowTakePhoto(showTakePhoto)
                .start { result ->
                    onPicturesSelected(result, uri, context)
                }
        }

        return null
    }

    /**
     * An empty selection opens nothing. Otherwise the files are passed as a Serializable list
     * together with the content taken from the original link.
     */
    private fun onPicturesSelected(list: List<FileEntity>, uri: Uri, context: Context) {
        if (list.size > 0) {
            val intent = Intent(context, PaiPublishActivity::class.java)
            val content = AgreementUtils.getContent(uri)
            intent.putExtra("content", content)
            intent.putExtra("BEFORESELECTLIST", list as Serializable)
            context.startActivity(intent)
        }
    }
}
