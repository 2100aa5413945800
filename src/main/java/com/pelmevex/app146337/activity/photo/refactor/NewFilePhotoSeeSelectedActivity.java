package com.pelmevex.app146337.activity.photo.refactor;

import com.pelmevex.app146337.activity.photo.PhotoSeeAndSaveChatActivity;

/**
 * The router map's other name (QfRouterClass.NewFilePhotoSeeSelectedActivity) for the picture viewer,
 * PhotoSeeAndSaveChatActivity: the same photo_list and position. No first-commit file opens it.
 */
public class NewFilePhotoSeeSelectedActivity extends PhotoSeeAndSaveChatActivity {
}
