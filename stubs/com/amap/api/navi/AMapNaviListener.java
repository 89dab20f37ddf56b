// Stands in for AMap navigation SDK's AMapNaviListener: the reports AMapNavi's stand-in gives.
package com.amap.api.navi;

public interface AMapNaviListener
{
	void onCalculateRouteSuccess();

	void onCalculateRouteFailure(int errorInfo);

	void onGetNavigationText(int type, String text);
}
