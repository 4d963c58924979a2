/*
 * Template for the Shift_JIS XML payloads. build(year) stores the year, then runs init,
 * buildSystemTag, buildBasicTag, the subclass's buildDataTag and send, in that order, each step
 * adding to the REPORT root held in instance fields. Subclasses supply the business prefix,
 * function ID and DATA content, and may add BASIC children through buildAddBasicTag. The document,
 * section elements, year and output buffer are instance fields rewritten by every build, so calls
 * on one instance must not overlap. Three program identifiers are read from ServerConfig once per
 * class load.
 */
package jp.co.zaltefen.trans2.tj.model.build;

import java.io.ByteArrayOutputStream;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import jp.co.zaltefen.trans.common.config.ServerConfig;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.except.TRuntimeException;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.model.TModel;

import org.w3c.dom.DOMImplementation;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * 概況書、勘定内訳明細書XMLデータ作成ベース
 */
public abstract class XMLBuilderBase extends TModel {

	/** 日付形式　年月日 */
	protected static final SimpleDateFormat YMD_FORMAT = new SimpleDateFormat("yyyyMMdd");

	/** 基本ノード 業務接頭辞ノード */
	protected final String[] systemNode = { "GYOUMUPREFIX", "VERSION", "FUNCTIONID", "CONNECTEDPROGRAMVER", "PROGRAMNAME",
		"PROGRAMVER" };

	/** 基本ノード 会社情報ノード */
	protected final String[] basicComNode = { "KOMONSAKINAME", "JIGYOUNENDOFROM", "JIGYOUNENDOTO" };

	/** [TJ]連携先プログラム識別子 */
	protected static String connectedProgramVer;

	/** [TJ]プログラム名 */
	protected static String programName;

	/** [TJ]プログラムバージョン */
	protected static String programVer;

	/** 作成文章 */
	protected org.w3c.dom.Document document = null;

	/** ROOT */
	protected Element root = null;

	/** SYSTEM */
	protected Element system = null;

	/** BASIC */
	protected Element basic = null;

	/** DATA */
	protected Element data = null;

	/** 作成文章byte配列 */
	protected byte[] buff = null;

	/** 年度 */
	protected int fiscalYear;

	static {
		// TJ連携インターフェースの変数セット
		try {
			// Runs once per class load. A failure is rethrown unchecked, so the class fails to
			// initialize and no builder can be created.
			connectedProgramVer = ServerConfig.getProperty("trans.TATSUJIN.CONNECTEDPROGRAMVER");
			programName = ServerConfig.getProperty("trans.TATSUJIN.PROGRAMNAME");
			programVer = ServerConfig.getProperty("trans.TATSUJIN.PROGRAMVER");
		} catch (Exception e) {
			throw new TRuntimeException(e);// システムエラー
		}
	}

	/**
	 * XMLデータの作成
	 * 
	 * @param year 年
	 * @return バイト配列
	 * @throws TException
	 */
	public byte[] build(int year) throws TException {

		// fiscalYear must be set before buildBasicTag, which derives the period dates from it.
		fiscalYear = year;

		// Order matters: init creates the document that every later step writes into, and send
		// serializes only after DATA is attached.
		init();
		buildSystemTag();
		buildBasicTag();
		buildDataTag();

		send();

		return buff;
	}

	/**
	 * 初期化処理
	 * 
	 * @throws TException
	 */
	protected void init() throws TException {

		try {

			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance(); // ドキュメントビルダーファクトリを生成
			DocumentBuilder builder = factory.newDocumentBuilder(); // ドキュメントビルダーを生成
			DOMImplementation domImpl = builder.getDOMImplementation(); // ドキュメント領域を作成
			// A fresh document with root REPORT, no namespace and no doctype is made on every
			// build, so no elements carry over from an earlier call.
			document = domImpl.createDocument("", "REPORT", null);
			document.setXmlStandalone(true);
			root = document.getDocumentElement();

		} catch (Exception e) {
			throw new TException(e);// システムエラー
		}

	}

	/**
	 * 送信処理
	 * 
	 * @throws TException
	 */
	protected void send() throws TException {

		try {
			TransformerFactory transFactory = TransformerFactory.newInstance();
			Transformer transformer = transFactory.newTransformer();
			transformer.setOutputProperty(OutputKeys.ENCODING, "UTF-8");
			transformer.setOutputProperty(OutputKeys.INDENT, "yes");
			transformer.setOutputProperty(OutputKeys.METHOD, "xml");
			transformer.setOutputProperty("{http://xml.apache.org/xalan}indent-amount", "4");
			DOMSource source = new DOMSource(document);
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			StreamResult result = new StreamResult(baos);
			transformer.transform(source, result);
			String xml = baos.toString("UTF-8");
			// The declaration is written first, so the first UTF-8 match is its encoding value. It
			// is renamed to Shift_JIS to agree with the bytes produced next; any later UTF-8 in
			// the content stays as is.
			xml = xml.replaceFirst("UTF-8", "Shift_JIS");
			// 宣言に合わせてShift_JISでエンコード
			buff = xml.getBytes("Shift_JIS");
		} catch (Exception e) {
			throw new TException(e);// システムエラー
		}

	}

	/**
	 * システム部項目作成
	 */
	protected void buildSystemTag() {
		system = document.createElement("SYSTEM");

		// Array position picks the value: 0 is the prefix, 1 the version, 2 the function ID, and 3
		// to 5 the three configured program values. Reordering systemNode breaks this mapping.
		for (int i = 0; i < systemNode.length; i++) {

			Element sysNode = document.createElement(systemNode[i]);

			switch (i) {
				case 0: {
					sysNode.appendChild(document.createTextNode(getGYOUMUPREFIX())); // 業務接頭辞
					break;
				}
				case 1: {
					sysNode.appendChild(document.createTextNode(getVERSION())); // バージョン
					break;
				}
				case 2: {
					sysNode.appendChild(document.createTextNode(getFUNCTIONID())); // 業務機能ID
					break;
				}
				case 3: {
					sysNode.appendChild(document.createTextNode(connectedProgramVer)); // [TJ]連携先プログラム識別子
					break;
				}
				case 4: {
					sysNode.appendChild(document.createTextNode(programName)); // [TJ]プログラム名
					break;
				}
				case 5: {
					sysNode.appendChild(document.createTextNode(programVer)); // [TJ]プログラムバージョン
					break;
				}
			}

			system.appendChild(sysNode);

		}

		root.appendChild(system);

	}

	/**
	 * @return GYOUMUPREFIX
	 */
	public abstract String getGYOUMUPREFIX();

	/**
	 * @return VERSION
	 */
	public String getVERSION() {
		// 定数
		return "1";
	}

	/**
	 * @return FUNCTIONID
	 */
	public abstract String getFUNCTIONID();

	/**
	 * 会社情報項目作成
	 */
	protected void buildBasicTag() {
		// 開始日付終了日付作成
		int beginPeriod = getCompany().getFiscalPeriod().getMonthBeginningOfPeriod();
		// The period start comes from DateUtil.getDate with fiscalYear, the company's beginning
		// month and day 1.
		Date fromDate = DateUtil.getDate(fiscalYear, beginPeriod, 1);
		String yearFrom = toYYYYMMDD(fromDate);

		// The end is DateUtil.getLastDate of the start moved 11 months on, which lies in the
		// twelfth month when the start month counts as the first.
		Date endDate = DateUtil.getLastDate(DateUtil.addMonth(fromDate, 11));
		String yearTo = toYYYYMMDD(endDate);

		basic = document.createElement("BASIC");

		// Same index coupling as the SYSTEM loop: 0 is the company name, 1 the period start, 2 the
		// period end.
		for (int i = 0; i < basicComNode.length; i++) {

			Element basNode = document.createElement(basicComNode[i]);

			switch (i) {
				case 0: {
					basNode.appendChild(document.createTextNode(getCompany().getName()));// 会社名
					break;
				}
				case 1: {
					basNode.appendChild(document.createTextNode(yearFrom));// 事業年度(自)
					break;
				}
				case 2: {
					basNode.appendChild(document.createTextNode(yearTo));// 事業年度(至)
					break;
				}
			}

			basic.appendChild(basNode);
		}

		// Subclass additions land after the three standard children and before BASIC is attached
		// to the root.
		buildAddBasicTag();

		root.appendChild(basic);

	}

	/**
	 * 継承先のクラスで追加の会社情報を追加したい場合はここをオーバーライド
	 */
	public void buildAddBasicTag() {
	}

	/**
	 * DATA項目作成
	 */
	public abstract void buildDataTag();

	/**
	 * 年月日変換
	 * 
	 * @param date
	 * @return yyyyMMddに変換した文字列
	 */
	protected String toYYYYMMDD(Date date) {
		// SimpleDateFormat keeps mutable state and YMD_FORMAT is one static instance shared by all
		// builders. The lock keeps concurrent builds from corrupting each other's output.
		synchronized (YMD_FORMAT) {
			return YMD_FORMAT.format(date);
		}
	}

	/**
	 * 値の無いノードを追加
	 * 
	 * @param parent
	 * @param key
	 */
	protected void addValueElement(Element parent, String key) {
		addValueElement(parent, key, "");
	}

	/**
	 * 値を追加
	 * 
	 * @param parent
	 * @param key
	 * @param value
	 */
	protected void addValueElement(Element parent, String key, int value) {
		addValueElement(parent, key, String.valueOf(value));
	}

	/**
	 * 値を追加
	 * 
	 * @param parent
	 * @param key
	 * @param value
	 */
	protected void addValueElement(Element parent, String key, BigDecimal value) {
		// A null amount still produces its element, with empty text; otherwise toPlainString
		// avoids exponent notation.
		if (value == null) {
			addValueElement(parent, key, "");
		} else {
			addValueElement(parent, key, value.toPlainString());
		}
	}

	/**
	 * 値を追加
	 * 
	 * @param parent
	 * @param key
	 * @param value
	 */
	protected void addValueElement(Element parent, String key, String value) {

		Element child = document.createElement(key);

		// Every overload ends here, and a null String is passed through Util.avoidNull before
		// createTextNode.
		child.appendChild(document.createTextNode(Util.avoidNull(value)));

		parent.appendChild(child);
	}
}
