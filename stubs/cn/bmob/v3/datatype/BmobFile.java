// Stands in for the Bmob SDK (server replaced by JSON files): a file column, given in rows as {"url": "..."}.
package cn.bmob.v3.datatype;

public class BmobFile {

	private String url;

	public BmobFile(String url) {
		this.url = url;
	}

	/** The path after the file host. */
	public String getUrl() {
		return url;
	}
}
