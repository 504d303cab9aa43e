/*
 * Assigns each install to group "a" or "b" at random on the first call and stores the choice in
 * SharedPreferences, so later calls return the same group.
 */
package com.obraren.game.commongamenew.camera.config

import com.blankj.utilcode.util.SPUtils

object UserConfig {
    private const val KEY_NEW_USER_GROUP = "new_user_group"

    fun getNewUserGroup(): String {
        val sp = SPUtils.getInstance()
        return sp.getString(KEY_NEW_USER_GROUP, null) ?: listOf("a", "b").random().also { sp.put(KEY_NEW_USER_GROUP, it) }
    }
}
