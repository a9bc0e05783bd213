/*
 * Event with no fields and an empty constructor, so only its type tells it apart.
 */
package com.telnotix.phone.flutter.bean.eventbus;

public class EventStatus {
    public EventStatus() {
    }
}
