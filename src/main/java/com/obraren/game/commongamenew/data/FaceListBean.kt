/*
 * Holds an optional mutable list of entries, each with a url and default id.
 */
package com.obraren.game.commongamenew.data

class FaceListBean {
    var list: MutableList<FaceBean>? = null

    class FaceBean {
        var url = ""
        var defaultId = 0
    }
}
