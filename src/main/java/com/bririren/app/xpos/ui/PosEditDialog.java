package com.bririren.app.xpos.ui;

public class PosEditDialog {
}
