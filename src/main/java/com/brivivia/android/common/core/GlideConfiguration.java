package com.brivivia.android.common.core;

import image.BaseGlideModule;

/**
 * Glide配置
 */
public class GlideConfiguration extends BaseGlideModule {
}
