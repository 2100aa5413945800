/*
 * Shows one page of diagnostic label/value rows, chosen by the integer "type" extra that
 * DebugInfoActivity passes in. init sets up a vertical RecyclerView backed by
 * DebugDetailInfoAdapter. For types 1 to 3 it fills the shared list with DebugBean rows at once
 * and then hands the list to the adapter. For type 4 the list is still empty at that point; the
 * permission callback later appends either the location result or a denial row and calls setData
 * again with the same list. Any other type leaves the title unchanged and the list empty.
 */
package com.pelmevex.app146337.activity

import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.pelmevex.app146337.MyApplication
import com.pelmevex.app146337.R
import com.pelmevex.app146337.activity.adapter.DebugDetailInfoAdapter
import com.pelmevex.app146337.databinding.ActivityDebuginfoDetailBinding
import com.pelmevex.app146337.entity.DebugBean
import com.pelmevex.app146337.util.ChannelUtils
import com.pelmevex.app146337.util.PermissionUtils
import com.qianfanyun.base.base.BaseActivity
import com.qianfanyun.base.entity.LocationResultEntity
import com.qianfanyun.base.map.LocationListener
import com.qianfanyun.base.util.DeviceInfoUtils
import com.qianfanyun.base.util.UmengUtils
import com.wangjing.utilslibrary.DensityUtil
import com.wangjing.utilslibrary.NotificationUtils
import com.wangjing.utilslibrary.ResourceConfigUtils

import location.LocationProvider

import com.pelmevex.app146337.base.retrofit.HostManager

import com.qianfanyun.base.util.DeviceUtils

import kotlin.properties.Delegates

class DebugDetailInfoActivity : BaseActivity() {

    var infoAdapter: DebugDetailInfoAdapter? = null
    /**
     * Assigned from the intent at the start of the type dispatch in init; Delegates.notNull makes
     * any earlier read throw.
     */
    var type: Int by Delegates.notNull()     //1:基础信息   2：设备信息    3：推送信息  4：baidu定位
    /**
     * One row list shared by the synchronous branches and the location callbacks. Rows are only
     * appended, never cleared, and the same instance is passed to setData each time.
     */
    var list = mutableListOf<DebugBean>()

    // Inflating the binding on first access also sets it as the content view
    private val binding by lazy {
        val viewBinding = ActivityDebuginfoDetailBinding.inflate(layoutInflater)
        initExtraViews()
        setContentView(viewBinding.root)
        viewBinding
    }

    override fun init(savedInstanceState: Bundle?) {
        setSlideBack()
        binding.toolbar.setContentInsetsAbsolute(0,0)
        val linearLayoutManager = LinearLayoutManager(this)
        linearLayoutManager.orientation = LinearLayoutManager.VERTICAL
        binding.recyclerView.layoutManager = linearLayoutManager
        infoAdapter = DebugDetailInfoAdapter(this)
        binding.recyclerView.adapter = infoAdapter
        // Falls back to 1, the basic info page, when the extra is missing.
        type = intent.getIntExtra("type", 1)
        when(type){
            1 -> {  //基础信息
                binding.tvTitle.text = "基础信息"
                list.add(DebugBean("内部版本号:", ResourceConfigUtils.getString(R.string.inner_version)))
                list.add(DebugBean("外部版本号:", ResourceConfigUtils.getString(R.string.versionName)))
                list.add(DebugBean("渠道号:", ChannelUtils.getChannel()))
                list.add(DebugBean("当前host地址:", HostManager.HOST))
                list.add(DebugBean("当前聊天服务:","千信"))
                //穿山甲集成
                resources.getInteger(R.integer.cloud_content_open).let {
                    val cloud = when (it) {
                        0 -> {
                            "无"
                        }
                        1 -> {
                            "云小说"
                        }
                        2 -> {
                            "云视频-云内容"
                        }
                        else -> {
                            "All"
                        }
                    }
                    list.add(DebugBean("当前穿山甲集成:", cloud))
                }

            }
            2 -> {  //设备信息
                binding.tvTitle.text = "设备信息"
                list.add(DebugBean("安卓版本:", Build.VERSION.SDK_INT.toString()))
                list.add(DebugBean("操作系统:", DeviceInfoUtils.getOsName()))
                list.add(DebugBean("手机厂商名称:", DeviceInfoUtils.getManufacturer()))
                list.add(DebugBean("是否支持64位：", DensityUtil.is64Bit().toString()))
                list.add(DebugBean("设备号：", DeviceUtils.INSTANCE.getDeviceId()))
                list.add(DebugBean("UMID：", UmengUtils.getUmid()))
            }
            3 -> {  //推送信息
                binding.tvTitle.text = "友盟信息"
                list.add(DebugBean("友盟的DeviceToken:", UmengUtils.getDeviceToken(), true))
                list.add(DebugBean("", "", isCopy = false, canCopyValue = UmengUtils.getDeviceToken()))
                // Push counts as on only if the app-level push status flag is set and system
                // notifications are allowed; if either is false the row reports off.
                val b = MyApplication.pushStatus && NotificationUtils.isNotificationEnabled(mContext)
                var errStr = MyApplication.pushErrStr
                // When system notifications are disabled, that reason is put in front of the
                // stored push error so the row explains both.
                if (!NotificationUtils.isNotificationEnabled(mContext)) {
                    errStr = "手机系统通知权限未开启  " + MyApplication.pushErrStr
                }
                // The concatenation binds only to the else branch: on yields just the on label,
                // while off yields the off label, an arrow and the error text.
                val value = if (b) "开启" else "关闭" + " ==>" + errStr
                list.add(DebugBean("设备推送开启状态:", value))
                // TextUtils.isEmpty treats both a null and an empty token as missing, so either
                // case reports the stored vendor token error instead.
                if (!TextUtils.isEmpty(MyApplication.thirdPushToken)) {  //不为null，且不为空
                    list.add(DebugBean("设备对厂商推送的支持情况:", "支持"))
                    list.add(DebugBean("厂商推送平台的token:", MyApplication.thirdPushToken, true))
                    list.add(DebugBean("", "", isCopy = false, canCopyValue = MyApplication.thirdPushToken))
                } else {
                    // Appending an empty string turns a null error into the text "null" instead of
                    // passing null to the row.
                    list.add(DebugBean("设备对厂商推送的支持情况:", MyApplication.thirdPushTokenErr + ""))
                }
            }
            4 -> {
                //百度定位检测
                requestLocation()
            }
        }
        // For type 4 this publishes an empty list; rows arrive later from the permission and
        // location callbacks.
        infoAdapter?.setData(list)
    }

    private fun requestLocation() {
        // Routes to locateBaidu when location permission is held and to showLocationDenied
        // otherwise. Both set the title themselves because init does not set one for this type.
        PermissionUtils.checkLocationPermission(this, "", object : PermissionUtils.PermissionCallback {
            override fun hasPermission() {
                locateBaidu()
            }

            override fun noPermission() {
                showLocationDenied()
            }

        })
    }

    private fun locateBaidu() {
        binding.tvTitle.text = "百度定位"
        LocationProvider.getInstance().getLocation(mContext, object : LocationListener{

            // Adds a coordinates row and an address row, then refreshes the adapter. Each success
            // call appends two more rows to the shared list.
            override fun locationSuccess(resultEntity: LocationResultEntity?) {
                if (list != null) {
                    list.add(
                        DebugBean(
                            "经纬度:",
                            "经度Longitude=>" + resultEntity?.longitude + "\n" +
                                    "纬度Latitude=>" + resultEntity?.latitude,
                            true
                        )
                    )
                    list.add(
                        DebugBean(
                            "地址Address",
                            "" + resultEntity?.address, true
                        )
                    )
                }
                infoAdapter?.setData(list)
            }

            override fun locationError(errorMessage: String?) {
            }

        },true)
    }

    /**
     * Shows a single message row in place of coordinates when permission is refused.
     */
    private fun showLocationDenied() {
        binding.tvTitle.text = "百度定位"
        list.add(DebugBean("没有定位权限，请先打开定位权限~~", ""))
        infoAdapter?.setData(list)
    }

    override fun setAppTheme() {

    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * Only the back row finishes the activity; clicks on any other view id do nothing.
     */
    fun viewClick(view: View?) {
        when(view?.id){
            R.id.rl_finish_debuginfo_detail -> finish()
        }
    }
}
