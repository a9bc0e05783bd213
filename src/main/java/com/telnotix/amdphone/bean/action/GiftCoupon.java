/*
 * Declares no fields or methods, so instances carry only Object's behavior.
 */
package com.telnotix.amdphone.bean.action;

public class GiftCoupon {
}
