package com.bririren.app.posn.util;

public class StringToIconConverter {
}
