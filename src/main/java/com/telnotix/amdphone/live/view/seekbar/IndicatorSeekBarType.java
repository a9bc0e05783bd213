/*
 * Integer codes for five seek bar layouts, numbered 0 to 4 without gaps.
 */
package com.telnotix.amdphone.live.view.seekbar;

public interface IndicatorSeekBarType {

	int CONTINUOUS = 0;//continuous

	int CONTINUOUS_TEXTS_ENDS = 1; //continuous_texts_ends

	int DISCRETE_TICKS = 2; //discrete_ticks

	int DISCRETE_TICKS_TEXTS = 3;//ticks_texts

	int DISCRETE_TICKS_TEXTS_ENDS = 4; //ticks_texts_ends

}
