/*
 * Maps one nearby-item record that is fetched by id through a Bmob object query. Details_Activity
 * copies its name, intro, yard and type strings, its picture as a URL, and its Details_Id into a
 * list row.
 */
package com.example.bmobandll;

import cn.bmob.v3.BmobObject;
import cn.bmob.v3.datatype.BmobFile;

public class List_Small extends BmobObject {
	private  String name_tag;
	private String intro_tag;
	/**
	 * May be unset. The activity calls getUrl() on it when it is set.
	 */
	private BmobFile pic_tag; //BmobFile类型，根据class里面的column设定
	private String type_tag;
	private String yard_tag;
	/**
	 * The id of the detail record to open when this item's row is tapped; if it is null, a tap
	 * only shows a toast.
	 */
	private String Details_Id;
	public String getDetails_Id() {
		return Details_Id;
	}
	public void setDetails_Id(String details_Id) {
		Details_Id = details_Id;
	}
	public String getName_tag() {
		return name_tag;
	}
	public void setName_tag(String name_tag) {
		this.name_tag = name_tag;
	}
	public String getIntro_tag() {
		return intro_tag;
	}
	public void setIntro_tag(String intro_tag) {
		this.intro_tag = intro_tag;
	}
	public BmobFile getPic_tag() {
		return pic_tag;
	}
	public void setPic_tag(BmobFile pic_tag) {
		this.pic_tag = pic_tag;
	}
	public String getType_tag() {
		return type_tag;
	}
	public void setType_tag(String type_tag) {
		this.type_tag = type_tag;
	}
	public String getYard_tag() {
		return yard_tag;
	}
	public void setYard_tag(String yard_tag) {
		this.yard_tag = yard_tag;
	}
}
