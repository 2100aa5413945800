package com.pelmevex.app146337.wedgit;

import android.view.GestureDetector;

/** A gesture listener whose callbacks do nothing until overridden. */
public class SimpleGestureListener extends GestureDetector.SimpleOnGestureListener {
}
