/*
 * Defines a document-selection table with a checkbox column, an acceptance-number column, a
 * payment-date column and a trailing ENTITY column, all added by initComponents in the same order
 * as the SC constants.
 */
package jp.co.zaltefen.trans2.common.bizui;

import javax.swing.SwingConstants;

import jp.co.zaltefen.trans.common.gui.TCheckBox;
import jp.co.zaltefen.trans2.common.gui.TTable;

/**
 * 請求・支払伝票選択機能(伝票起票入力)テーブルクラスです。
 */
public class DocumentsCreatedDebtTable extends TTable {

	/** テーブルの列(列名) */
	public static enum SC {
			/** チェックボックス */
			CHK_BOX,

			/** 受付番号 */
			ACCEPT_NO,

			/** 支払日 */
			PAYMENT_DATE,

			/** entity */
			ENTITY

	}

	/**
	 * コンストラクタ
	 */
	public DocumentsCreatedDebtTable() {
		initComponents();
	}

	/**
	 * コンポ―ネンツの初期化
	 */
	protected void initComponents() {
		// 列
		addColumn(SC.CHK_BOX, "", 30, TCheckBox.class);
		addColumn(SC.ACCEPT_NO, "C10373", 160, SwingConstants.LEFT);
		addColumn(SC.PAYMENT_DATE, "C01098", 155, SwingConstants.CENTER);
		// ENTITY is declared with width -1 and a false flag, unlike the columns above it.
		addColumn(SC.ENTITY, "", -1, false);
	}
}
