/*
 * Process-wide mutable interval settings that start at zero; GameApplication treats a zero or
 * negative mHotLaunchSecond as off.
 */
package com.obraren.game.base.consts

object GlobalConfig {
    var mFlowInterval = 0
    var mBannerInterval = 0
    var mLabelInteractionSecond = 0
    var mTabIntervalSecond = 0
    var mHotLaunchSecond = 0
}
