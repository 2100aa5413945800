// Stand-in for the picture editor's view SDK (the editing engine the app carries as editpic.core): the mosaic brush styles.
package com.pelmevex.app146337.activity.photo.editpic.core;

public enum MskStyleMode {
    /** Square blocks. */
    COMMONMSK,
    /** A blurred copy of the picture. */
    BLUR
}
