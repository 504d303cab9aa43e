// Stand-in for BaseRecyclerViewAdapterHelper 3's MultiItemEntity (Kotlin, so that data classes override it with a property).
package com.chad.library.adapter.base.entity

interface MultiItemEntity {
    val itemType: Int
}
