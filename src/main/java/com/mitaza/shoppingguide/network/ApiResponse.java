/*
 * Wraps most API answers. Gson fills status and data from the JSON, and a field absent from the
 * answer stays at its default: 0 for status, null for data.
 */
package com.mitaza.shoppingguide.network;

/**
 * The API server's answer: status 0 when it went well, and its data.
 */
public class ApiResponse<T> {
    private int status;
    private T data;

    public int getStatus() {
        return status;
    }

    public T getData() {
        return data;
    }
}
