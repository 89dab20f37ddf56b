// Stands in for the Bmob SDK (server replaced by JSON files): a row that can be saved into its table file.
package cn.bmob.v3;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONObject;

import cn.bmob.v3.datatype.BmobFile;
import cn.bmob.v3.listener.SaveListener;

public class BmobObject {

	private String objectId;
	private String createdAt;
	private String updatedAt;

	public String getObjectId() {
		return objectId;
	}

	public String getCreatedAt() {
		return createdAt;
	}

	public String getUpdatedAt() {
		return updatedAt;
	}

	/** Appends the non-null fields, with a new objectId, createdAt and updatedAt, to the table; failure code 9015. */
	public void save(Context context, final SaveListener listener) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				try {
					BmobObject o = BmobObject.this;
					String table = o.getClass().getSimpleName();
					JSONArray rows = BmobQuery.read(table);
					objectId = UUID.randomUUID().toString().replace("-", "").substring(0, 10);
					createdAt = updatedAt = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
					JSONObject row = new JSONObject();
					for (Class<?> c = o.getClass(); c != Object.class; c = c.getSuperclass())
						for (Field f : c.getDeclaredFields()) {
							f.setAccessible(true);
							Object v = f.get(o);
							if (v != null && !Modifier.isStatic(f.getModifiers()))
								row.put(f.getName(), v instanceof BmobFile ? new JSONObject().put("url", ((BmobFile) v).getUrl()) : v);
						}
					Files.write(BmobQuery.file(table).toPath(), rows.put(row).toString().getBytes("UTF-8"));
				} catch (Exception e) {
					listener.onFailure(9015, e.toString());
					return;
				}
				listener.onSuccess();
			}
		});
	}
}
