/*
 * Builds the foreign-currency adjustment input screen: three header buttons, an upper panel
 * holding the slip-number and bank-account references, and a table whose rate and amount columns
 * are edited through numeric fields. The fields are created in initComponents, which must run
 * before allocateComponents because allocateComponents uses every one of them. allocateComponents
 * lays out the screen and then calls controlSetting and initSpread. The table columns are added in
 * the same order as the PANEL_SC constants, and the key currency's decimal places from the
 * logged-in company set how many digits the amount editors accept.
 */
package jp.co.zaltefen.trans2.ap.ui;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.event.KeyEvent;

import javax.swing.SwingConstants;

import jp.co.zaltefen.trans.common.gui.TGuiUtil;
import jp.co.zaltefen.trans.common.gui.TNumericField;
import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans2.ap.model.ui.TAcceptNoReference;
import jp.co.zaltefen.trans2.common.gui.TImageButton;
import jp.co.zaltefen.trans2.common.gui.TTable;
import jp.co.zaltefen.trans2.common.model.ui.TBankAccountReference;
import jp.co.zaltefen.trans2.common.ui.TLoginInfo;
import jp.co.zaltefen.trans2.common.ui.TMainPanel;
import jp.co.zaltefen.trans2.define.IconType;
import jp.co.zaltefen.trans2.model.company.AccountConfig;

/**
 * AP0420 外貨調整入力のViewクラスです。
 */
public class AP0420AbroadAdjustmentInputPanel extends TMainPanel {

	/**
	 * ボタン検索
	 */
	public TImageButton btnSearch;

	/**
	 * ボタン削除
	 */
	public TImageButton btnDelete;

	/**
	 * 決済ボタン
	 */
	public TImageButton btnSettle;

	/**
	 * 伝票参照
	 */
	public TAcceptNoReference ctrlAcceptNo;

	/**
	 * 口座参照
	 */
	public TBankAccountReference ctrlBankAccount;

	/**
	 * テーブル
	 */
	public TTable tbl;

	/**
	 * 為替レートカラムエディター
	 */
	public TNumericField numActualRate;

	/**
	 * 実入金額カラムエディター
	 */
	public TNumericField numActualInputAmount;

	/**
	 * 実仕切額カラムエディタ
	 */
	public TNumericField numActualKeyAmount;

	/**
	 * スプレッドSCカラム
	 */
	public enum PANEL_SC {
		/** 詳細補助 */
		Bean,
		PaymentCurrencyCode,
		PaymentInputAmount,
		PaymentKeyAmount,
		AccountCurrencyCode,
		ActualRate,
		ActualInputAmount,
		ActualKeyAmount,
		ProfitOrLoss;

		/**
		 * Maps a column index to the constant with that ordinal by a linear scan, so 0 gives Bean
		 * and 8 gives ProfitOrLoss. Any index outside 0 to 8, such as -1 or 9, gives null, so
		 * callers must handle null.
		 */
		public static PANEL_SC get(int col) {
			for (PANEL_SC em : values()) {
				if (em.ordinal() == col) return em;
			}
			return null;
		}
	}

	/**
	 * コンポーネントの生成・設定を行います。
	 */
	public void initComponents() {

		btnSearch = new TImageButton(IconType.SEARCH);
		btnDelete = new TImageButton(IconType.DELETE);
		btnSettle = new TImageButton(IconType.SETTLE);
		ctrlAcceptNo = new TAcceptNoReference();
		ctrlBankAccount = new TBankAccountReference();
		tbl = new TTable();

		numActualRate = new TNumericField();
		numActualInputAmount = new TNumericField();
		numActualKeyAmount = new TNumericField();
	}

	/**
	 * コンポーネントの配置を行います。
	 */
	public void allocateComponents() {

		// Header layout starts at (30, 10), and each button's x is derived from the one before it.
		int x = 30;
		int y = 10;

		// ボタン検索
		btnSearch.setSize(25, 110);
		btnSearch.setLangMessageID("C00155"); // 検索
		btnSearch.setShortcutKey(KeyEvent.VK_F1);
		btnSearch.setLocation(x, y);
		pnlHeader.add(btnSearch);

		// Leaves a 300-pixel gap after the search button, so delete and settle sit apart from
		// search at the right.
		x += btnSearch.getWidth() + 300;

		// ボタン削除
		btnDelete.setSize(25, 110);
		btnDelete.setLangMessageID("C01544"); // 削除
		btnDelete.setShortcutKey(KeyEvent.VK_F7);
		btnDelete.setLocation(x, y);
		pnlHeader.add(btnDelete);

		// Only a 5-pixel gap here, so delete and settle form one group.
		x += btnDelete.getWidth() + 5;

		// 決済
		btnSettle.setSize(25, 110);
		btnSettle.setLangMessageID("C01019"); // 決済
		btnSettle.setShortcutKey(KeyEvent.VK_F8);
		btnSettle.setLocation(x, y);
		pnlHeader.add(btnSettle);

		// テーブルの上部のペインル
		final TPanel pnlBodyTop = new TPanel();
		// With a null layout, the references below are placed only by the absolute coordinates set
		// on them.
		pnlBodyTop.setLayout(null);
		TGuiUtil.setComponentSize(pnlBodyTop, new Dimension(550, 80));
		gc = new GridBagConstraints();
		gc.fill = GridBagConstraints.HORIZONTAL;
		// These constraints give gridy 0, which puts this panel above the table added at gridy 1.
		pnlBody.add(pnlBodyTop, gc);

		x = 30;
		y = 20;

		// 伝票番号
		ctrlAcceptNo.setLocation(x, y);
		pnlBodyTop.add(ctrlAcceptNo);

		// Stacks the bank-account reference 5 pixels below the slip-number reference, using its
		// current height.
		y += ctrlAcceptNo.getHeight() + 5;

		// 仕入先銀行口座
		ctrlBankAccount.setLocation(x, y);
		pnlBodyTop.add(ctrlBankAccount);

		TGuiUtil.setComponentSize(tbl, new Dimension(400, 600));
		gc = new GridBagConstraints();
		gc.fill = GridBagConstraints.BOTH;
		gc.anchor = GridBagConstraints.NORTHWEST;
		// The table sits in the row under the top panel, and weights of 1.0 let it take all the
		// extra width and height.
		gc.gridy = 1;
		gc.weightx = 1.0d;
		gc.weighty = 1.0d;
		gc.insets = new Insets(5, 30, 10, 10);
		pnlBody.add(tbl, gc);

		controlSetting();

		initSpread();
	}

	/**
	 * コントローラーの設定を行います。
	 */
	public void controlSetting() {

		// 入力制御
		ctrlAcceptNo.code.setRegex("[0-9]"); // 半角数字のみ
		numActualRate.setUseTableFont(true);
		numActualInputAmount.setUseTableFont(true);
		numActualKeyAmount.setUseTableFont(true);
		// ０以上
		numActualRate.setPositiveOnly(true);
		numActualInputAmount.setPositiveOnly(true);
		numActualKeyAmount.setPositiveOnly(true);
		// エンターフォーカス有効
		btnSearch.setEnterFocusable(true);
	}

	/**
	 * スプレッドシートの設定を行います。
	 */
	public void initSpread() {

		// Amount precision follows the company's key currency, so initSpread needs company login
		// info to be available.
		AccountConfig ac = TLoginInfo.getCompany().getAccountConfig();
		int keyDecimalPoint = ac.getKeyCurrency().getDecimalPoint();
		// The integer part is kept at 13 digits whatever the scale. For example, a key currency
		// with 2 decimal places gives a maximum length of 15, split as 13 + 2.
		int maxLength = 13 + keyDecimalPoint;

		// 為替レートカラムエディター
		numActualRate.setMaxLength(17, 4);
		// 実入金額カラムエディター
		numActualInputAmount.setMaxLength(maxLength, keyDecimalPoint);
		// 実仕切額カラムエディタ
		numActualKeyAmount.setMaxLength(maxLength, keyDecimalPoint);

		// 列追加
		tbl.addColumn(PANEL_SC.Bean, "", -1);
		tbl.addColumn(PANEL_SC.PaymentCurrencyCode, "C02445", 60, SwingConstants.CENTER);
		tbl.addColumn(PANEL_SC.PaymentInputAmount, "C10394", 120, SwingConstants.RIGHT);
		tbl.addColumn(PANEL_SC.PaymentKeyAmount, "C10395", 120, SwingConstants.RIGHT);
		tbl.addColumn(PANEL_SC.AccountCurrencyCode, "C00371", 60, SwingConstants.CENTER);
		// These three columns receive the numeric editors, which makes them the editable cells.
		// The other columns only set an alignment.
		tbl.addColumn(PANEL_SC.ActualRate, "C00556", 75, numActualRate);
		tbl.addColumn(PANEL_SC.ActualInputAmount, "C10376", 120, numActualInputAmount);
		tbl.addColumn(PANEL_SC.ActualKeyAmount, "C00229", 120, numActualKeyAmount);
		tbl.addColumn(PANEL_SC.ProfitOrLoss, "C00995", 120, SwingConstants.RIGHT);
	}

	/**
	 * タブ遷移順の設定を行います。
	 */
	public void setTabIndex() {
		// Numbering starts at 1 and follows the top-to-bottom order: references, then buttons,
		// then the table.
		int i = 1;
		// 伝票番号
		ctrlAcceptNo.setTabControlNo(i++);
		// 口座参照
		ctrlBankAccount.setTabControlNo(i++);
		// 「検索」ボタン
		btnSearch.setTabControlNo(i++);
		// 「削除」ボタン
		btnDelete.setTabControlNo(i++);
		// 「決済」ボタン
		btnSettle.setTabControlNo(i++);
		// スプレッド
		tbl.setTabControlNo(i++);
	}

}
