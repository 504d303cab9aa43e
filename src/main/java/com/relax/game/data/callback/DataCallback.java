/*
 * Single-method callback through which network requests hand back their JSON answer.
 */
package com.relax.game.data.callback;

import org.json.JSONObject;

public interface DataCallback {
    void callback(JSONObject jsonObject);
}
