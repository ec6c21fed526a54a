package com.bririren.app.posn.dao;

public class PosTmpMasBeanDAO {
}
