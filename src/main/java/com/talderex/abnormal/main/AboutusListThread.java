/*
 * Builds a JSON string describing every entry in YbAnormalAboutus.entries on a background thread
 * and stores it in the shared static cachedJson. It then sends an empty message to the activity's
 * messageHandler so the handler's thread can show the result. Each entry becomes an object with
 * name, info, img and url fields, each escaped through toJsonString.
 */
package com.talderex.abnormal.main;

final class AboutusListThread extends Thread {
	private YbAnormalAboutus aboutus;

	AboutusListThread(YbAnormalAboutus aboutus) {
		this.aboutus = aboutus;
	}

	public final void run() {
		try {
			YbAnormalAboutus.cachedJson = "[{\"list\":[";

			for (int i = 0; i < YbAnormalAboutus.entries.size(); i++) {
				// The string still equals the fresh prefix only before the first entry is added,
				// so only later entries get a leading comma and the array stays valid JSON.
				if (YbAnormalAboutus.cachedJson
						.equals("[{\"list\":["))
					YbAnormalAboutus.cachedJson += 
							"{\"name\":\"" + YbAnormalAboutus.toJsonString(YbAnormalAboutus.entries.get(i).name)
							+ "\",\"info\":\"" + YbAnormalAboutus.toJsonString(YbAnormalAboutus.entries.get(i).description)
							+ "\",\"img\":\"" + YbAnormalAboutus.toJsonString(YbAnormalAboutus.entries.get(i).icon)
							+ "\",\"url\":\"" + YbAnormalAboutus.toJsonString(YbAnormalAboutus.entries.get(i).url)
							+ "\"";
				else YbAnormalAboutus.cachedJson += 
						",{\"name\":\"" + YbAnormalAboutus.toJsonString(YbAnormalAboutus.entries.get(i).name)
						+ "\",\"info\":\"" + YbAnormalAboutus.toJsonString(YbAnormalAboutus.entries.get(i).description)
						+ "\",\"img\":\"" + YbAnormalAboutus.toJsonString(YbAnormalAboutus.entries.get(i).icon)
						+ "\",\"url\":\"" + YbAnormalAboutus.toJsonString(YbAnormalAboutus.entries.get(i).url)
						+ "\"";
				YbAnormalAboutus.cachedJson += "}";
			}
			// With an empty entries list, this still closes to an empty list followed by the type
			// field.
			YbAnormalAboutus.cachedJson += "],\"type\":\"软件\"}]";
			aboutus.messageHandler.sendMessage(aboutus.messageHandler
					.obtainMessage());
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}
}
