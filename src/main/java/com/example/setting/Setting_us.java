/*
 * Holds a single details string with a getter and setter.
 */
package com.example.setting;

public class Setting_us {
    public String Details_us;

    public String getDetails_us() {
        return Details_us;
    }

    public void setDetails_us(String details_us) {
        Details_us = details_us;
    }
}
