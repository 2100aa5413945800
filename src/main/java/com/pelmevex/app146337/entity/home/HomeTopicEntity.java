package com.pelmevex.app146337.entity.home;

/** The topic column's page in its older form; a cache entry of this kind is dropped on reading. */
public class HomeTopicEntity {
    public static class DataEntity {
    }
}
