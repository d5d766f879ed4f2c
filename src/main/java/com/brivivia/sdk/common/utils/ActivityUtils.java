package com.brivivia.sdk.common.utils;

public class ActivityUtils {
}
