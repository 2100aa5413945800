package com.pelmevex.app146337.util;

/** The SDK callbacks' receiver: ThirdPartySdkInitializer logs under its name. */
public class CallbackReceiver {
}
