/*
 * Defines the adjustment-slip entry panel, a TSlipPanel that adds a two-button book-type radio
 * group. initComponents creates the group. allocateSlipHeader labels it, selects the first button
 * and places it right of the slip number. setTabIndex gives it the fifth tab stop, and
 * isSelectedIFRS and setSelectIFRS map the IFRS choice to button index 1. isTFormMode reads its
 * setting from a client config flag.
 */
package jp.co.zaltefen.trans2.gl.ui;

import jp.co.zaltefen.trans.common.gui.TGuiUtil;
import jp.co.zaltefen.trans2.common.config.ClientConfig;
import jp.co.zaltefen.trans2.common.gui.TRadioPanel;
import jp.co.zaltefen.trans2.common.model.ui.slip.TSlipPanel;

/**
 * 調整仕訳入力のUI
 */
public class GL6020AdjustmentSlipPanel extends TSlipPanel {

	/** 帳簿種別選択 */
	public TRadioPanel ctrlBookType;

	/**
	 * コントロール初期化
	 */
	@Override
	public void initComponents() {
		super.initComponents();

		// The radio group must exist before allocateSlipHeader adds its buttons and setTabIndex
		// numbers it.
		ctrlBookType = new TRadioPanel();
	}

	/**
	 * ヘッダーのパーツ配置
	 */
	public void allocateSlipHeader() {
		TGuiUtil.setComponentHeight(pnlSlipHdr, 90);

		int left = 20;
		int buttonTop = 5;

		// 伝票日付
		ctrlSlipDate.setLocation(left, buttonTop);
		pnlSlipHdr.add(ctrlSlipDate);

		// 決算仕訳
		ctrlCloseEntry.setLocation(ctrlSlipDate.getX() + ctrlSlipDate.getWidth() + 15, ctrlSlipDate.getY());
		pnlSlipHdr.add(ctrlCloseEntry);

		// 伝票番号
		ctrlSlipNo.setLocation(left, ctrlSlipDate.getY() + ctrlSlipDate.getHeight());
		pnlSlipHdr.add(ctrlSlipNo);

		// 証憑番号
		ctrlEvidenceNo.setLangMessageID("C01178");
		ctrlEvidenceNo.setLabelSize(65);
		ctrlEvidenceNo.setLocation(15, ctrlSlipNo.getY() + ctrlSlipNo.getHeight());
		pnlSlipHdr.add(ctrlEvidenceNo);

		// 添付ボタン
		btnAttach.setLocation(ctrlEvidenceNo.getX() + ctrlEvidenceNo.getWidth() + 2, ctrlEvidenceNo.getY() + 2);
		pnlSlipHdr.add(btnAttach);

		// 帳簿種別
		ctrlBookType.setLangMessageID("C10961");
		// Button 0 uses word C10982 and button 1 uses C10983, each 120 wide; the index order
		// matters to isSelectedIFRS and setSelectIFRS.
		ctrlBookType.addRadioButton(getShortWord("C10982"), 120);
		ctrlBookType.addRadioButton(getShortWord("C10983"), 120);
		// The first button starts selected, so a new slip begins with isSelectedIFRS returning
		// false.
		ctrlBookType.setSelectON(0);
		// The group sits 40 right of the slip number's right edge and 5 below the closing-entry
		// box's top, spanning the first two header rows.
		ctrlBookType.setLocation(ctrlSlipNo.getX() + ctrlSlipNo.getWidth() + 40, ctrlCloseEntry.getY() + 5);
		pnlSlipHdr.add(ctrlBookType);

		// 摘要
		ctrlSlipRemark.setLocation(5, ctrlEvidenceNo.getY() + ctrlEvidenceNo.getHeight());
		pnlSlipHdr.add(ctrlSlipRemark);

		// 印刷停止
		ctrlPrintStop.setLocation(ctrlSlipRemark.getX() + ctrlSlipRemark.getWidth() + 5, ctrlSlipRemark.getY());
		pnlSlipHdr.add(ctrlPrintStop);

		// AP・AR・BSボタンは非表示
		ctrlDetail.btnAP.setVisible(false);
		ctrlDetail.btnAR.setVisible(false);
		ctrlDetail.btnBS.setVisible(false);

	}

	/**
	 * タブ順や各コントロールのタブキーの対応追加
	 */
	public void setTabIndex() {
		int i = 1;
		ctrlSlipDate.setTabControlNo(i++);
		ctrlCloseEntry.setTabControlNo(i++);
		ctrlSlipNo.setTabControlNo(i++);
		ctrlEvidenceNo.setTabControlNo(i++);
		ctrlBookType.setTabControlNo(i++);
		ctrlSlipRemark.setTabControlNo(i++);
		ctrlPrintStop.setTabControlNo(i++);
		// Seven header stops use 1 to 7, so the inherited numbering continues from 8.
		super.setTabIndex(i);
	}

	/**
	 * @return IFRSを選択中か
	 */
	public boolean isSelectedIFRS() {
		// With only two buttons, "not index 0" means index 1 is selected.
		return !ctrlBookType.isSelected(0);
	}

	/**
	 * IFRSを選択状態へ変更
	 * 
	 * @param isSelect
	 */
	public void setSelectIFRS(boolean isSelect) {
		// true selects button 1 and false selects button 0.
		ctrlBookType.setSelectON(isSelect ? 1 : 0);
	}

	/**
	 * @return Tフォームモードか
	 */
	public boolean isTFormMode() {
		String key = "trans.slip.GL6020.t.form";
		return ClientConfig.isFlagOn(key);
	}
}
