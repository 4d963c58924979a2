/*
 * Lays out the search screen for the deposit detail listing. The header holds preview and Excel
 * buttons. The body holds an accept-number reference, import-date and cash-date ranges, a bank
 * account reference, and three data-type checkboxes inside a titled frame. initComponents creates
 * every control, allocateComponents places them by fixed coordinates, and setTabIndex numbers the
 * focus order. The fields are public so the controller can read and set them directly.
 */
package jp.co.zaltefen.trans2.ar.ui;

import java.awt.event.KeyEvent;

import jp.co.zaltefen.trans.common.gui.TCheckBox;
import jp.co.zaltefen.trans2.ar.model.ui.TCashInAcceptNoReference;
import jp.co.zaltefen.trans2.common.gui.TDateRange;
import jp.co.zaltefen.trans2.common.gui.TImageButton;
import jp.co.zaltefen.trans2.common.gui.TTitlePanel;
import jp.co.zaltefen.trans2.common.model.ui.TBankAccountReference;
import jp.co.zaltefen.trans2.common.ui.TMainPanel;
import jp.co.zaltefen.trans2.define.IconType;

/**
 * 入金明細データ確認アプリ 画面
 * 
 */
public class AR0090CashInDataListPanel extends TMainPanel {

	/** プレビュー */
	public TImageButton btnPreview;

	/** Excel */
	public TImageButton btnExcel;

	/** 取込受付番号 */
	public TCashInAcceptNoReference ctrlCashInAcceptNoReference;

	/** 取込年月日 */
	public TDateRange ctrlTakeInDateRange;

	/** 入金日 */
	public TDateRange ctrlSlipDateRange;

	/** 銀行口座 */
	public TBankAccountReference ctrlBankAccountReference;

	/** データ種別枠 */
	public TTitlePanel pnlDataType;

	/** 未消込 */
	public TCheckBox chkNotErased;

	/** 消込 */
	public TCheckBox chkErased;

	/** 除外 */
	public TCheckBox chkExcepted;

	/**
	 * 
	 * コンポーネント初期化
	 * 
	 */
	@Override
	public void initComponents() {

		btnPreview = new TImageButton(IconType.PREVIEW);
		btnExcel = new TImageButton(IconType.EXCEL);

		ctrlCashInAcceptNoReference = new TCashInAcceptNoReference();
		ctrlTakeInDateRange = new TDateRange();
		ctrlSlipDateRange = new TDateRange();
		ctrlBankAccountReference = new TBankAccountReference();

		pnlDataType = new TTitlePanel();
		chkNotErased = new TCheckBox();
		chkErased = new TCheckBox();
		chkExcepted = new TCheckBox();
	}

	/**
	 * レイアウト処理
	 * 
	 */
	@Override
	public void allocateComponents() {

		// x is the running left edge of the header buttons. After the preview button it moves by
		// that button's width plus a 5-pixel gap, so the Excel button sits to its right.
		int x = 30;

		// プレビューボタン
		btnPreview.setLangMessageID("C10019");
		// F7 triggers preview and F9 triggers Excel through the button shortcut setting.
		btnPreview.setShortcutKey(KeyEvent.VK_F7);
		btnPreview.setSize(25, 130);
		btnPreview.setLocation(x, 10);
		pnlHeader.add(btnPreview);
		x += btnPreview.getWidth() + 5;

		// Excelボタン
		btnExcel.setLangMessageID("C01545");
		btnExcel.setShortcutKey(KeyEvent.VK_F9);
		btnExcel.setSize(25, 130);
		btnExcel.setLocation(x, 10);
		pnlHeader.add(btnExcel);

		// body部
		pnlBody.setLayout(null);

		// 取込受付番号
		ctrlCashInAcceptNoReference.setLocation(45, 10);
		pnlBody.add(ctrlCashInAcceptNoReference);

		// 取込年月日
		ctrlTakeInDateRange.dateFrom.setLangMessageID("C10101");
		ctrlTakeInDateRange.setLocation(10, 40);
		pnlBody.add(ctrlTakeInDateRange);

		// 入金日
		ctrlSlipDateRange.dateFrom.setLangMessageID("C01579");
		ctrlSlipDateRange.setLocation(10, 70);
		pnlBody.add(ctrlSlipDateRange);

		// 銀行口座
		ctrlBankAccountReference.setLocation(45, 100);
		pnlBody.add(ctrlBankAccountReference);

		// データ種別枠
		pnlDataType.setLangMessageID("C01173");
		pnlDataType.setLocation(400, 28);
		pnlDataType.setSize(110, 92);
		pnlBody.add(pnlDataType);

		// 未消込
		chkNotErased.setLangMessageID("C01319");
		// The checkbox coordinates are relative to pnlDataType, not pnlBody. The boxes are stacked
		// at y 2, 27 and 50 inside the 92-pixel-high frame.
		chkNotErased.setLocation(15, 2);
		chkNotErased.setSize(90, 20);
		pnlDataType.add(chkNotErased);

		// 消込
		chkErased.setLangMessageID("C10125");
		chkErased.setLocation(15, 27);
		chkErased.setSize(90, 20);
		pnlDataType.add(chkErased);

		// 除外
		chkExcepted.setLangMessageID("C00293");
		chkExcepted.setLocation(15, 50);
		chkExcepted.setSize(90, 20);
		pnlDataType.add(chkExcepted);
	}

	/**
	 * Tabを設定する
	 * 
	 */
	@Override
	public void setTabIndex() {
		// Tab numbers start at 1 and run through the references, the date ranges and the
		// checkboxes. The two header buttons come last, ending with btnExcel at 9.
		int i = 1;

		ctrlCashInAcceptNoReference.setTabControlNo(i++);

		ctrlTakeInDateRange.setTabControlNo(i++);
		ctrlSlipDateRange.setTabControlNo(i++);
		ctrlBankAccountReference.setTabControlNo(i++);

		chkNotErased.setTabControlNo(i++);
		chkErased.setTabControlNo(i++);
		chkExcepted.setTabControlNo(i++);

		btnPreview.setTabControlNo(i++);
		btnExcel.setTabControlNo(i++);
	}

}
