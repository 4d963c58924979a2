/*
 * Defines the reversing-slip entry panel, a TSlipPanel that adds a reverse-date field.
 * initComponents creates the field after the inherited controls. allocateSlipHeader then places it
 * on the first header row beside the slip date and closing-entry box, and setTabIndex puts it
 * third in tab order. isTFormMode reads its setting from a client config flag.
 */
package jp.co.zaltefen.trans2.gl.ui;

import jp.co.zaltefen.trans.common.gui.TGuiUtil;
import jp.co.zaltefen.trans2.common.config.ClientConfig;
import jp.co.zaltefen.trans2.common.model.ui.TSlipDate;
import jp.co.zaltefen.trans2.common.model.ui.slip.TSlipPanel;

/**
 * 振戻仕訳入力のUI
 */
public class GL6010ReversingSlipPanel extends TSlipPanel {

	/** 振戻日付 */
	protected TSlipDate ctrlReverseDate;

	public GL6010ReversingSlipPanel() {
		super();
	}

	/**
	 * コントロール初期化
	 */
	@Override
	public void initComponents() {
		// The inherited controls are created first, and ctrlReverseDate must exist before
		// allocateSlipHeader and setTabIndex use it.
		super.initComponents();

		// 振戻日付
		ctrlReverseDate = new TSlipDate();
	}

	/**
	 * ヘッダコンポーネント配置
	 */
	public void allocateSlipHeader() {

		// The header is 90 high for four rows: the dates row, slip number, evidence number with
		// attach button, and remark with print stop.
		TGuiUtil.setComponentHeight(pnlSlipHdr, 90);

		int left = 20;
		int buttonTop = 5;

		// 伝票日付
		ctrlSlipDate.setLocation(left, buttonTop);
		pnlSlipHdr.add(ctrlSlipDate);

		// 決算仕訳
		ctrlCloseEntry.setLocation(ctrlSlipDate.getX() + ctrlSlipDate.getWidth() + 15, ctrlSlipDate.getY());
		pnlSlipHdr.add(ctrlCloseEntry);

		// 振戻日付
		ctrlReverseDate.setLabelSize(80);
		// The width is the calendar size plus the 80-wide label plus 5, with a height of 20.
		ctrlReverseDate.setSize(ctrlReverseDate.getCalendarSize() + ctrlReverseDate.getLabelSize() + 5, 20);
		ctrlReverseDate.setLangMessageID("C01189");
		// The reverse date sits 10 to the right of the closing-entry box's right edge, on the same
		// top line as the slip date.
		ctrlReverseDate.setLocation(ctrlCloseEntry.getWidth() + ctrlCloseEntry.getX() + 10, buttonTop);
		pnlSlipHdr.add(ctrlReverseDate);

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
		ctrlReverseDate.setTabControlNo(i++);
		ctrlSlipNo.setTabControlNo(i++);
		ctrlEvidenceNo.setTabControlNo(i++);
		ctrlSlipRemark.setTabControlNo(i++);
		ctrlPrintStop.setTabControlNo(i++);
		// After seven increments i is 8, so the inherited controls are numbered from 8 onward
		// after the header fields.
		super.setTabIndex(i);
	}

	/**
	 * @return Tフォームモードか
	 */
	public boolean isTFormMode() {
		String key = "trans.slip.GL6010.t.form";
		return ClientConfig.isFlagOn(key);
	}
}
