/*
 * Immutable holder that pairs a resource URL with its source type and name, each set once in the
 * constructor.
 */
package net;

import data.Source;

import java.net.URL;

/*
资源条目
 */
public final class ResourceEntry {
	// 资源URL
	public final URL url;
	// 源类型
	public final Source source;
	// 名称
	public final String name;

	/*
	 构造方法
	 */
	public ResourceEntry(URL url, Source source, String name) {
		this.url = url;
		this.source = source;
		this.name = name;
	}
}
