// Stands in for the Bmob SDK (server replaced by JSON files): answer of BmobQuery.getObject.
package cn.bmob.v3.listener;

public abstract class GetListener<T> {

	public abstract void onSuccess(T object);

	public abstract void onFailure(int code, String msg);
}
