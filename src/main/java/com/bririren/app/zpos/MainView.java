package com.bririren.app.zpos;

public class MainView {
}
