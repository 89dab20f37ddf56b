/*
 * Keeps a list of the live activities so that exit() can close the whole app at once. onCreate
 * stores the singleton and registers this object for activity lifecycle callbacks.
 * onActivityCreated adds each new activity and onActivityDestroyed removes it, so the list holds
 * what has been created and not yet destroyed.
 */
package com.amap.navi.demo;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * The application: keeps the open activities so that exit() can finish them all.
 */
public class MainApplication extends Application implements Application.ActivityLifecycleCallbacks
{
	/**
	 * Set in onCreate, so getInstance returns null until the Application has been created.
	 */
	private static MainApplication instance;
	private List<Activity> activities = new ArrayList<Activity>();

	public static MainApplication getInstance()
	{
		return instance;
	}

	@Override
	public void onCreate()
	{
		super.onCreate();
		instance = this;
		registerActivityLifecycleCallbacks(this);
	}

	public void exit()
	{
		// Loops over a copy, so removals made by onActivityDestroyed cannot change the list being
		// iterated.
		for (Activity activity : new ArrayList<Activity>(activities))
		{
			activity.finish();
		}
	}

	@Override
	public void onActivityCreated(Activity activity, Bundle savedInstanceState)
	{
		activities.add(activity);
	}

	@Override
	public void onActivityDestroyed(Activity activity)
	{
		activities.remove(activity);
	}

	@Override
	public void onActivityStarted(Activity activity)
	{
	}

	@Override
	public void onActivityResumed(Activity activity)
	{
	}

	@Override
	public void onActivityPaused(Activity activity)
	{
	}

	@Override
	public void onActivityStopped(Activity activity)
	{
	}

	@Override
	public void onActivitySaveInstanceState(Activity activity, Bundle outState)
	{
	}
}
