// Stands in for the Bmob SDK (server replaced by JSON files): initialize only switches the stand-in on.
package cn.bmob.v3;

import android.content.Context;

public class Bmob {

	static boolean initialized;

	public static void initialize(Context context, String appId) {
		initialized = true;
	}
}
