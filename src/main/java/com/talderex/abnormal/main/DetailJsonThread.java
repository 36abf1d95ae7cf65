/*
 * Builds a JSON object with id, title, formula, usage and application for the item at index, off
 * the UI thread, then messages the detail activity's loadHandler. The item comes from
 * YbAnormal.results, or from AppConfig.items when fromFindList is set, so index must be valid in
 * whichever list is chosen.
 */
package com.talderex.abnormal.main;

import com.talderex.zzjdxlys.c.AppConfig;

final class DetailJsonThread extends Thread {
	private YbAnormalDetail detail;
	private final int index;

	DetailJsonThread(YbAnormalDetail detail, int index) {
		this.detail = detail;
		this.index = index;
	}

	public final void run() {
		try {
			// Resetting first means that if building throws, json is left empty rather than
			// holding the previous item.
			detail.json = "";

			if (!detail.fromFindList)
				detail.json = "{\"id\":\"" + YbAnormal.results.get(index).getId()
						+ "\",\"title\":\""
						+ YbAnormalAboutus.toJsonString(YbAnormal.results.get(index).getTitle())
						+ "\",\"formula\":\""
						+ YbAnormalAboutus.toJsonString(YbAnormal.results.get(index).getFormula())
						+ "\",\"usage\":\""
						+ YbAnormalAboutus.toJsonString(YbAnormal.results.get(index).getUsage())
						+ "\",\"application\":\""
						+ YbAnormalAboutus.toJsonString(YbAnormal.results.get(index)
								.getApplication())
						+ "\"}";
			else
				detail.json = "{\"id\":\"" + AppConfig.items.get(index).getId()
						+ "\",\"title\":\""
						+ YbAnormalAboutus.toJsonString(AppConfig.items.get(index).getTitle())
						+ "\",\"formula\":\""
						+ YbAnormalAboutus.toJsonString(AppConfig.items.get(index).getFormula())
						+ "\",\"usage\":\""
						+ YbAnormalAboutus.toJsonString(AppConfig.items.get(index).getUsage())
						+ "\",\"application\":\""
						+ YbAnormalAboutus.toJsonString(AppConfig.items.get(index).getApplication())
						+ "\"}";
			sleep(300);
			detail.loadHandler.sendMessage(detail.loadHandler
					.obtainMessage());
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}
}
