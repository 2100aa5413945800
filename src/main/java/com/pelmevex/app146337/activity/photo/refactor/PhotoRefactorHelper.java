/*
 * A final class with no members, so it adds no behaviour.
 */
package com.pelmevex.app146337.activity.photo.refactor;

public final class PhotoRefactorHelper {
}
