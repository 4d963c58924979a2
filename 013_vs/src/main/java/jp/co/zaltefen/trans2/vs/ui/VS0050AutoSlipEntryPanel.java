/*
 * Lays out the automatic journal update screen. The header holds an execute button on F2. The body
 * holds a processing-month calendar and two titled panels: one with four processing-target check
 * boxes and one with the print and data-entry check boxes. allocateComponents computes positions
 * from a running y value and component heights, so it must run after initComponents has created
 * every field. setTabIndex numbers the body fields in order and the button last.
 */
package jp.co.zaltefen.trans2.vs.ui;

import java.awt.event.KeyEvent;

import jp.co.zaltefen.trans.common.gui.TCheckBox;
import jp.co.zaltefen.trans.common.gui.TLabelPopupCalendar;
import jp.co.zaltefen.trans2.common.gui.TImageButton;
import jp.co.zaltefen.trans2.common.gui.TTitlePanel;
import jp.co.zaltefen.trans2.common.ui.TMainPanel;
import jp.co.zaltefen.trans2.define.IconType;

/**
 * 自動仕訳更新
 */
public class VS0050AutoSlipEntryPanel extends TMainPanel {

	/** serialVersionUID */
	private static final long serialVersionUID = -6170021596968496269L;

	/** 処理ボタン */
	TImageButton btnExecute;

	/** チェック：時価評価 */
	TCheckBox chkMarkingToMarket;

	/** チェック：時価評価（振戻） */
	TCheckBox chkReveerseMTM;

	/** チェック：減損 */
	TCheckBox chkImpair;

	/** チェック：償却原価調整 */
	TCheckBox chkAmortise;

	/** 処理年月 */
	TLabelPopupCalendar executeDateField;

	/** チェック：確認明細プリント */
	TCheckBox chkPrint;

	/** チェック：データ受入 */
	TCheckBox chkEntrySlip;

	/**
	 * コンポーネント初期化
	 */
	@Override
	public void initComponents() {
		btnExecute = new TImageButton(IconType.SETTLE);
		executeDateField = new TLabelPopupCalendar(2);
		chkMarkingToMarket = new TCheckBox();
		chkReveerseMTM = new TCheckBox();
		chkImpair = new TCheckBox();
		chkAmortise = new TCheckBox();
		chkPrint = new TCheckBox();
		chkEntrySlip = new TCheckBox();
	}

	/**
	 * コンポーネント配置
	 */
	@Override
	public void allocateComponents() {
		// ボタン等の初期位置
		int x = 30;

		// 実行ボタン
		btnExecute.setLangMessageID("実行");
		btnExecute.setShortcutKey(KeyEvent.VK_F2);
		btnExecute.setSize(25, 110);
		btnExecute.setLocation(x, 10);
		pnlHeader.add(btnExecute);

		// 本体
		pnlBody.setLayout(null);

		// 処理年月
		executeDateField.setLocation(20, 20);
		executeDateField.setLabelSize(60);
		executeDateField.setLangMessageID("処理年月");
		pnlBody.add(executeDateField);

		// The target panel starts 10 pixels below the bottom of the calendar field, whose location
		// is set just above.
		int y = executeDateField.getY() + executeDateField.getHeight() + 10;

		// 処理対象Panel
		TTitlePanel pnlObject = new TTitlePanel();
		pnlObject.setLangMessageID("処理対象");
		pnlObject.setSize(180, 130);
		pnlObject.setLocation(40, y);
		pnlBody.add(pnlObject);

		// 処理対象チェック
		y = 5;

		chkMarkingToMarket.setLangMessageID("時価評価");
		chkMarkingToMarket.setSize(150, 20);
		chkMarkingToMarket.setLocation(15, y);
		pnlObject.add(chkMarkingToMarket);

		// Check boxes inside pnlObject step down 25 pixels each, giving offsets 5, 30, 55 and 80
		// relative to that panel.
		y += 25;
		chkReveerseMTM.setLangMessageID("時価評価（振戻）");
		chkReveerseMTM.setSize(150, 20);
		chkReveerseMTM.setLocation(15, y);
		pnlObject.add(chkReveerseMTM);

		y += 25;
		chkImpair.setLangMessageID("減損");
		chkImpair.setSize(150, 20);
		chkImpair.setLocation(15, y);
		pnlObject.add(chkImpair);

		y += 25;
		chkAmortise.setLangMessageID("償却原価調整");
		chkAmortise.setSize(150, 20);
		chkAmortise.setLocation(15, y);
		pnlObject.add(chkAmortise);

		// 処理区分パネル

		y += pnlObject.getHeight() + 10;

		// Its y comes from the running value, which held 80 after the check boxes. Adding the
		// target panel's height and 10 gives 220 if that height stays 130.
		TTitlePanel pnlProcess = new TTitlePanel();
		pnlProcess.setLangMessageID("処理区分");
		pnlProcess.setSize(180, 75);
		pnlProcess.setLocation(40, y);
		pnlBody.add(pnlProcess);

		// 確認明細プリント
		chkPrint.setLangMessageID("確認明細印刷");
		chkPrint.setSize(150, 20);
		// These coordinates are relative to pnlProcess, not pnlBody.
		chkPrint.setLocation(15, 5);
		pnlProcess.add(chkPrint);

		// データ受入(更新)
		chkEntrySlip.setLangMessageID("データ受入(更新)");
		chkEntrySlip.setSize(150, 20);
		chkEntrySlip.setLocation(15, 30);
		pnlProcess.add(chkEntrySlip);
	}

	/**
	 * Tabオーダー設定
	 */
	@Override
	public void setTabIndex() {
		// Tab numbers run 1 to 8 in the order the body fields are placed, and the execute button
		// takes the last number.
		int i = 1;

		executeDateField.setTabControlNo(i++);
		chkMarkingToMarket.setTabControlNo(i++);
		chkReveerseMTM.setTabControlNo(i++);
		chkImpair.setTabControlNo(i++);
		chkAmortise.setTabControlNo(i++);
		chkPrint.setTabControlNo(i++);
		chkEntrySlip.setTabControlNo(i++);
		btnExecute.setTabControlNo(i++);

	}

}
