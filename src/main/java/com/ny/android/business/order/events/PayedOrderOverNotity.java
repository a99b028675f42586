/*
 * Carries a single token string, set once through the constructor.
 */
package com.ny.android.business.order.events;

public class PayedOrderOverNotity {

    public String token;

    public PayedOrderOverNotity(String token) {
        this.token = token;
    }
}
