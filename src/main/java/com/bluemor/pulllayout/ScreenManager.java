package com.bluemor.pulllayout;

/**
 * Only named as a field type in xuexiaoFragment; nothing is called on it.
 */
public class ScreenManager {
}
