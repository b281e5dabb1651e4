package com.alnelin.common.consts;

public abstract class Const {

    /** the application's database */
    public static final String DB_NAME = "db_mall.db";
}
