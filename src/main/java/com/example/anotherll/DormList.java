/*
 * Holds one row of the dormitory data as Dorm queries it through Bmob: a section title and intro,
 * a main image, and a left and a right entry, each with an image file, title, intro and details
 * id. Dorm reads it only through the getters and turns the files into url strings.
 */
package com.example.anotherll;

import cn.bmob.v3.datatype.BmobFile;

public class DormList {
    public String Dorm_Title;//宿舍区的板块名称
    public String Dorm_Intro;//第一个板块的信息
    /**
     * Any of the three files may be null; Dorm then leaves the matching url in NewsBeanLL null
     * rather than building one.
     */
    public BmobFile Dorm_Main;//主图片
    public BmobFile Dorm_Left;//宿舍区左板块的图片
    public String Dorm_Left_Title;//宿舍区左板块的标题
    public String Dorm_Left_Intro;//宿舍区左板块的简介
    /**
     * Passed unchanged through left_Details to NewsAdapter, which sends it to onLoad on a left
     * image click; Dorm then puts it in the Details_Id extra.
     */
    public String Dorm_Left_Details;//宿舍区左板块的详情id

    public BmobFile Dorm_Right;//宿舍区右板块的图片
    public String Drom_Right_Title;//宿舍区右板块的标题
    public String Dorm_Right_Intro;//宿舍区右板块的简介
    public String Dorm_Right_Details;//宿舍区右板块的详情id

    /**
     * The getter and field keep the Drom spelling, and Dorm calls getDrom_Right_Title to fill
     * right_title, so a rename must cover that call too.
     */
    public String getDrom_Right_Title() {
        return Drom_Right_Title;
    }

    public void setDrom_Right_Title(String drom_Right_Title) {
        Drom_Right_Title = drom_Right_Title;
    }

    public String getDorm_Title() {
        return Dorm_Title;
    }

    public void setDorm_Title(String dorm_Title) {
        Dorm_Title = dorm_Title;
    }

    public String getDorm_Intro() {
        return Dorm_Intro;
    }

    public void setDorm_Intro(String dorm_Intro) {
        Dorm_Intro = dorm_Intro;
    }

    public BmobFile getDorm_Main() {
        return Dorm_Main;
    }

    public void setDorm_Main(BmobFile dorm_Main) {
        Dorm_Main = dorm_Main;
    }

    public BmobFile getDorm_Left() {
        return Dorm_Left;
    }

    public void setDorm_Left(BmobFile dorm_Left) {
        Dorm_Left = dorm_Left;
    }

    public String getDorm_Left_Title() {
        return Dorm_Left_Title;
    }

    public void setDorm_Left_Title(String dorm_Left_Title) {
        Dorm_Left_Title = dorm_Left_Title;
    }

    public String getDorm_Left_Intro() {
        return Dorm_Left_Intro;
    }

    public void setDorm_Left_Intro(String dorm_Left_Intro) {
        Dorm_Left_Intro = dorm_Left_Intro;
    }

    public String getDorm_Left_Details() {
        return Dorm_Left_Details;
    }

    public void setDorm_Left_Details(String dorm_Left_Details) {
        Dorm_Left_Details = dorm_Left_Details;
    }

    public BmobFile getDorm_Right() {
        return Dorm_Right;
    }

    public void setDorm_Right(BmobFile dorm_Right) {
        Dorm_Right = dorm_Right;
    }

    public String getDorm_Right_Intro() {
        return Dorm_Right_Intro;
    }

    public void setDorm_Right_Intro(String dorm_Right_Intro) {
        Dorm_Right_Intro = dorm_Right_Intro;
    }

    public String getDorm_Right_Details() {
        return Dorm_Right_Details;
    }

    public void setDorm_Right_Details(String dorm_Right_Details) {
        Dorm_Right_Details = dorm_Right_Details;
    }
}
