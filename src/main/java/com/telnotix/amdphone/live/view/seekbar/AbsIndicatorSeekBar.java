/*
 * Empty marker interface that declares no members at all.
 */
package com.telnotix.amdphone.live.view.seekbar;

public interface AbsIndicatorSeekBar {
}
