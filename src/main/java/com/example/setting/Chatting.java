/*
 * Bmob cloud row for one message-board entry: a left text, a right text, and a YesOrNo flag.
 * ChattingActivity saves new entries with YesOrNo "No" and lists only rows whose flag is "Yes".
 */
package com.example.setting;

import cn.bmob.v3.BmobObject;

public class Chatting extends BmobObject {

    private static final long serialVersionUID = -7076521919335195975L;
    public String Chatting_left;
    public String Chatting_right;
    public String YesOrNo;

    public String getYesOrNo() {
        return YesOrNo;
    }

    public void setYesOrNo(String yesOrNo) {
        YesOrNo = yesOrNo;
    }

    public String getChatting_left() {
        return Chatting_left;
    }

    public void setChatting_left(String chatting_left) {
        Chatting_left = chatting_left;
    }

    public String getChatting_right() {
        return Chatting_right;
    }

    public void setChatting_right(String chatting_right) {
        Chatting_right = chatting_right;
    }
}
