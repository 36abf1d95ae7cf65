/*
 * SAX callbacks that rebuild the shared YbAnormalAboutus.entries list from an XML app list. Each
 * app start tag creates a BookInfo from its url, icon and name attributes, appends it, and makes
 * it the shared info. Text read before the matching end tag is appended to that entry's
 * description.
 */
package com.talderex.abnormal.main;

import android.content.Context;

import com.talderex.zzjdxlys.a.BookInfo;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

final class AppXmlHandler extends DefaultHandler {
	@SuppressWarnings("unused")
	private Context context;
	private YbAnormalAboutus aboutus;

	/**
	 * True only between an app start tag and its end tag, so text outside app elements is ignored.
	 */
	private boolean inAppElement;

	public AppXmlHandler(YbAnormalAboutus aboutus, Context context) {
		this.inAppElement = false;

		this.aboutus = aboutus;
		this.context = context;
	}

	public final void characters(char[] ch, int start, int len)
			throws SAXException {
		super.characters(ch, start, len);
		if (inAppElement && ch != null && ch.length > 0) {
			// The parser may deliver one element's text in several chunks, so each chunk is
			// appended rather than assigned.
			YbAnormalAboutus.info.description += new String(ch, start, len);
		}
	}

	public final void endElement(String uri, String localName, String qName)
			throws SAXException {
		super.endElement(uri, localName, qName);
		if ("app".equals(localName)) {
			inAppElement = false;
		}
	}

	public final void startDocument() throws SAXException {
		// Clearing at document start makes each parse replace the list rather than extend it.
		YbAnormalAboutus.entries.clear();
		super.startDocument();
	}

	public final void startElement(String uri, String localName, String name,
			Attributes atts) throws SAXException {
		super.startElement(uri, localName, name, atts);
		if ("app".equals(localName)) {
			inAppElement = true;
			YbAnormalAboutus.info = new BookInfo();
			YbAnormalAboutus.info.url = atts.getValue("url");
			YbAnormalAboutus.info.icon = atts.getValue("icon");
			YbAnormalAboutus.info.name = atts.getValue("name");
			YbAnormalAboutus.entries.add(YbAnormalAboutus.info);
		}
	}
}
