/*
 * Builds the period-end closing screen. The header has a run button with an F7 shortcut. The body
 * has a period-end date, a closing-entry check bound to that date, and two titled groups of check
 * boxes, one for processing targets and one for processing steps. initComponents only constructs
 * the controls, and allocateComponents places them at absolute coordinates, mostly chained off the
 * position and size of the control placed before. setTabIndex numbers them in screen order, with
 * the run button last.
 */
package jp.co.zaltefen.trans2.lm.ui;

import java.awt.event.KeyEvent;

import jp.co.zaltefen.trans.common.gui.TButton;
import jp.co.zaltefen.trans.common.gui.TCheckBox;
import jp.co.zaltefen.trans2.common.gui.TImageButton;
import jp.co.zaltefen.trans2.common.gui.TTitlePanel;
import jp.co.zaltefen.trans2.common.model.ui.TSlipDate;
import jp.co.zaltefen.trans2.common.model.ui.slip.TClosingEntryCheck;
import jp.co.zaltefen.trans2.common.ui.TMainPanel;
import jp.co.zaltefen.trans2.define.IconType;

/**
 * D160_期末処理
 */
public class LM0040ClosingPanel extends TMainPanel {

	/** [仕訳作成]ボタン */
	public TButton btnEntry;

	/** 期末日付 */
	public TSlipDate ctrlDate;

	/** 期末移動チェック */
	public TClosingEntryCheck ctrlCloseEntry;

	/** 処理対象 */
	public TTitlePanel pnlTarget;

	/** 長短振替 */
	public TCheckBox chkLongShort;

	/** 未払利息計上 */
	public TCheckBox chkPaymentInterest;

	/** 処理 */
	public TTitlePanel pnlProcess;

	/** 確認明細出力 */
	public TCheckBox chkPrint;

	/** 仕訳登録 */
	public TCheckBox chkEntrySlip;

	/**
	 * initComponent
	 */
	public void initComponents() {
		btnEntry = new TImageButton(IconType.SETTLE);
		ctrlDate = new TSlipDate(2);
		// Takes ctrlDate as its argument, so the date control has to be created before this line.
		ctrlCloseEntry = new TClosingEntryCheck(ctrlDate);
		pnlTarget = new TTitlePanel();
		chkLongShort = new TCheckBox();
		chkPaymentInterest = new TCheckBox();
		pnlProcess = new TTitlePanel();
		chkPrint = new TCheckBox();
		chkEntrySlip = new TCheckBox();
	}

	/**
	 * 画面呼出
	 */
	public void allocateComponents() {

		int x = 30;

		btnEntry.setLangMessageID("C00218"); // 実行
		btnEntry.setShortcutKey(KeyEvent.VK_F7);
		btnEntry.setSize(25, 130);
		btnEntry.setLocation(x, 10);
		pnlHeader.add(btnEntry);

		// Null layout, so every body control below needs an explicit location, and each group and
		// check box also an explicit size.
		pnlBody.setLayout(null);

		ctrlDate.setLabelSize(80);
		ctrlDate.setLangMessageID("C10230"); // 期末日付
		// The period-end date is marked as not allowed to be blank.
		ctrlDate.setAllowableBlank(false);
		ctrlDate.setLocation(30, 10);
		pnlBody.add(ctrlDate);

		// Starts checked, and is placed 10 pixels past the date field's right edge on the same
		// row.
		ctrlCloseEntry.setSelected(true);
		ctrlCloseEntry.setLocation(ctrlDate.getX() + ctrlDate.getWidth() + 10, 10);
		pnlBody.add(ctrlCloseEntry);

		pnlTarget.setLangMessageID("C02830"); // 処理対象
		pnlTarget.setSize(180, 75);
		// Placed 20 pixels below the date field. The process group follows 15 pixels under this
		// group at the same x.
		pnlTarget.setLocation(40, ctrlDate.getY() + ctrlDate.getHeight() + 20);
		pnlBody.add(pnlTarget);

		chkLongShort.setLangMessageID("C02818"); // 長短振替
		chkLongShort.setSize(150, 20);
		// Check box positions are relative to their titled panel, so both groups use the same
		// offsets of 5 and 30.
		chkLongShort.setLocation(15, 5);
		pnlTarget.add(chkLongShort);

		chkPaymentInterest.setLangMessageID("C02819"); // 未払利息計上
		chkPaymentInterest.setSize(150, 20);
		chkPaymentInterest.setLocation(15, 30);
		pnlTarget.add(chkPaymentInterest);

		pnlProcess.setLangMessageID("C02829"); // 処理
		pnlProcess.setSize(180, 75);
		pnlProcess.setLocation(pnlTarget.getX(), pnlTarget.getY() + pnlTarget.getHeight() + 15);
		pnlBody.add(pnlProcess);

		chkPrint.setLangMessageID("C02816"); // 確認明細出力
		chkPrint.setSize(150, 20);
		chkPrint.setLocation(15, 5);
		pnlProcess.add(chkPrint);

		chkEntrySlip.setLangMessageID("C02817"); // 仕訳登録
		chkEntrySlip.setSize(150, 20);
		chkEntrySlip.setLocation(15, 30);
		pnlProcess.add(chkEntrySlip);
	}
	
	/**
	 * tabControlNoのセット
	 */
	public void setTabIndex() {
		int i = 1;
		ctrlDate.setTabControlNo(i++);
		ctrlCloseEntry.setTabControlNo(i++);
		chkLongShort.setTabControlNo(i++);
		chkPaymentInterest.setTabControlNo(i++);
		chkPrint.setTabControlNo(i++);
		chkEntrySlip.setTabControlNo(i++);
		// The run button is numbered after every input.
		btnEntry.setTabControlNo(i++);
	}

}
