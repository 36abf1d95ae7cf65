package com.talderex.abnormal.main;

import com.talderex.zzjdxlys.c.AppConfig;

final class ListBuildThread extends Thread {
	private YbAnormalList list;

	ListBuildThread(YbAnormalList list) {
		this.list = list;
	}

	public final void run() {
		try {
			YbAnormalList.keyword = "";
			YbAnormalList.keyword = "{\"list\":[";

			if (!list.searchMode)
				while (list.offset < YbAnormal.results.size()) {
					if (YbAnormalList.keyword
							.equals("{\"list\":["))
						YbAnormalList.keyword += 
								"{\"id\":\""
								+ YbAnormal.results.get(
										list.offset).getId()
								+ "\",\"title\":\""
								+ YbAnormalAboutus.toJsonString(YbAnormal.results.get(
										list.offset).getTitle())
								+ "\"";
					else YbAnormalList.keyword += ",{\"id\":\""
							+ YbAnormal.results.get(
									list.offset).getId()
							+ "\",\"title\":\""
							+ YbAnormalAboutus.toJsonString(YbAnormal.results.get(
									list.offset).getTitle())
							+ "\"";
					YbAnormalList.keyword += "}";
					list.count++;
					list.offset++;
				}
			else while (list.offset < AppConfig.items.size()) {
					if (YbAnormalList.keyword
							.equals("{\"list\":["))
						YbAnormalList.keyword += 
								"{\"id\":\""
								+ AppConfig.items.get(
										list.offset).getId()
								+ "\",\"title\":\""
								+ YbAnormalAboutus.toJsonString(AppConfig.items.get(
										list.offset).getTitle())
								+ "\"";
					else YbAnormalList.keyword += ",{\"id\":\""
							+ AppConfig.items.get(
									list.offset).getId()
							+ "\",\"title\":\""
							+ YbAnormalAboutus.toJsonString(AppConfig.items.get(
									list.offset).getTitle())
							+ "\"";
					YbAnormalList.keyword += "}";
					list.count++;
					list.offset++;
				}
			YbAnormalList.keyword += "]}";

			sleep(500);
			list.handler.sendMessage(list.handler
					.obtainMessage());
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}
}
