/*
 * Declares an empty class with no fields or methods, so instances carry no data.
 */
package com.telnotix.amdphone.eventbus;

public class EventStatus {
}
