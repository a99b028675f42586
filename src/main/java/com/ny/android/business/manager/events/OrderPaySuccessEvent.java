/*
 * Wraps an OrderEntity in a single public field so it can be posted as one event object.
 */
package com.ny.android.business.manager.events;

import com.ny.android.business.order.entity.OrderEntity;

public class OrderPaySuccessEvent {
    public OrderEntity orderEntity;

    public OrderPaySuccessEvent(OrderEntity orderEntity) {
        this.orderEntity = orderEntity;
    }
}
