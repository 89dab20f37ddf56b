/*
 * Holds one record's title, intro, content, details string and picture file. Each value is a
 * public field and also has a getter and setter that read or write that same field.
 */
package com.example.bmobandll;

import cn.bmob.v3.datatype.BmobFile;

public class Beauty {

	public String Beauty_Title,Beauty_Intro,Beauty_Content,Beauty_Details;
	public BmobFile Beauty_Pic;
	public String getBeauty_Title() {
		return Beauty_Title;
	}
	public void setBeauty_Title(String beauty_Title) {
		Beauty_Title = beauty_Title;
	}
	public String getBeauty_Intro() {
		return Beauty_Intro;
	}
	public void setBeauty_Intro(String beauty_Intro) {
		Beauty_Intro = beauty_Intro;
	}
	public String getBeauty_Content() {
		return Beauty_Content;
	}
	public void setBeauty_Content(String beauty_Content) {
		Beauty_Content = beauty_Content;
	}
	public BmobFile getBeauty_Pic() {
		return Beauty_Pic;
	}
	public void setBeauty_Pic(BmobFile beauty_Pic) {
		Beauty_Pic = beauty_Pic;
	}
	public String getBeauty_Details() {
		return Beauty_Details;
	}
	public void setBeauty_Details(String beauty_Details) {
		Beauty_Details = beauty_Details;
	}

}
