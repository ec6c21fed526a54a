package com.bririren.app.posn.view;

public class ShelfletPanel {
}
