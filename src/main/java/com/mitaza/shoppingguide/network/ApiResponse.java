package com.mitaza.shoppingguide.network;

/**
 * The API server's answer: status 0 when it went well, and its data.
 */
public class ApiResponse<T> {
    private int status;
    private String msg;
    private T data;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
