package com.pelmevex.app146337.activity.photo;

/**
 * The router map's other name (QfRouterClass.SeeSelectedPhotoActivity) for the picture viewer,
 * PhotoSeeAndSaveChatActivity: the same photo_list and position. No first-commit file opens it.
 */
public class SeeSelectedPhotoActivity extends PhotoSeeAndSaveChatActivity {
}
