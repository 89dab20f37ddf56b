/*
 * Plain data holder for one list row, shared by the dormitory and teaching screens: Dorm fills the
 * dorm_ fields and the left_ and right_ fields, while Teach fills the Teach_ fields. Any field
 * these screens don't set stays null, or 0 for Yard. It has no methods, so screens and adapters
 * read and write its public fields directly.
 */
package com.example.anotherll;

public class NewsBeanLL {
    public String daohangName;
    public String jingdu;    //经度
    public String weidu;     //纬度
    public String title;   //标题
    public String title_intro;     //板块一的简介
    public String Beauty_pic;        //小图标
    public String Detail_address;    //详细地址
    public String dorm_title;        //宿舍区的名称
    public String dorm_intro;        //宿舍区的简介
    public String dorm_main;        //宿舍区的主图地址
    public String dorm_left;        //宿舍区左部图片地址
    public String dorm_right;       //宿舍区右部图片地址
    public String left_title;
    public String left_intro;
    /**
     * Details id copied from the data row; NewsAdapter sends it to onLoad on a left image click,
     * and right_Details likewise for the right image.
     */
    public String left_Details;
    public String right_title;
    public String right_intro;
    public String right_Details;
    public String Teach_title;        //教学标题
    public String Teach_intro;        //教学简介
    public String Teach_left;         //教学左部图片地址
    public String Teach_left_title;
    public String Teach_left_intro;
    public String Teach_left_Details;
    public String Teach_right;         //教学右部图片地址
    public String Teach_right_title;
    public String Teach_right_intro;
    public String Teach_right_Details;
    public String Detail_name;
    public String Detail_intro;
    public String Detail_arround;
    public String Arround1_pic;
    public String Arround2_pic;
    public String Arround3_pic;
    public String Arround1_title;
    public String Arround2_title;
    public String Arround3_title;
    public String Arround1_intro;
    public String Arround2_intro;
    public String Arround3_intro;
    public String Detail_know;
    public String Detail_know_content;
    public String beauty_content;
    public String beauty_title;
    public String beauty_Detais;
    public String beauty_title_intro;
    public int Yard;
    public String layout_header_image;
}
