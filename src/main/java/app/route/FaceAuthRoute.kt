/*
 * Handles the "user_face_authentication" host by starting an asynchronous face-result request and
 * letting FaceAuthCallback open the next screen. createIntent always returns null, so the router
 * itself opens nothing.
 */
package app.route

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.pelmevex.app146337.util.AgreementUtils
import com.qianfanyun.base.apiservice.UserService
import network.ApiClient
import account.UserManager
import route.LinkHandler

/**
 * 人脸识别认证
 */
class FaceAuthRoute : LinkHandler() {
    override fun matches(context: Context, host: String): Boolean {
        return "user_face_authentication" == host
    }

    override fun createIntent(context: Context, url: String, bundle: Bundle?): Intent? {
        // Logged-out users are sent to login before any request is made.
        if (!UserManager.getInstance().isLogin) {

            AgreementUtils.goToLogin(context)
            return null
        }
        ApiClient.getInstance().create(UserService::class.java).faceResult(0).enqueue(FaceAuthCallback(context))
        return null
    }


}
