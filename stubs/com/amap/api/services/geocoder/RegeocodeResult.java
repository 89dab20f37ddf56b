// Stands in for AMap search SDK's RegeocodeResult: only named by OnGeocodeSearchListener here.
package com.amap.api.services.geocoder;

public class RegeocodeResult
{
}
