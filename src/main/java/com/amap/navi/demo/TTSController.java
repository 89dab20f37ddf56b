package com.amap.navi.demo;

import android.content.Context;
import android.speech.tts.TextToSpeech;

import com.amap.api.navi.AMapNaviListener;

/**
 * Speaks what the navigator reports, through Android's TextToSpeech. One instance for the app.
 */
public class TTSController implements AMapNaviListener
{
	private static TTSController ttsManager;
	private Context mContext;
	private TextToSpeech mTts;

	private TTSController(Context context)
	{
		mContext = context.getApplicationContext();
	}

	public static TTSController getInstance(Context context)
	{
		if (ttsManager == null)
		{
			ttsManager = new TTSController(context);
		}
		return ttsManager;
	}

	public void init()
	{
		destroy();
		mTts = new TextToSpeech(mContext, null);
	}

	// stopSpeaking() and destroy() also run for a screen that never called init()
	public void stopSpeaking()
	{
		if (mTts != null)
		{
			mTts.stop();
		}
	}

	public void destroy()
	{
		if (mTts != null)
		{
			mTts.shutdown();
			mTts = null;
		}
	}

	private void speak(String text)
	{
		mTts.speak(text, TextToSpeech.QUEUE_ADD, null, null);
	}

	@Override
	public void onCalculateRouteSuccess()
	{
		speak("路径计算成功");
	}

	@Override
	public void onCalculateRouteFailure(int errorInfo)
	{
		speak("路径计算失败");
	}

	@Override
	public void onGetNavigationText(int type, String text)
	{
		speak(text);
	}
}
