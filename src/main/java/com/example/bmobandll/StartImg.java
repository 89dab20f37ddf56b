package com.example.bmobandll;

/**
 * Data holder for the splash image record. start_img is the image address StartActivity shows.
 */
public class StartImg {
	public String start_img;
}
