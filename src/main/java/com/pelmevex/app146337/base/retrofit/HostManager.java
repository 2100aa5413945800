/*
 * Holds the base host address for the network layer, set once when the class loads. Only one
 * package name reads a saved override from preferences; any other always uses the host resource.
 */
package com.pelmevex.app146337.base.retrofit;

import com.pelmevex.app146337.R;
import com.wangjing.utilslibrary.ResourceConfigUtils;

import prefs.PreferenceManager;

public class HostManager {

  public static  String HOST;
  static {
    HOST= initHost();
  }

  /**
   * 初始化Host地址
   * */
  private static String initHost(){
    if(ResourceConfigUtils.getString(R.string.package_name).equals("com.qianfanyidong.forum")){
      return PreferenceManager.getInstance().getString("local_host",ResourceConfigUtils.getString(R.string.host));
    }else{
      return ResourceConfigUtils.getString(R.string.host);
    }
  }

  /**
   * 切换Host并保存到本地
   * */
  public static void updateHost(String host){
    HOST=host;
    // Saved under local_host, which initHost reads at next load only when the package-name check
    // passes.
    PreferenceManager.getInstance().putString("local_host",host);
  }
}
