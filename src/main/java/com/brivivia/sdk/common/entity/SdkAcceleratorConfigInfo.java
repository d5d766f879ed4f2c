/*
 * Declares no fields, only a public no-argument constructor, so every instance is empty.
 */
package com.brivivia.sdk.common.entity;

import com.google.gson.annotations.SerializedName;

/**
 * The speed tool settings kept by SdkSettings.
 */
public class SdkAcceleratorConfigInfo {

    public SdkAcceleratorConfigInfo() {
    }

}
