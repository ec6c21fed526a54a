package com.bririren.app.posn.pm;

public class ShelfPM {
}
