package com.obraren.game.commongamenew;

// Stand-in for the string decoder: decodes nothing, every hidden string stays as given.
public class leiting {
    public static String huren(String s) {
        return s;
    }
}
