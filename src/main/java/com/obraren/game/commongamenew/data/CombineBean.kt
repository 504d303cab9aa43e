/*
 * Mutable holders: a queue time, id and url, plus Work, whose isLocked is true when wordsStatus is
 * 2.
 */
package com.obraren.game.commongamenew.data

class CombineBean {
    var queueTime = 0
    var id = ""
    var url = ""

    class Work {
        var wordsStatus = 0
        var coverImageUrl = ""
        var fusedUrl = ""
        var apiType = 0

        fun isLocked() = wordsStatus == 2
    }
}
