package com.pelmevex.app146337.activity.photo;

/**
 * The router map's other name (QfRouterClass.PhotoSeeAndSaveActivity) for the picture viewer,
 * PhotoSeeAndSaveChatActivity: the same photo_list and position.
 */
public class PhotoSeeAndSaveActivity extends PhotoSeeAndSaveChatActivity {
}
