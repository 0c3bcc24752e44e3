package com.alrorio.arcommon.entity;

/**
 * The server's reply: code 0 is success; otherwise msg may say why.
 */
public class EntityWrapper {

    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
