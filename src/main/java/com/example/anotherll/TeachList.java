/*
 * Holds one row of the teaching-area data as Teach queries it through Bmob: a section title and
 * intro, plus a left and a right entry, each with an image file, title, intro and details id.
 * Teach reads it only through the getters and turns the two files into url strings.
 */
package com.example.anotherll;

import cn.bmob.v3.datatype.BmobFile;

public class TeachList {
    public String Teach_Title;//教学区的板块名称
    public String Teach_Intro;//第一个板块的信息

    /**
     * May be null; Teach builds the left image url only when a file is present, and does the same
     * for Teach_Right.
     */
    public BmobFile Teach_Left;//教学区左板块的图片
    public String Teach_Left_Title;//教学区左板块的标题
    public String Teach_Left_Intro;//教学区左板块的简介
    /**
     * Teach copies this unchanged into Teach_left_Details of NewsBeanLL, from where a click hands
     * it to onLoad.
     */
    public String Teach_Left_Details;//教学区左板块的详情id

    public BmobFile Teach_Right;//教学区右板块的图片
    public String Teach_Right_Title;//教学区右板块的标题
    public String Teach_Right_Intro;//教学区右板块的简介
    /**
     * Like the left id, copied unchanged into Teach_right_Details and later passed on as the
     * Details_Id extra.
     */
    public String Teach_Right_Details;//教学区右板块的详情id

    public String getTeach_Left_Details() {
        return Teach_Left_Details;
    }

    public void setTeach_Left_Details(String teach_Left_Details) {
        Teach_Left_Details = teach_Left_Details;
    }

    public String getTeach_Right_Details() {
        return Teach_Right_Details;
    }

    public void setTeach_Right_Details(String teach_Right_Details) {
        Teach_Right_Details = teach_Right_Details;
    }

    public String getTeach_Right_Intro() {
        return Teach_Right_Intro;
    }

    public void setTeach_Right_Intro(String teach_Right_Intro) {
        Teach_Right_Intro = teach_Right_Intro;
    }

    public String getTeach_Title() {
        return Teach_Title;
    }

    public void setTeach_Title(String teach_Title) {
        Teach_Title = teach_Title;
    }

    public String getTeach_Intro() {
        return Teach_Intro;
    }

    public void setTeach_Intro(String teach_Intro) {
        Teach_Intro = teach_Intro;
    }

    public BmobFile getTeach_Left() {
        return Teach_Left;
    }

    public void setTeach_Left(BmobFile teach_Left) {
        Teach_Left = teach_Left;
    }

    public String getTeach_Left_Title() {
        return Teach_Left_Title;
    }

    public void setTeach_Left_Title(String teach_Left_Title) {
        Teach_Left_Title = teach_Left_Title;
    }

    public String getTeach_Left_Intro() {
        return Teach_Left_Intro;
    }

    public void setTeach_Left_Intro(String teach_Left_Intro) {
        Teach_Left_Intro = teach_Left_Intro;
    }

    public BmobFile getTeach_Right() {
        return Teach_Right;
    }

    public void setTeach_Right(BmobFile teach_Right) {
        Teach_Right = teach_Right;
    }

    public String getTeach_Right_Title() {
        return Teach_Right_Title;
    }

    public void setTeach_Right_Title(String teach_Right_Title) {
        Teach_Right_Title = teach_Right_Title;
    }
}
