/*
 * Holds a token string and a string-to-string map named prefix.
 */
package com.ny.android.business.publics.entity;

import java.util.HashMap;

public class QiniuTokenEntity {

    public String token;
    public HashMap<String,String> prefix;

}
