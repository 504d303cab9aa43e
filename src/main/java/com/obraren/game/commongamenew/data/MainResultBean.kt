/*
 * Mutable Serializable tree of tab label lists, model items and two integer AB values; each nested
 * class also implements Serializable so the whole tree can be serialized.
 */
package com.obraren.game.commongamenew.data

import com.chad.library.adapter.base.entity.MultiItemEntity
import java.io.Serializable

class MainResultBean : Serializable {
    var tabs: MutableList<MainItem> = mutableListOf()
    var waterfallAbValue = 0
    var bannerAbValue = 0
    var models: MutableList<ModelItem> = mutableListOf()

    class MainItem : Serializable {
        var labels: MutableList<LabelItem> = mutableListOf()
    }

    class LabelItem : Serializable {
        var id = 0
        var label = ""
    }

    class ModelItem : MultiItemEntity, Serializable {
        /**
         * Reported through MultiItemEntity; it stays 1 unless changed before an adapter reads it.
         */
        override var itemType = 1
        var adPos = ""
        var apiType = 0
        var apiModelId = ""
        var name = ""
        var modelType = ""
        var modelUrl = ""
        var coverImageUrl = ""
    }
}
