package com.bririren.posutl.utility;

public class PosCollectUtility {
}
