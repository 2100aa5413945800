// Stand-in for the maker's com.qianfan.qfim.core.ImAccountVerifier: re-login to the IM server (none here) counts the attempts.
package com.qianfan.qfim.core;

public class ImAccountVerifier {
    public static final ImAccountVerifier INSTANCE = new ImAccountVerifier();
    public int reLoginCount;

    public void reLogin() {
        reLoginCount++;
    }
}
