package com.example.bmobandll;

/**
 * One row of Details_Adapter: rows 0 to 2 read the Detail_* and navigation fields, nearby items
 * the *_tag fields and Details_Id.
 */
public class NewsBean {
	public String Detail_name;
	public String Detail_intro;
	public String Detail_address;
	public String Detail_know;
	public String Detail_know_content;
	public String Detail_arround;
	public String model;			//进入高德界面的模块
	public String building_name;	//目的地名
	public String longgitude;		//经度
	public String latitude;			//纬度
	public String name_tag;
	public String intro_tag;
	public String type_tag;
	public String pic_tag;			//图片地址
	public String Yard_Tag_String;	//东院 or 西院
	public String Details_Id;		//点击时跳转的Details_Id
}
