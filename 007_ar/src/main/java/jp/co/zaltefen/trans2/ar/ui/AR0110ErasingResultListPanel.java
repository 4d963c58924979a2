/*
 * Builds a report-request screen. Two header buttons sit above body filters: an accept-number
 * reference, two date ranges, a bank-account reference and a three-way data-type choice.
 * initComponents creates every control and joins the radio buttons into one group.
 * allocateComponents then sizes and places them, relying on the fields initComponents set, and
 * setTabIndex fixes keyboard order. All controls are public fields so a controller can read inputs
 * and attach listeners.
 */
package jp.co.zaltefen.trans2.ar.ui;

import java.awt.event.KeyEvent;

import javax.swing.ButtonGroup;

import jp.co.zaltefen.trans.common.gui.TRadioButton;
import jp.co.zaltefen.trans2.ar.model.ui.TCashInAcceptNoReference;
import jp.co.zaltefen.trans2.common.gui.TDateRange;
import jp.co.zaltefen.trans2.common.gui.TImageButton;
import jp.co.zaltefen.trans2.common.gui.TTitlePanel;
import jp.co.zaltefen.trans2.common.model.ui.TBankAccountReference;
import jp.co.zaltefen.trans2.common.ui.TMainPanel;
import jp.co.zaltefen.trans2.define.IconType;

/**
 * 入金消込結果リスト画面
 */
public class AR0110ErasingResultListPanel extends TMainPanel {

	/**
	 * プレビューボタン<br />
	 */
	public TImageButton btnPreview;

	/**
	 * Excel出力ボタン<br />
	 */
	public TImageButton btnExcel;

	/**
	 * 入金受付番号<br />
	 */
	public TCashInAcceptNoReference ctrlCashInAcceptNoReference;

	/**
	 * 入金受付日<br />
	 */
	public TDateRange ctrlTakeInDateRange;

	/**
	 * 伝票日付<br />
	 */
	public TDateRange ctrlSlipDateRange;

	/**
	 * 入金口座<br />
	 */
	public TBankAccountReference ctrlBankAccountReference;

	/**
	 * データの種類<br />
	 */
	public TTitlePanel pnlDataType;

	/**
	 * 未消込伝票<br />
	 */
	public TRadioButton rdoNotSlipIssued;

	/**
	 * 消込済み伝票<br />
	 */
	public TRadioButton rdoSlipIssued;

	/**
	 * すべて<br />
	 */
	public TRadioButton rdoAll;

	/**
	 * コンポーネント初期化
	 */
	@Override
	public void initComponents() {

		btnPreview = new TImageButton(IconType.PREVIEW);
		btnExcel = new TImageButton(IconType.EXCEL);
		ctrlCashInAcceptNoReference=new TCashInAcceptNoReference();
		ctrlTakeInDateRange=new TDateRange();
		ctrlSlipDateRange=new TDateRange();
		ctrlBankAccountReference=new TBankAccountReference();
		pnlDataType=new TTitlePanel();
		rdoNotSlipIssued=new TRadioButton();
		rdoSlipIssued=new TRadioButton();
		rdoAll=new TRadioButton();

		// 未消込伝票 消込済み伝票 すべて のグルーピング
		ButtonGroup bg = new ButtonGroup();
		// The group makes the three radio buttons mutually exclusive. It is not kept in a field,
		// but each button's model keeps a reference to it, so the exclusion lasts. No button is
		// selected here, so a default must be set elsewhere.
		bg.add(rdoNotSlipIssued);
		bg.add(rdoSlipIssued);
		bg.add(rdoAll);

	}

	/**
	 * 配置
	 */
	@Override
	public void allocateComponents() {
		// x is the running left edge in the header: a button is placed at x, then x moves past it
		// by its width plus a 5-pixel gap, so the Excel button follows the preview button.
		int x = 30;

		// ---------------------------------------------
		// ボタン起動
		// ---------------------------------------------
		// プレビュー
		btnPreview.setLangMessageID("C10019");
		btnPreview.setShortcutKey(KeyEvent.VK_F7);
		btnPreview.setSize(25, 130);
		btnPreview.setLocation(x, 10);
		pnlHeader.add(btnPreview);

		x += btnPreview.getWidth() + 5;
		// Excel出力
		btnExcel.setLangMessageID("C01545");
		btnExcel.setShortcutKey(KeyEvent.VK_F9);
		btnExcel.setSize(25, 130);
		btnExcel.setLocation(x, 10);
		pnlHeader.add(btnExcel);
		// ---------------------------------------------
		// コントロール配置
		// ---------------------------------------------
		pnlBody.setLayout(null);
		// 入金受付番号
		ctrlCashInAcceptNoReference.setLocation(45, 10);
		// pnlBody has no layout manager, so each control keeps the absolute location set just
		// before it is added.
		pnlBody.add(ctrlCashInAcceptNoReference);
		// 入金受付日
		ctrlTakeInDateRange.dateFrom.setLangMessageID("C10101");
		ctrlTakeInDateRange.setLocation(10, 40);
		pnlBody.add(ctrlTakeInDateRange);
		// 伝票日付
		ctrlSlipDateRange.dateFrom.setLangMessageID("C01579");
		ctrlSlipDateRange.setLocation(10, 70);
		pnlBody.add(ctrlSlipDateRange);
		// 入金口座
		ctrlBankAccountReference.setLocation(45, 100);
		pnlBody.add(ctrlBankAccountReference);
		// データの種類
		pnlDataType.setLangMessageID("C02441");
		// The data-type panel sits right of the filter fields with a fixed 130x92 size. The radio
		// buttons below are positioned relative to this panel, not pnlBody, at y 2, 27 and 50,
		// each 20 high, so the last ends at 70, inside the panel.
		pnlDataType.setLocation(400, 28);
		pnlDataType.setSize(130, 92);
		pnlBody.add(pnlDataType);
		// 未消込伝票
		rdoNotSlipIssued.setLangMessageID("C02442");
		rdoNotSlipIssued.setLocation(15, 2);
		rdoNotSlipIssued.setSize(100, 20);
		pnlDataType.add(rdoNotSlipIssued);
		// 消込済み伝票
		rdoSlipIssued.setLangMessageID("C02443");
		rdoSlipIssued.setLocation(15, 27);
		rdoSlipIssued.setSize(100, 20);
		pnlDataType.add(rdoSlipIssued);
		// すべて
		rdoAll.setLangMessageID("C00310");
		rdoAll.setLocation(15, 50);
		rdoAll.setSize(100, 20);
		pnlDataType.add(rdoAll);
	}

	/**
	 * Tab順を設定する
	 */
	@Override
	public void setTabIndex() {

		// Numbers run from 1 in call order: the four filter controls, the three radio buttons,
		// then the header buttons, so preview gets 8 and Excel 9.
		int i = 1;

		ctrlCashInAcceptNoReference.setTabControlNo(i++);
		ctrlTakeInDateRange.setTabControlNo(i++);
		ctrlSlipDateRange.setTabControlNo(i++);
		ctrlBankAccountReference.setTabControlNo(i++);
		rdoNotSlipIssued.setTabControlNo(i++);
		rdoSlipIssued.setTabControlNo(i++);
		rdoAll.setTabControlNo(i++);
		btnPreview.setTabControlNo(i++);
		btnExcel.setTabControlNo(i++);

	}

}
