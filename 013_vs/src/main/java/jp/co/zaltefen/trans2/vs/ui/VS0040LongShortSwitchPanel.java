/*
 * Builds the long/short switching screen with absolute coordinates. initComponents creates an
 * execute button, a settlement-month field and two check boxes, and allocateComponents places the
 * button in the header and the rest in the body. The two check boxes sit inside a titled
 * processing-type panel. allocateComponents and setTabIndex dereference the package-private
 * fields, so initComponents must have filled them first.
 */
package jp.co.zaltefen.trans2.vs.ui;

import java.awt.event.KeyEvent;

import jp.co.zaltefen.trans.common.gui.TCheckBox;
import jp.co.zaltefen.trans2.common.gui.TImageButton;
import jp.co.zaltefen.trans2.common.gui.TTitlePanel;
import jp.co.zaltefen.trans2.common.model.ui.TSlipDate;
import jp.co.zaltefen.trans2.common.ui.TMainPanel;
import jp.co.zaltefen.trans2.define.IconType;

/**
 * ロングショート切り替え画面
 */
public class VS0040LongShortSwitchPanel extends TMainPanel {

	/** serialVersionUID */
	private static final long serialVersionUID = -6170021596968496269L;

	/** 処理ボタン */
	TImageButton btnExecute;

	/** 決算月フィールド */
	TSlipDate settlementDateField;

	/** 処理区分パネル */
	TTitlePanel pnlProcess;

	/** 確認明細プリント */
	TCheckBox chkPrint;

	/** データ受入(更新) */
	TCheckBox chkEntrySlip;

	/**
	 * コンポーネント初期化
	 */
	@Override
	public void initComponents() {

		btnExecute = new TImageButton(IconType.SETTLE);
		settlementDateField = new TSlipDate(2);
		pnlProcess = new TTitlePanel();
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

		// 実行
		btnExecute.setLangMessageID("実行");
		btnExecute.setShortcutKey(KeyEvent.VK_F2);
		btnExecute.setSize(25, 110);
		btnExecute.setLocation(x, 10);
		pnlHeader.add(btnExecute);

		// 本体
		pnlBody.setLayout(null);

		// 決算月
		settlementDateField.setLocation(20, 20);
		settlementDateField.setLabelSize(60);
		settlementDateField.setLangMessageID("決算月");
		pnlBody.add(settlementDateField);

		// 処理区分パネル

		pnlProcess.setLangMessageID("処理区分");
		pnlProcess.setSize(180, 75);
		// Places the panel 10 pixels below the bottom edge of the settlement field. For example, a
		// field at y 20 that is 20 high puts the panel at y 50. The field must already be located,
		// which is why it is set up first.
		pnlProcess.setLocation(40, (settlementDateField.getY() + settlementDateField.getHeight()) + 10);
		pnlBody.add(pnlProcess);

		// 確認明細プリント
		chkPrint.setLangMessageID("確認明細印刷");
		chkPrint.setSize(150, 20);
		// These coordinates are relative to pnlProcess, and the second box at y 30 sits 25 below
		// this one.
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

		// Only the execute button gets a tab number here, 1; the date field and the check boxes
		// get none.
		int i = 1;

		// ボタン
		btnExecute.setTabControlNo(i++);
	}

}
