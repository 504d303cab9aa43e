/*
 * Serializable holder for four integer rectangle edges, each defaulting to 0.
 */
package com.obraren.game.commongamenew.camera.data

import java.io.Serializable

class FaceRect(var left: Int = 0, var top: Int = 0, var right: Int = 0, var bottom: Int = 0) : Serializable
