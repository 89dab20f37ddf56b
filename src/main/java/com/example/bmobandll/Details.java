/*
 * Carries one detail record returned by the Bmob object query in Details_Activity, which copies
 * each value into a NewsBean row. It holds the texts for the page header and the first list rows,
 * and the ids of three nearby items that the activity fetches next. It also holds the place name,
 * mode and coordinates that are handed to the navigation screen.
 */
package com.example.bmobandll;

import cn.bmob.v3.datatype.BmobFile;

public class Details {

	/**
	 * May be unset. The activity calls getUrl() on it and prefixes the file host.
	 */
	private BmobFile Details_Pic;  //主图片！
	
	/**
	 * Object ids of List_Small records. Each one is passed to getArroundItem, and the item it
	 * names becomes a list row after the first three.
	 */
	private String Arround_Item_1;
	private String Arround_Item_2;
	private String Arround_Item_3;
	
	private String Details_Name;
	private String Details_Intro;
	private String Details_Adress;
	private String Details_Building_Title;
	private String Details_Building_Content;
	private String Arround_Title;
	
	/**
	 * Model, Building_name, Longitude and Latitude pass unchanged, as strings, into the navigation
	 * intent when the row-0 button is tapped.
	 */
	private String Model;
	private String Building_name;
	/**
	 * Kept as text and never parsed here, so no range or format is checked.
	 */
	private String Longitude;
	private String Latitude;
	
	
	public BmobFile getDetails_Pic() {
		return Details_Pic;
	}
	public void setDetails_Pic(BmobFile details_Pic) {
		Details_Pic = details_Pic;
	}
	public String getArround_Item_1() {
		return Arround_Item_1;
	}
	public void setArround_Item_1(String arround_Item_1) {
		Arround_Item_1 = arround_Item_1;
	}
	public String getArround_Item_2() {
		return Arround_Item_2;
	}
	public void setArround_Item_2(String arround_Item_2) {
		Arround_Item_2 = arround_Item_2;
	}
	public String getArround_Item_3() {
		return Arround_Item_3;
	}
	public void setArround_Item_3(String arround_Item_3) {
		Arround_Item_3 = arround_Item_3;
	}
	public String getDetails_Name() {
		return Details_Name;
	}
	public void setDetails_Name(String details_Name) {
		Details_Name = details_Name;
	}
	public String getDetails_Intro() {
		return Details_Intro;
	}
	public void setDetails_Intro(String details_Intro) {
		Details_Intro = details_Intro;
	}
	public String getDetails_Adress() {
		return Details_Adress;
	}
	public void setDetails_Adress(String details_Adress) {
		Details_Adress = details_Adress;
	}
	public String getDetails_Building_Title() {
		return Details_Building_Title;
	}
	public void setDetails_Building_Title(String details_Building_Title) {
		Details_Building_Title = details_Building_Title;
	}
	public String getDetails_Building_Content() {
		return Details_Building_Content;
	}
	public void setDetails_Building_Content(String details_Building_Content) {
		Details_Building_Content = details_Building_Content;
	}
	public String getArround_Title() {
		return Arround_Title;
	}
	public void setArround_Title(String arround_Title) {
		Arround_Title = arround_Title;
	}
	public String getModel() {
		return Model;
	}
	public void setModel(String model) {
		Model = model;
	}
	public String getBuilding_name() {
		return Building_name;
	}
	public void setBuilding_name(String building_name) {
		Building_name = building_name;
	}
	public String getLongitude() {
		return Longitude;
	}
	public void setlongitude(String longitude) {
		Longitude = longitude;
	}
	public String getLatitude() {
		return Latitude;
	}
	public void setlatitude(String latitude) {
		Latitude = latitude;
	}
	
}
