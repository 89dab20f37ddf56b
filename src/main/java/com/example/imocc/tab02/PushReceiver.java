/*
 * Turns an incoming push-message broadcast into a status-bar notification. The message string is
 * parsed as JSON for a title, an intro, a target page name and a target id; the page name picks
 * which activity the notification opens, and the id is passed to that activity as an extra.
 * Broadcasts with any other action post nothing.
 */
package com.example.imocc.tab02;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.bmob.push.PushConstants;

import com.example.bmobandll.Details_Activity;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class PushReceiver extends BroadcastReceiver {
	
	private Context context;
	Intent intents;
	@SuppressWarnings("deprecation")
	@Override
	public void onReceive(Context context, Intent intent) {
		this.context=context;
		String titleString="";
		String introString="";
		String toSting="";
		String to_IdString="";
		if (intent.getAction().equals(PushConstants.ACTION_MESSAGE)) {
			String msg=intent.getStringExtra(PushConstants.EXTRA_PUSH_MESSAGE_STRING);
			JSONTokener jsonToken =new JSONTokener(msg);
			JSONObject object;
			try {
				// getString throws on a missing key, so fields read before it keep their values
				// and later fields stay empty; a message with no To key still posts a notification
				// that opens nothing.
				object = (JSONObject)jsonToken.nextValue();
				titleString=object.getString("Title");
				introString=object.getString("Intro");
				toSting=object.getString("To");
				to_IdString=object.getString("To_Id");
			} catch (JSONException e) {
				e.printStackTrace();
			}
			NotificationManager manager =(NotificationManager)
					context.getSystemService(Context.NOTIFICATION_SERVICE);
			final Notification notification =new Notification(R.drawable.ic_launcher, "校园社区",System.currentTimeMillis());
			//判断跳转界面
			if (toSting.equals("Details_Activity")) {
				intents = new Intent(context, Details_Activity.class);
				intents.putExtra("Details_Id",to_IdString);
			}else if (toSting.equals("Beauty_Activity")) {
				intents = new Intent(context, ceshi.class);
				intents.putExtra("beauty_id",to_IdString);
			}
			// FLAG_UPDATE_CURRENT with request code 0 replaces the extras of the existing
			// PendingIntent, so the newest id wins. A message naming no known page opens nothing.
			final PendingIntent contentIntent =intents == null ? null : PendingIntent.getActivity(context, 0, intents, PendingIntent.FLAG_UPDATE_CURRENT);
			notification.defaults |=Notification.DEFAULT_SOUND;
			// This assignment replaces any other flags with auto-cancel alone, so tapping the
			// notification dismisses it.
			notification.flags =Notification.FLAG_AUTO_CANCEL;
			notification.setLatestEventInfo(context, titleString, introString, contentIntent);
			// The launcher icon id also serves as the notification id, so each new push replaces
			// the previous notification instead of adding another.
			manager.notify(R.drawable.ic_launcher, notification);
			
		}
		
	}

}
