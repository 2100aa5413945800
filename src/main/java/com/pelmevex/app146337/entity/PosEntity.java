/*
 * Empty class with no fields or methods.
 */
package com.pelmevex.app146337.entity;

public class PosEntity {
}
