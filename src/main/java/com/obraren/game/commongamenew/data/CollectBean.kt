/*
 * Declares a class with no fields or methods.
 */
package com.obraren.game.commongamenew.data

class CollectBean
