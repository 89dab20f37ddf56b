// Stands in for the Bmob SDK (server replaced by JSON files): each table is a JSON array in
// <bmob.data or stubs/bmob>/<Table>.json, read on every query; answers arrive later on the main looper.
package cn.bmob.v3;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.ParameterizedType;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import cn.bmob.v3.datatype.BmobFile;
import cn.bmob.v3.listener.FindListener;
import cn.bmob.v3.listener.GetListener;

/**
 * Failure codes: 9015 when Bmob.initialize was not called or the table file can't be read,
 * 101 when getObject finds no row with the id.
 */
public class BmobQuery<T> {

	private String order;
	private int limit = Integer.MAX_VALUE;
	private int skip;
	private Map<String, Object> where = new HashMap<String, Object>();

	/** "field" ascending, "-field" descending; values compare as strings. */
	public void order(String order) {
		this.order = order;
	}

	public void setLimit(int limit) {
		this.limit = limit;
	}

	public void setSkip(int skip) {
		this.skip = skip;
	}

	public void addWhereEqualTo(String key, Object value) {
		where.put(key, value);
	}

	public void findObjects(Context context, final FindListener<T> listener) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@SuppressWarnings("unchecked")
			public void run() {
				List<T> list = new ArrayList<T>();
				try {
					Class<?> type = type(listener);
					JSONArray table = read(type.getSimpleName());
					List<JSONObject> rows = new ArrayList<JSONObject>();
					for (int i = 0; i < table.length(); i++) {
						JSONObject row = table.getJSONObject(i);
						boolean match = true;
						for (Map.Entry<String, Object> w : where.entrySet())
							match &= w.getValue().equals(row.opt(w.getKey()));
						if (match)
							rows.add(row);
					}
					if (order != null) {
						final boolean desc = order.startsWith("-");
						final String key = desc ? order.substring(1) : order;
						Collections.sort(rows, new Comparator<JSONObject>() {
							public int compare(JSONObject a, JSONObject b) {
								int c = a.optString(key).compareTo(b.optString(key));
								return desc ? -c : c;
							}
						});
					}
					for (int i = skip; i < rows.size() && list.size() < limit; i++)
						list.add((T) fill(type, rows.get(i)));
				} catch (Exception e) {
					listener.onError(9015, e.toString());
					return;
				}
				listener.onSuccess(list);
			}
		});
	}

	public void getObject(Context context, final String objectId, final GetListener<T> listener) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@SuppressWarnings("unchecked")
			public void run() {
				T found = null;
				try {
					Class<?> type = type(listener);
					JSONArray table = read(type.getSimpleName());
					for (int i = 0; i < table.length(); i++)
						if (table.getJSONObject(i).optString("objectId").equals(objectId))
							found = (T) fill(type, table.getJSONObject(i));
				} catch (Exception e) {
					listener.onFailure(9015, e.toString());
					return;
				}
				if (found == null)
					listener.onFailure(101, "object not found for id " + objectId);
				else
					listener.onSuccess(found);
			}
		});
	}

	/** The model class: the type argument of the listener's generic superclass. */
	static Class<?> type(Object listener) {
		return (Class<?>) ((ParameterizedType) listener.getClass().getGenericSuperclass()).getActualTypeArguments()[0];
	}

	static File file(String table) {
		return new File(System.getProperty("bmob.data", "stubs/bmob"), table + ".json");
	}

	static JSONArray read(String table) throws Exception {
		if (!Bmob.initialized)
			throw new IllegalStateException("Bmob.initialize was not called");
		return new JSONArray(new String(Files.readAllBytes(file(table).toPath()), "UTF-8"));
	}

	/** A new object of the type, its fields (inherited ones too) set from the row keys of the same name. */
	static Object fill(Class<?> type, JSONObject row) throws Exception {
		Object o = type.getDeclaredConstructor().newInstance();
		for (Class<?> c = type; c != Object.class; c = c.getSuperclass())
			for (Field f : c.getDeclaredFields())
				if (!row.isNull(f.getName())) {
					f.setAccessible(true);
					f.set(o, f.getType() == BmobFile.class
							? new BmobFile(row.getJSONObject(f.getName()).getString("url"))
							: row.getString(f.getName()));
				}
		return o;
	}
}
