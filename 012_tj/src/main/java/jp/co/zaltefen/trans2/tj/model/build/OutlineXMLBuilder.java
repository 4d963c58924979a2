/*
 * Fills the DATA section with two blocks from one OutlineStatement. SYUYOUKAMOKU gets one element
 * per front-side item, named by the item. TUKIBETUURIAGEDAKA lists back-side amounts month by
 * month. Element names come from the data, so they must be legal XML names or createElement
 * throws. UG16 and function ID 2 feed the SYSTEM section.
 */
package jp.co.zaltefen.trans2.tj.model.build;

import java.math.BigDecimal;

import jp.co.zaltefen.trans.common.util.NumberFormatUtil;
import jp.co.zaltefen.trans2.tj.model.outline.OutlineStatement;
import jp.co.zaltefen.trans2.tj.model.outline.OutlineStatementAdverseSide;
import jp.co.zaltefen.trans2.tj.model.outline.OutlineStatementBackSide;

import org.w3c.dom.Element;

/**
 * 概況書XMLデータ作成クラス
 */
public class OutlineXMLBuilder extends XMLBuilderBase {

	/** 業務接頭辞 */
	protected final String strGYOMUPREFIX = "UG16";

	/** 基本ノード 業務機能ID */
	protected final String strFUNCTIONID = "2";

	/** 連番 */
	protected int detailCounter = 0;

	/** 概況書データ */
	protected OutlineStatement outlineStatement = null;

	/**
	 * ロジック 概況書データ のセッター
	 * 
	 * @param outlineStatement 概況書データ
	 */
	public void setData(OutlineStatement outlineStatement) {
		this.outlineStatement = outlineStatement;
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
	 * DATA項目作成
	 */
	@Override
	public void buildDataTag() {

		data = document.createElement("DATA");
		// 概況書表作成
		buildFrontTag();
		// 概況書裏作成
		buildBackTag();

		root.appendChild(data);
	}

	/**
	 * 概況書表項目作成
	 */
	protected void buildFrontTag() {

		Element detail = document.createElement("SYUYOUKAMOKU");

		for (OutlineStatementAdverseSide as : outlineStatement.getAdverseSideItemList()) {

			Element elm = document.createElement(as.getElementName());
			// Balance must be non-null; toPlainString writes it without exponent notation.
			elm.appendChild(document.createTextNode(as.getBalance().toPlainString()));
			detail.appendChild(elm);

		}

		data.appendChild(detail);
	}

	/**
	 * 概況書裏項目作成
	 */
	protected void buildBackTag() {

		Element detail = document.createElement("TUKIBETUURIAGEDAKA");

		Element elm = null;
		// Months are indexed 0 to 11. Each month writes a TUKIBETU element whose text is the index
		// itself, then one element per back-side item, both suffixed with
		// NumberFormatUtil.zeroFill(i, 2). All of them sit flat under one parent.
		for (int i = 0; i < 12; i++) {
			elm = document.createElement("TUKIBETU_" + NumberFormatUtil.zeroFill(i, 2));
			elm.appendChild(document.createTextNode(Integer.toString(i))); // 月番号
			detail.appendChild(elm);

			for (OutlineStatementBackSide bk : outlineStatement.getBackSideItemList()) {

				elm = document.createElement(bk.getElementName() + "_" + NumberFormatUtil.zeroFill(i, 2));
				// getMonthlyAmount needs a BigDecimal at every index 0 to 11, because of get(i)
				// and the cast.
				elm.appendChild(document.createTextNode(((BigDecimal) bk.getMonthlyAmount().get(i)).toPlainString())); // 月別残高

				detail.appendChild(elm);

			}
		}

		data.appendChild(detail);
	}
}
