// Stand-in for the maker's com.qianfanyun.base.business.powerfulsearch.PowerfulSearchUtils: whether the site uses the "powerful search".
package com.qianfanyun.base.business.powerfulsearch;

public class PowerfulSearchUtils {
    public static final PowerfulSearchUtils INSTANCE = new PowerfulSearchUtils();
    private int powerfulSearch;

    public void setPowerfulSearch(int value) {
        powerfulSearch = value;
    }

    public boolean isPowerfulSearch() {
        return powerfulSearch == 1;
    }
}
