// Stands in for the Bmob SDK (server replaced by JSON files): answer of BmobObject.save.
package cn.bmob.v3.listener;

public abstract class SaveListener {

	public abstract void onSuccess();

	public abstract void onFailure(int code, String msg);
}
