/*
 * Picks one of three outcomes from a face-authentication status response. Status -1 opens
 * IdentificationInfoActivity, and status 1 shows a confirm dialog on the top activity. Any other
 * status opens VerifiedResultActivity, and so does a null response, data or status. Other return
 * codes, failures and the after hook do nothing.
 */
package app.route

import android.content.Context
import android.content.Intent
import com.pelmevex.app146337.activity.My.identification.IdentificationInfoActivity
import com.pelmevex.app146337.activity.My.identification.VerifiedResultActivity
import com.pelmevex.app146337.wedgit.dialog.ConfirmDialog
import com.wangjing.utilslibrary.ActivityStackUtils
import com.pelmevex.app146337.R
import com.qianfanyun.base.entity.BaseEntity
import com.qianfanyun.base.entity.my.FaceAuthResultEntity
import callback.HttpCallback
import retrofit2.Call

/**
 * desc：人脸识别回调：状态为 -1 时跳转到认证信息页面，
 * 状态为 1 时弹窗提示身份信息已审核通过，其它情况则去人脸验证结果页面
 */
class FaceAuthCallback(val context: Context) : HttpCallback<BaseEntity<FaceAuthResultEntity>>() {
    override fun onSuc(response: BaseEntity<FaceAuthResultEntity>?) {
        // A null response, data or status fails both tests and ends up at VerifiedResultActivity.
        if (response?.data?.status != null && response.data?.status == -1) {
            context.startActivity(Intent(context, IdentificationInfoActivity::class.java))
            return
        }
        if (response?.data?.status != null && response.data?.status == 1) {
            // The dialog is built on the top activity, not on context, and its only button just
            // dismisses it.
            val confirmDialog = ConfirmDialog.create(ActivityStackUtils.getTopActivity())
            confirmDialog.setTitleText("提醒").setContentText("您的身份信息已在当地相关网站提交，并审核通过。文明上网，遵守网络道德规范。").setConfirmText("好的").setConfirmTextColor(context.resources.getColor(R.color.color_4B8DFF)).setOnConfirmClickListener {
                confirmDialog.dismiss()
            }
            confirmDialog.show()
            return
        }
        context.startActivity(Intent(context, VerifiedResultActivity::class.java))
    }

    /**
     * Other return codes and request failures are ignored, so the user sees nothing in those
     * cases.
     */
    override fun onOtherRet(response: BaseEntity<FaceAuthResultEntity>?, ret: Int) {

    }

    override fun onFail(
        call: Call<BaseEntity<FaceAuthResultEntity>>?,
        t: Throwable?,
        httpCode: Int
    ) {

    }

    override fun onAfter() {

    }
}
