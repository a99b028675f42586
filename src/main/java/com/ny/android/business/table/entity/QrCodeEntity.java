/*
 * Generic pair of a type string and a payload of type T.
 */
package com.ny.android.business.table.entity;

public class QrCodeEntity<T> {

    public String type;
    public T param;
}
