/*
 * Pairs a color string with a selection flag, both public and mutable.
 */
package com.telnotix.amdphone.bean;

public class AddCardBackgroundItem {
    public String color;
    public boolean isSelector;
}
