/*
 * Reads and writes app flags, timestamps and file paths in shared preferences through SPUtils,
 * using one key per property or getter and setter pair. Nothing is cached in this object, so each
 * access goes to the preference store.
 */
package com.obraren.game.commongamenew.data

import com.blankj.utilcode.util.SPUtils

object LocalDataManager {
    /**
     * Fetched on each access, so every key here lives in the default SPUtils store.
     */
    private val sp: SPUtils
        get() = SPUtils.getInstance()

    /**
     * A user counts as new until false is written.
     */
    var newUser: Boolean
        get() = sp.getBoolean("new_user", true)
        set(value) = sp.put("new_user", value)

    var labelTime: String?
        get() = sp.getString("label_time", null)
        set(value) = sp.put("label_time", value)

    var tabTime: String?
        get() = sp.getString("tab_time", null)
        set(value) = sp.put("tab_time", value)

    var hotLaunchTime: String?
        get() = sp.getString("hot_launch_time", null)
        set(value) = sp.put("hot_launch_time", value)

    /**
     * getLong with a default of 0 never yields null, so an unset time reads as 0 despite the
     * nullable type.
     */
    val lastClickLabel: Long?
        get() = sp.getLong("last_click_label", 0L)

    fun setLastClickLabel(time: Long) = sp.put("last_click_label", time)

    val lastClickTab: Long?
        get() = sp.getLong("last_click_tab", 0L)

    fun setLastClickTab(time: Long) = sp.put("last_click_tab", time)

    /**
     * Without an explicit default, SPUtils returns false for an unset key.
     */
    val hadWatchedNewUserAd: Boolean
        get() = sp.getBoolean("had_watched_new_user_ad")

    fun setHadWatchedNewUserAd(watched: Boolean) = sp.put("had_watched_new_user_ad", watched)

    var hadClickNewUserGuide: Boolean
        get() = sp.getBoolean("had_click_new_user_guide")
        set(value) = sp.put("had_click_new_user_guide", value)

    fun getNewUserImgPath(): String? = sp.getString("new_user_img_path", null)

    fun getNewUserVideoPath(): String? = sp.getString("new_user_video_path", null)

    fun setNewUserVideoPath(path: String) = sp.put("new_user_video_path", path)

    fun needSlideGuide() = sp.getBoolean("need_slide_guide", true)

    fun setNeedSlideGuide(need: Boolean) = sp.put("need_slide_guide", need)

    /**
     * An unset value reads as an empty string, not null.
     */
    fun getDelayTime(): String? = sp.getString("delay_time", "")

    fun setDelayTime(time: String) = sp.put("delay_time", time)
}
