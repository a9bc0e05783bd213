package com.telnotix.amdphone.live.view.seekbar;

/**
 * Indicator shapes as int codes 0 to 3; each value must stay distinct.
 */
public interface IndicatorType {

	/**
	 * indicator type
	 */
	int RECTANGLE = 0;// rectangle
	int RECTANGLE_ROUNDED_CORNER = 1;// rectangle rounded corner
	int CIRCULAR_BUBBLE = 2;// circular bubble
	int CUSTOM = 3;// custom
}
