package com.pelmevex.app146337.entity.home;

/**
 * The dating home's info section (shown after the top modules).
 */
public class ExtItemEntity {
}
