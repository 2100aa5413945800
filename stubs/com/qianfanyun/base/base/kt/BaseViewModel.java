// Stand-in for the maker's com.qianfanyun.base.base.kt.BaseViewModel (the view model of a binding screen).
package com.qianfanyun.base.base.kt;

import androidx.lifecycle.ViewModel;

public class BaseViewModel extends ViewModel {
}
