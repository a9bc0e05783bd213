package com.telnotix.amdphone.live.view.seekbar;

/**
 * Tick shape codes; NONE is 0, so a default int field selects no ticks.
 */
public interface TickType {

	/**
	 * tick type
	 */
	int NONE = 0;
	int REC = 1;// rectangle
	int OVAL = 2;// oval
}
