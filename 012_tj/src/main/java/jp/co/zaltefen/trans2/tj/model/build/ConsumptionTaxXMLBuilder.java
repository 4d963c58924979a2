/*
 * Builds the consumption-tax XML by filling the inherited document: a fixed set of basic tags,
 * then a DATA element holding five detail sections. The first four sections walk the declaration
 * list and map each entry's two-digit tax code to tag names through the lookup tables, writing the
 * pre-tax amount, the tax and their sum. The fifth section walks the deduction list by its
 * purchase-deduction class. setData must run before buildDataTag, or the default empty lists yield
 * only empty sections.
 */
package jp.co.zaltefen.trans2.tj.model.build;

import java.util.Collections;
import java.util.List;

import jp.co.zaltefen.trans2.tj.model.tax.IfConsumptionTax;

import org.w3c.dom.Element;

/**
 * 消費税
 */
public class ConsumptionTaxXMLBuilder extends XMLBuilderBase {

	protected final String strGYOMUPREFIX = "SY13";

	protected final String strFUNCTIONID = "1";

	/** 基本情報に追加するノード(タグ名, 値) */
	protected final String AddBasicNode[][] = { { "HOUJINKOJINKUBUN", "1" }, { "KAZEIKUBUN", "1" }, { "KEIKASHOCHIKAZEISHISAN", "2" }, { "URIAGEZEIGAKUKEISAN", "1" }, { "SHIIREZEIGAKUKEISAN", "1" } };

	/** 消費税区分と金額的データ */
	protected final String[][] strItem_D020111 = { { "01", "KAZEIURIAGEZEINUKI5", "KAZEIURIAGEZEIGAKU5", "KAZEIURIAGEZEIKOMI5" }, { "02", "MENZEIURIAGEZEINUKI5", "", "" }, { "03", "HIKAZEIURIAGEYUUKAZEINUKI5", "", "" },
			{ "04", "HIKAZEIURIAGEYUUKAIGAIZEINUKI5", "", "" }, { "05", "HIKAZEISHISANYUSHUTSUZEINUKI5", "", "" }, { "06", "FUKAZEIURIAGEZEINUKI5", "", "" },
			{ "07", "KAZEIURIAGEHENKANZEINUKI5", "KAZEIURIAGEHENKANZEIGAKU5", "KAZEIURIAGEHENKANZEIKOMI5" }, { "08", "MENZEIURIAGEHENKANZEINUKI5", "", "" },
			{ "09", "HIKAZEIURIAGEHENKANZEINUKI5", "", "" }, { "10", "HIKAZEISHISANHENKANZEINUKI5", "", "" } };

	/** 消費税区分と金額的データ(仕入) */
	protected final String strItem_D020121[][] = { { "11", "SHIIREKAZEIZEINUKI5", "SHIIREKAZEIZEIGAKU5", "SHIIREKAZEIZEIKOMI5" }, { "12", "SHIIREHIKAZEIZEINUKI5", "SHIIREHIKAZEIZEIGAKU5", "SHIIREHIKAZEIZEIKOMI5" },
			{ "13", "SHIIREKYOTUUZEINUKI5", "SHIIREKYOTUUZEIGAKU5", "SHIIREKYOTUUZEIKOMI5" }, { "14", "YUNYUSHIIREKAZEIZEINUKI5", "YUNYUSHIIREKAZEIZEIGAKU5", "YUNYUSHIIREKAZEIZEIKOMI5" },
			{ "15", "YUNYUSHIIREHIKAZEIZEINUKI5", "YUNYUSHIIREHIKAZEIZEIGAKU5", "YUNYUSHIIREHIKAZEIZEIKOMI5" }, { "16", "YUNYUSHIIREKYOTUUZEINUKI5", "YUNYUSHIIREKYOTUUZEIGAKU5", "YUNYUSHIIREKYOTUUZEIKOMI5" },
			{ "17", "HIKAZEISHIIREZEINUKI5", "HIKAZEISHIIREZEIGAKU5", "HIKAZEISHIIREZEIKOMI5" }, { "18", "SHIIREHENKANKAZEIZEINUKI5", "SHIIREHENKANKAZEIZEIGAKU5", "SHIIREHENKANKAZEIZEIKOMI5" },
			{ "19", "SHIIREHENKANHIKAZEIZEINUKI5", "SHIIREHENKANHIKAZEIZEIGAKU5", "SHIIREHENKANHIKAZEIZEIKOMI5" }, { "20", "SHIIREHENKANKYOTUUZEINUKI5", "SHIIREHENKANKYOTUUZEIGAKU5", "SHIIREHENKANKYOTUUZEIKOMI5" },
			{ "21", "YUNYUHENKANKAZEIZEINUKI5", "YUNYUHENKANKAZEIZEIGAKU5", "YUNYUHENKANKAZEIZEIKOMI5" }, { "22", "YUNYUHENKANHIKAZEIZEINUKI5", "YUNYUHENKANHIKAZEIZEIGAKU5", "YUNYUHENKANHIKAZEIZEIKOMI5" },
			{ "23", "YUNYUHENKANKYOTUUZEINUKI5", "YUNYUHENKANKYOTUUZEIGAKU5", "YUNYUHENKANKYOTUUZEIKOMI5" } };

	/** 消費税区分と金額的データ(貸倒れ) */
	protected final String[][] strItem_D020131 = { { "24", "KASHIDAOREZEINUKI5", "KASHIDAOREZEIGAKU5", "KASHIDAOREZEIKOMI5" }, { "25", "KASHIDAOREKAISHUZEINUKI5", "KASHIDAOREKAISHUZEIGAKU5", "KASHIDAOREKAISHUZEIKOMI5" } };

	/** 消費税区分と金額的データ(特定課税仕入) */
	protected final String[][] strItem_D02101 = { { "26", "TOKUTEIKAZEI5", "", "" }, { "27", "TOKUTEIHIKAZEI5", "", "" }, { "28", "TOKUTEIKYOTUU5", "", "" }, { "29", "TOKUTEISITO5", "", "" } };

	/** 消費税資料データ */
	protected final String[][] strItem_SIREH = { { "01", "SHOHINSHIIRE1", "SHOHINSHIIRE2" }, { "02", "HANBAIIPPAN1", "HANBAIIPPAN2" }, { "03", "EIGYOGAIHIYOU1", "EIGYOGAIHIYOU2" }, { "04", "SONOTA1", "SONOTA2" },
			{ "05", "KOTEISHISAN1", "KOTEISHISAN2" }, { "06", "KURINOBESHISAN1", "KURINOBESHISAN2" } };

	/** 申告書一覧 */
	protected List<IfConsumptionTax> declaration = Collections.emptyList();

	/** 消費税資料一覧 */
	protected List<IfConsumptionTax> deduction = Collections.emptyList();

	/**
	 * 対象データをセットする
	 * 
	 * @param declaration 申告書
	 * @param deduction 消費税資料
	 */
	public void setData(List<IfConsumptionTax> declaration, List<IfConsumptionTax> deduction) {
		// The lists are stored as given, not copied. A null list here makes the later for-each
		// loops throw NullPointerException, so pass an empty list instead.
		this.declaration = declaration;
		this.deduction = deduction;
	}

	@Override
	public void buildAddBasicTag() {

		Element addNode;

		// Each row of AddBasicNode is a tag name and its text. The five rows become five elements
		// such as <KAZEIKUBUN>1</KAZEIKUBUN>, appended to the inherited basic element in table
		// order.
		for (int i = 0; i < AddBasicNode.length; i++) {
			addNode = document.createElement(AddBasicNode[i][0]);
			addNode.appendChild(document.createTextNode(AddBasicNode[i][1]));
			basic.appendChild(addNode);
		}
	}

	@Override
	public void buildDataTag() {

		// DATA must exist before the section builders run, since each of them appends to it. It is
		// attached to root only after all five sections are filled.
		data = document.createElement("DATA");

		// Every section element is appended even when no entry matches, so the output always
		// contains all five tags, possibly empty, in this order.
		buildTagD020111();
		buildTagD020121();
		buildTagD020131();
		buildTagD02101();
		buildTagSIREH();

		root.appendChild(data);
	}

	@Override
	public String getFUNCTIONID() {
		return strFUNCTIONID;
	}

	@Override
	public String getGYOUMUPREFIX() {
		return strGYOMUPREFIX;
	}

	/**
	 * D020111タグを作成する
	 */
	protected void buildTagD020111() {

		Element detail = document.createElement("D020111");
		Element elm;

		// Codes are compared as strings, so they must be two-digit and zero-padded. A code "9"
		// would sort above "10" and stop the loop.
		for (IfConsumptionTax ct : declaration) {
			// Stops at the first code above "10", so the declaration list must be ordered by code.
			// Later entries are not read here; the following section builders read them.
			if (ct.getTjZeiCode().compareTo("10") > 0) {
				break;
			}

			// Each table row holds a code and up to three tag names: pre-tax amount, tax and
			// tax-inclusive amount. An empty name means that value is not written for this code.
			for (int i = 0; i < strItem_D020111.length; i++) {
				if (ct.getTjZeiCode().equals(strItem_D020111[i][0])) {
					for (int j = 1; j < 4; j++) {
						if (!strItem_D020111[i][j].equals("")) {
							elm = document.createElement(strItem_D020111[i][j]);
							switch (j) {
								case 1:
									elm.appendChild(document.createTextNode(ct.getZeinuki().toPlainString()));
									break;
								case 2:
									elm.appendChild(document.createTextNode(ct.getTax().toPlainString()));
									break;
								case 3:
									// The tax-inclusive amount is computed rather than read. For
									// example, pre-tax 1000 and tax 100 give 1100.
									elm.appendChild(document.createTextNode(ct.getZeinuki().add(ct.getTax()).toPlainString()));
									break;
								default:
									break;
							}
							detail.appendChild(elm);
						}
					}
					// Once the code's row is found, scanning stops. A code that matches no row
					// adds nothing.
					break;
				}
			}
		}
		data.appendChild(detail);
	}

	/**
	 * D020121タグを作成する
	 */
	protected void buildTagD020121() {

		Element detail = document.createElement("D020121");
		Element elm;

		for (IfConsumptionTax ct : declaration) {
			// Skips codes below "11", which buildTagD020111 handles, and stops past "23", relying
			// on the same ordering by code.
			if (ct.getTjZeiCode().compareTo("11") < 0) {
				continue;
			}
			if (ct.getTjZeiCode().compareTo("23") > 0) {
				break;
			}

			for (int i = 0; i < strItem_D020121.length; i++) {
				if (ct.getTjZeiCode().equals(strItem_D020121[i][0])) {
					for (int j = 1; j < 4; j++) {
						if (!strItem_D020121[i][j].equals("")) {
							elm = document.createElement(strItem_D020121[i][j]);
							switch (j) {
								case 1:
									elm.appendChild(document.createTextNode(ct.getZeinuki().toPlainString()));
									break;
								case 2:
									elm.appendChild(document.createTextNode(ct.getTax().toPlainString()));
									break;
								case 3:
									elm.appendChild(document.createTextNode(ct.getZeinuki().add(ct.getTax()).toPlainString()));
									break;
								default:
									break;
							}
							detail.appendChild(elm);
						}
					}
					break;
				}
			}
		}
		data.appendChild(detail);
	}

	/**
	 * D020131タグを作成する。
	 */
	protected void buildTagD020131() {

		Element detail = document.createElement("D020131");
		Element elm;

		for (IfConsumptionTax ct : declaration) {
			if (ct.getTjZeiCode().compareTo("24") < 0) {
				continue;
			}
			// Stops only above "26", so an entry with code "26" still reaches the lookup. It
			// matches no row here and adds nothing; buildTagD02101 writes it.
			if (ct.getTjZeiCode().compareTo("26") > 0) {
				break;
			}

			for (int i = 0; i < strItem_D020131.length; i++) {
				if (ct.getTjZeiCode().equals(strItem_D020131[i][0])) {
					for (int j = 1; j < 4; j++) {
						if (!strItem_D020131[i][j].equals("")) {
							elm = document.createElement(strItem_D020131[i][j]);
							switch (j) {
								case 1:
									elm.appendChild(document.createTextNode(ct.getZeinuki().toPlainString()));
									break;
								case 2:
									elm.appendChild(document.createTextNode(ct.getTax().toPlainString()));
									break;
								case 3:
									elm.appendChild(document.createTextNode(ct.getZeinuki().add(ct.getTax()).toPlainString()));
									break;
								default:
									break;
							}
							detail.appendChild(elm);
						}
					}
					break;
				}
			}
		}
		data.appendChild(detail);
	}

	/**
	 * D02101タグを作成する(特定課税仕入)
	 */
	protected void buildTagD02101() {

		Element detail = document.createElement("D02101");
		Element elm;

		for (IfConsumptionTax ct : declaration) {
			// There is no upper bound: every entry from "26" on is looked up, and only codes 26 to
			// 29 match a row.
			if (ct.getTjZeiCode().compareTo("26") < 0) {
				continue;
			}

			for (int i = 0; i < strItem_D02101.length; i++) {
				if (ct.getTjZeiCode().equals(strItem_D02101[i][0])) {
					for (int j = 1; j < 4; j++) {
						if (!strItem_D02101[i][j].equals("")) {
							elm = document.createElement(strItem_D02101[i][j]);
							// Only the pre-tax amount is written. The tax and tax-inclusive
							// columns are empty for these codes, so the check above creates no
							// other element.
							switch (j) {
								case 1:
									elm.appendChild(document.createTextNode(ct.getZeinuki().toPlainString()));
									break;
								default:
									break;
							}
							detail.appendChild(elm);
						}
					}
					break;
				}
			}
		}
		data.appendChild(detail);
	}

	/**
	 * SIREHタグを作成する(消費税資料)
	 */
	protected void buildTagSIREH() {

		Element detail = document.createElement("SIREH");
		Element elm;

		// Deduction entries need no ordering. Each one is matched against all six classes in
		// strItem_SIREH, and an unmatched class adds nothing.
		for (IfConsumptionTax ct : deduction) {
			for (int i = 0; i < strItem_SIREH.length; i++) {
				// 仕入控除区分に対応するタグを作成する
				if (ct.getSiireKjKbn().equals(strItem_SIREH[i][0])) {
					// Each matched class yields two elements: the first tag gets getKessanGaku and
					// the second gets getTaishoGaiGaku.
					for (int j = 1; j < 3; j++) {
						elm = document.createElement(strItem_SIREH[i][j]);
						if (j == 1) {
							elm.appendChild(document.createTextNode(ct.getKessanGaku().toPlainString()));
						} else {
							elm.appendChild(document.createTextNode(ct.getTaishoGaiGaku().toPlainString()));
						}

						detail.appendChild(elm);
					}
					break;
				}
			}
		}
		data.appendChild(detail);
	}
}
