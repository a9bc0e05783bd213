/*
 * Declares an empty class with no fields or methods.
 */
package com.telnotix.amdphone.dialog;

public class DialogComm {
}
