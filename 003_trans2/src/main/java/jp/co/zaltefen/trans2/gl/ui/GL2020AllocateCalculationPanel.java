/*
 * Builds the allocation-calculation screen: an execute button in the header and a slip-date field
 * placed by absolute coordinates in a fixed-size body. allocateComponents places the button, then
 * hands the body to allocateConditionComponents.
 */
package jp.co.zaltefen.trans2.gl.ui;

import java.awt.Dimension;
import java.awt.event.KeyEvent;

import jp.co.zaltefen.trans.common.gui.TGuiUtil;
import jp.co.zaltefen.trans2.common.gui.TImageButton;
import jp.co.zaltefen.trans2.common.model.ui.TSlipDate;
import jp.co.zaltefen.trans2.common.ui.TMainPanel;
import jp.co.zaltefen.trans2.define.IconType;

/**
 * (GL2020)按分計算のパネルクラス
 */
public class GL2020AllocateCalculationPanel extends TMainPanel {

	/** 実行ボタン */
	public TImageButton btnExecute;

	/** ヘッダ 起票日 */
	public TSlipDate ctrlSlipDate;

	/**
	 * 画面を定義します。
	 */
	public void initComponents() {

		// 実行ボタン
		btnExecute = new TImageButton(IconType.SETTLE);

		// 日付
		ctrlSlipDate = new TSlipDate(2);

	}

	/**
	 * パネルに項目を配置します。
	 */
	public void allocateComponents() {

		int x = 30;
		int y = 10;
		btnExecute.setLangMessageID("C00218");
		btnExecute.setShortcutKey(KeyEvent.VK_F6);
		btnExecute.setSize(25, 130);
		btnExecute.setLocation(x, y);
		pnlHeader.add(btnExecute);

		// With a null layout, each body child needs an explicit location, as the slip date gets
		// below.
		pnlBody.setLayout(null);

		allocateConditionComponents();

	}

	/**
	 * パネルに項目を配置します。
	 */
	protected void allocateConditionComponents() {

		// Fixes the body at 800 by 580 pixels, since a null layout computes no preferred size.
		TGuiUtil.setComponentSize(pnlBody, new Dimension(800, 580));
		int x = 20;
		int y = 10;
		// ヘッダ 起票日
		ctrlSlipDate.setLabelSize(75);
		ctrlSlipDate.setLangMessageID("C00606");
		ctrlSlipDate.setLocation(x, y);
		pnlBody.add(ctrlSlipDate);
		x += ctrlSlipDate.getWidth();

	}

	/**
	 * パネルにタブイン順を設定します。
	 */
	public void setTabIndex() {

		// Focus goes to the date first and the execute button second, the reverse of the order in
		// which they are placed.
		int i = 1;

		// 日付
		ctrlSlipDate.setTabControlNo(i++);
		// 実行
		btnExecute.setTabControlNo(i++);
	}
}
