package com.example.bmobandll;

import cn.bmob.v3.datatype.BmobFile;

/**
 * Data holder for the Teach section of the school tab.
 */
public class Teaching {
	public String Teach_Title,Teach_Intro,Teach_Details;
	public BmobFile Teach_Pic;
	public String getTeach_Title() {
		return Teach_Title;
	}
	public String getTeach_Intro() {
		return Teach_Intro;
	}
	public String getTeach_Details() {
		return Teach_Details;
	}
	public BmobFile getTeach_Pic() {
		return Teach_Pic;
	}
	
}
