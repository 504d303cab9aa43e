/*
 * Immutable description of a home tab: its type, its name, and two icon values for the selected
 * and unselected states.
 */
package com.obraren.game.commongamenew.camera.data

class HomeTabBean(val type: Int, val name: String, val iconSelect: Int, val iconUnselect: Int)
