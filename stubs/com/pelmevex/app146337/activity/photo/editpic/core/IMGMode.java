// Stand-in for the picture editor's view SDK (the editing engine the app carries as editpic.core): the editor's modes.
package com.pelmevex.app146337.activity.photo.editpic.core;

public enum IMGMode {
    NONE,
    DOODLE,
    MOSAIC,
    CLIP
}
