// Stand-in for the maker's com.wangjing.utilslibrary.DensityUtils: DensityUtil under its older name.
package com.wangjing.utilslibrary;

public class DensityUtils extends DensityUtil {
}
