/*
 * Builds YbAnormalList.listJson on a background thread from the items between list.offset and the
 * end of the source list. The source is YbAnormal.results, or AppConfig.items in search mode. The
 * thread then waits briefly and messages the list's handler.
 */
package com.talderex.abnormal.main;

import com.talderex.zzjdxlys.c.AppConfig;

final class ListBuildThread extends Thread {
	private YbAnormalList list;

	ListBuildThread(YbAnormalList list) {
		this.list = list;
	}

	public final void run() {
		try {
			// The reset on every run means listJson holds only this run's items, not earlier
			// pages.
			YbAnormalList.listJson = "{\"list\":[";

			if (!list.searchMode)
				while (list.offset < YbAnormal.results.size()) {
					if (YbAnormalList.listJson
							.equals("{\"list\":["))
						YbAnormalList.listJson += 
								"{\"id\":\""
								+ YbAnormal.results.get(
										list.offset).getId()
								+ "\",\"title\":\""
								+ YbAnormalAboutus.toJsonString(YbAnormal.results.get(
										list.offset).getTitle())
								+ "\"";
					else YbAnormalList.listJson += ",{\"id\":\""
							+ YbAnormal.results.get(
									list.offset).getId()
							+ "\",\"title\":\""
							+ YbAnormalAboutus.toJsonString(YbAnormal.results.get(
									list.offset).getTitle())
							+ "\"";
					YbAnormalList.listJson += "}";
					// count and offset persist on the list, so the next run resumes after the last
					// item; for example, offset 20 with 25 results emits items 20 to 24 and leaves
					// offset at 25.
					list.count++;
					list.offset++;
				}
			else while (list.offset < AppConfig.items.size()) {
					if (YbAnormalList.listJson
							.equals("{\"list\":["))
						YbAnormalList.listJson += 
								"{\"id\":\""
								+ AppConfig.items.get(
										list.offset).getId()
								+ "\",\"title\":\""
								+ YbAnormalAboutus.toJsonString(AppConfig.items.get(
										list.offset).getTitle())
								+ "\"";
					else YbAnormalList.listJson += ",{\"id\":\""
							+ AppConfig.items.get(
									list.offset).getId()
							+ "\",\"title\":\""
							+ YbAnormalAboutus.toJsonString(AppConfig.items.get(
									list.offset).getTitle())
							+ "\"";
					YbAnormalList.listJson += "}";
					list.count++;
					list.offset++;
				}
			// If offset is already at the end, this closes an empty list.
			YbAnormalList.listJson += "]}";

			sleep(500);
			list.handler.sendMessage(list.handler
					.obtainMessage());
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}
}
