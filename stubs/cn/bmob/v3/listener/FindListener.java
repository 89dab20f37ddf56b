// Stands in for the Bmob SDK (server replaced by JSON files): answer of BmobQuery.findObjects.
package cn.bmob.v3.listener;

import java.util.List;

public abstract class FindListener<T> {

	public abstract void onSuccess(List<T> list);

	public abstract void onError(int code, String msg);
}
