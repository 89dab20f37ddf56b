/*
 * Plain display holder for one message-board row built from a Chatting.
 */
package com.example.setting;

public class Chatting_Beans {
    public String chatting_left;
    public String chatting_right_time;
    public String chatting_left_time;
    public String chatttng_right;
    public String chatting_lou;

}
