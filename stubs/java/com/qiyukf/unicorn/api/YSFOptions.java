// Stand-in for the QiYu customer-service SDK: no service desk on this machine, so opening the chat opens nothing.
package com.qiyukf.unicorn.api;

/** The SDK's options. */
public class YSFOptions {

    public UICustomization uiCustomization = new UICustomization();
}
