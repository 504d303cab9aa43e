/*
 * Holds one mutable string value that starts out empty.
 */
package com.obraren.game.commongamenew.data

class ABResultBean {
    var value = ""
}
