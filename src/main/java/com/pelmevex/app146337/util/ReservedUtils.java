/*
 * Declares an empty final class with no members or behavior.
 */
package com.pelmevex.app146337.util;

public final class ReservedUtils {
}
