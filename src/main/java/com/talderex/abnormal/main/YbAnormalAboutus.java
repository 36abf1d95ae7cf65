/*
 * About screen. A local about page in a JavaScript-enabled WebView receives about data as JSON
 * through a javascript: call. The JSON comes from cachedJson, a static string read from the
 * private preferences file "data" on each resume and written back on each stop, or from
 * defaultJson when nothing usable is kept. App infos are downloaded and parsed by a SAX
 * AppXmlHandler. When there is no connection or the download fails, a message is posted to
 * messageHandler, and a loading dialog stays up until the data is shown or the fetch fails.
 */
package com.talderex.abnormal.main;

import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Toast;

import com.talderex.adsplash.MainActivity;
import com.talderex.adsplash.R;
import com.talderex.zzjdxlys.a.BookInfo;
import com.talderex.zzjdxlys.b.LoadingDialog;
import com.talderex.zzjdxlys.c.ConnectionChecker;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParserFactory;

import org.apache.http.util.ByteArrayBuffer;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;

/*
 * app - operation about us
 */
public class YbAnormalAboutus extends MainActivity
{

	WebView webView;
	
	/**
	 * Replaced by initialise so each download starts from a fresh parse state; fetchAppInfos hands
	 * this field to the parser.
	 */
	AppXmlHandler xmlHandler = null;

	static BookInfo info = null;

    /*
     * cached about data
     */
	static String cachedJson = null;

	static ArrayList<BookInfo> entries = new ArrayList<BookInfo>();

    /*
     * default about data
     */
	private final String defaultJson =
		"[{\"list\":[{\"name\":" +
		"\"星河出版社\",\"info\":\"星河出版社于2010年12月正式创立。公司依托部委出版社主流内容资源"
		+ "，秉持“创新、服务、整合、融合”的发展思路， 力助传统出版机构数字化成功转型，致力于构建从内容提供、渠道" +
        "运营到终端应用的数字出版全产业链条\",\"img\":\"http://www.publisher.example/api/logo.jpg\",\"url\":\"\"}]" +
        ",\"type\":\"软件\"}]";

	final Handler messageHandler = new AboutusLoadHandler(this);
	
	LoadingDialog loadingDialog;

    /*
     * show the cached about data, or the default one when none is usable
     */
	static void showAbout(YbAnormalAboutus aboutus)
	{
		// The constants are compared first, so a null cachedJson fails the equals checks instead
		// of throwing. Null, empty and an empty list all fall back to defaultJson.
		if (!"[{\"list\":[],\"type\":\"软件\"}]".equals(cachedJson) && !"".equals(cachedJson) && cachedJson != null)
		{
			// The newlines are replaced in the static string itself, so onStop later stores the
			// converted text.
			cachedJson = cachedJson.replace("\n", "<br>");
		}
		else
		{
			cachedJson = aboutus.defaultJson;
		}
		String script = "javascript:about('" + toScriptString(cachedJson) + "');";
		aboutus.webView.loadUrl(script);
		if (aboutus.loadingDialog != null)
		{
			aboutus.loadingDialog.dismiss();
		}
	}

    /*
     * escape text for use inside a single quoted javascript string
     */
	static String toScriptString(String text)
	{
		StringBuilder sb = new StringBuilder(text.length() + 16);
		for (int i = 0; i < text.length(); i++)
		{
			char c = text.charAt(i);
			if (c == '\\' || c == '\'' || c == '"')
			{
				sb.append('\\').append(c);
			}
			else if (c < 0x20 || c == '\u2028' || c == '\u2029' || c == '<' || c == '>' || c == '%')
			{
				sb.append(String.format("\\u%04x", (int) c));
			}
			else
			{
				sb.append(c);
			}
		}
		return sb.toString();
	}

    /*
     * escape text for use inside a double quoted json string
     */
	static String toJsonString(String text)
	{
		// String.valueOf turns null into the text null. Backslashes are doubled before quotes are
		// escaped, because the other order would double the backslash just added, e.g. a"b\
		// becomes a\"b\\.
		return String.valueOf(text).replace("\\", "\\\\").replace("\"", "\\\"");
	}

    /*
     * download the app infos and feed them to the xml handler; false when the download failed
     */
	static boolean fetchAppInfos(YbAnormalAboutus aboutus)
	{
		HttpURLConnection connection = null;
		try
		{
			// The setting appinfos.url points the download elsewhere, e.g. at a local server.
			connection = (HttpURLConnection) new URL(System.getProperty("appinfos.url",
					"http://www.publisher.example/api/androidAppInfos.xml")).openConnection();
			// Only a connect timeout is set. The body is read one byte at a time into a buffer
			// that starts at 50 bytes and grows, then parsed from memory as UTF-8.
			connection.setConnectTimeout(10000);
			connection.connect();
			InputStream inputStream = connection.getInputStream();
			BufferedInputStream stream = new BufferedInputStream(inputStream);
			ByteArrayBuffer buffer = new ByteArrayBuffer(50);
			int read;
			while ((read = stream.read()) != -1)
			{
				buffer.append((byte) read);
			}
			ByteArrayInputStream content = new ByteArrayInputStream(buffer.toByteArray());
			SAXParserFactory factory = SAXParserFactory.newInstance();
			// AppXmlHandler matches elements by localName, which only a namespace-aware parser fills.
			factory.setNamespaceAware(true);
			// Parse errors are only printed, so the method returns true once the body was read,
			// even when the handler saw only part of the document.
			try
			{
				XMLReader xmlReader = factory.newSAXParser().getXMLReader();
				try
				{
					// With external entities off, the parser does not fetch files or URLs named in
					// the document. A parser that lacks these features throws SAXException, which
					// is ignored so that parsing still goes ahead.
					xmlReader.setFeature("http://xml.org/sax/features/external-general-entities", false);
					xmlReader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
				}
				catch (SAXException ignored)
				{
				}
				xmlReader.setContentHandler(aboutus.xmlHandler);
				InputStreamReader reader = new InputStreamReader(content, "utf-8");
				xmlReader.parse(new InputSource(reader));
			}
			catch (ParserConfigurationException ex)
			{
				ex.printStackTrace();
			}
			catch (SAXException ex)
			{
				ex.printStackTrace();
			}
			catch (UnsupportedEncodingException ex)
			{
				ex.printStackTrace();
			}
			catch (IOException ex)
			{
				ex.printStackTrace();
			}
			stream.close();
			inputStream.close();
			return true;
		}
		catch (Exception ex)
		{
			// On failure the page shows the kept or default data, as it does offline.
			if (connection != null)
			{
				connection.disconnect();
			}
			if (aboutus.loadingDialog != null)
			{
				aboutus.loadingDialog.dismiss();
			}
			// messageHandler was created on the main thread along with the activity, so the
			// message is handled there whichever thread calls this.
			aboutus.messageHandler.sendMessage(aboutus.messageHandler.obtainMessage());
			return false;
		}
		finally
		{
			if (connection != null)
			{
				connection.disconnect();
			}
		}
	}

	static void startFetchThread(YbAnormalAboutus aboutus)
	{
		new AppInfoThread(aboutus).start();
	}

    /*
     * a new parse state for the next download
     */
	final void initialise()
	{
		this.xmlHandler = new AppXmlHandler(this, this);
	}

	final void getAppList()
	{
		startFetchThread(this);
	}

    /*
     * web view
     */
	@Override
	public final void initViews()
	{
		super.initViews();
	    webView = (WebView) findViewById(R.id.webview);
	    webView.loadUrl("file:///android_asset/docroot/about.db");
	    webView.setBackgroundColor(Color.TRANSPARENT);
	    webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        WebSettings settings = webView.getSettings();
        settings.setSavePassword(false);
        settings.setSaveFormData(false);
        settings.setJavaScriptEnabled(true);
        settings.setSupportZoom(true);
	    webView.setWebViewClient(new AboutusWebViewClient(this));
	    webView.setWebChromeClient(new AboutusWebChromeClient(this));
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.aboutus);

		// Created before the dialog and the views, so a fetch started later has a handler to parse
		// into.
		this.xmlHandler = new AppXmlHandler(this, this);

		// This is a dialog of its own, not the LoadingDialog singleton, but constructing it still
		// replaces LoadingDialog's static context with this activity.
		this.loadingDialog = new LoadingDialog(this);
		this.loadingDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		this.loadingDialog.setMessage(getText(R.string.toast_msg));
		this.loadingDialog.show();

		initViews();
		
		// When offline, the message is posted at once; when connected, onCreate starts no download
		// itself.
		if (!ConnectionChecker.isConnected(this))
		{
			Toast.makeText(this,
					getText(R.string.net_error),
					Toast.LENGTH_LONG).show();
			messageHandler.sendMessage(messageHandler.obtainMessage());
		}
	}
	
	@Override
	protected void onResume()
	{
		super.onResume();

		SharedPreferences settings = getSharedPreferences("data", MODE_PRIVATE);
		// Read on every resume, so the stored value replaces whatever was in memory, or null does
		// when nothing is stored.
		cachedJson = settings.getString("localdata", null);
	}
	
	@Override
	protected void onStop()
	{
		super.onStop();
		
		SharedPreferences settings = getSharedPreferences("data", MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		editor.putString("localdata", cachedJson);
		// commit writes synchronously. A null cachedJson given to putString removes the key.
		editor.commit();
	}
}
