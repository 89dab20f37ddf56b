/*
 * Holds one record's title, intro, details string and picture file as public fields. Each has a
 * getter and setter that read or write that same field.
 */
package com.example.bmobandll;

import cn.bmob.v3.datatype.BmobFile;

public class Dormitory {
	public String Dorm_Title,Drom_Intro,Dorm_Details;
	public BmobFile Dorm_Pic;
	public String getDrom_Intro() {
		return Drom_Intro;
	}
	public void setDrom_Intro(String drom_Intro) {
		Drom_Intro = drom_Intro;
	}
	public String getDorm_Title() {
		return Dorm_Title;
	}
	public void setDorm_Title(String dorm_Title) {
		Dorm_Title = dorm_Title;
	}
	public String getDorm_Details() {
		return Dorm_Details;
	}
	public void setDorm_Details(String dorm_Details) {
		Dorm_Details = dorm_Details;
	}
	public BmobFile getDorm_Pic() {
		return Dorm_Pic;
	}
	public void setDorm_Pic(BmobFile dorm_Pic) {
		Dorm_Pic = dorm_Pic;
	}
	
}
