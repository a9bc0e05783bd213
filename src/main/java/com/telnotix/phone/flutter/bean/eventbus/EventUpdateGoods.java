/*
 * Empty event class with no fields or methods; only its type tells it apart.
 */
package com.telnotix.phone.flutter.bean.eventbus;

public class EventUpdateGoods {
}
