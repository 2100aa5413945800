package com.pelmevex.app146337.activity.My;

import com.pelmevex.app146337.activity.DatingGiftPopularityActivity;

/**
 * Reached through the router map (QfRouterClass.PopularityListActivity): the gift popularity ranking
 * (DatingGiftPopularityActivity, "uid") under this name.
 */
public class PopularityListActivity extends DatingGiftPopularityActivity {
}
