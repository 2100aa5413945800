/*
 * Declares an empty final class with no fields or methods.
 */
package com.pelmevex.app146337.wedgit;

public final class PlaceholderM {
}
