/*
 * Stand-in for Baidu's statistics SDK, which no registry here serves: when logs are sent.
 */
package com.baidu.mobstat;

public enum SendStrategyEnum {
	/**
	 * This stub has only APP_START, while Baidu's enum also offers ONCE_A_DAY and
	 * SET_TIME_INTERVAL.
	 */
	APP_START
}
