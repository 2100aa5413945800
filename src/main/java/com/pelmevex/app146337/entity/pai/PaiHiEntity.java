package com.pelmevex.app146337.entity.pai;

public class PaiHiEntity {
    public static class PaiHiData {
    }
}
