/*
 * Builds the header of the outgoing-payment slip entry screen by placing the inherited slip
 * controls onto the header panel at fixed pixel positions. The controls form two columns. The left
 * column runs from the slip date down to the remark. The right column holds currency, rate, the
 * two totals and the evidence number, and starts beside the department control. setTabIndex
 * numbers the same controls in entry order and passes the next free number to the superclass. Two
 * overrides tell the superclass whether T-form mode is on, read from client configuration, and how
 * many detail rows that form has.
 */
package jp.co.zaltefen.trans2.gl.ui;

import javax.swing.SwingConstants;

import jp.co.zaltefen.trans.common.gui.TGuiUtil;
import jp.co.zaltefen.trans2.common.config.ClientConfig;
import jp.co.zaltefen.trans2.common.model.ui.slip.TSlipAddPartsPanel;

/**
 * 出金伝票入力画面
 * 
 */
public class GL0020OutputCashFlowSlipPanel extends TSlipAddPartsPanel {

	/**
	 * @see jp.co.zaltefen.trans2.common.model.ui.slip.TSlipPanel#allocateSlipHeader()
	 */
	@Override
	public void allocateSlipHeader() {
		// The header is fixed at 150 px tall, and every control below is placed with absolute
		// coordinates measured from earlier controls. Moving or resizing one control shifts all
		// the controls chained after it.
		TGuiUtil.setComponentHeight(pnlSlipHdr, 150);

		ctrlSlipDate.setLocation(20, 5);
		pnlSlipHdr.add(ctrlSlipDate);

		// The closing-entry control sits on the same row as the slip date, 15 px to the right of
		// the date control's right edge.
		ctrlCloseEntry.setLocation(ctrlSlipDate.getX() + ctrlSlipDate.getWidth() + 15, ctrlSlipDate.getY());
		pnlSlipHdr.add(ctrlCloseEntry);

		ctrlSlipNo.setLocation(20, ctrlSlipDate.getY() + ctrlSlipDate.getHeight());
		pnlSlipHdr.add(ctrlSlipNo);

		ctrlDepartment.setLocation(5, ctrlSlipNo.getY() + ctrlSlipNo.getHeight());
		pnlSlipHdr.add(ctrlDepartment);

		// Only the caption ID of the item reference button changes here. The item control is
		// otherwise placed like its neighbours.
		ctrlItem.ctrlItemReference.btn.setLangMessageID("C01325");
		ctrlItem.setLocation(5, ctrlDepartment.getY() + ctrlDepartment.getHeight());
		pnlSlipHdr.add(ctrlItem);

		// The remark goes a fixed 60 px below the item control's top rather than below its height.
		// Changing the item control's height will not move the remark.
		ctrlSlipRemark.setLocation(5, ctrlItem.getY() + 60);
		pnlSlipHdr.add(ctrlSlipRemark);

		ctrlPrintStop.setLocation(ctrlSlipRemark.getX() + ctrlSlipRemark.getWidth() + 5, ctrlSlipRemark.getY());
		pnlSlipHdr.add(ctrlPrintStop);

		// 幅広コンポーネントと幅狭コンポーネントの境界
		int x = ctrlDepartment.getX() + ctrlDepartment.getWidth() + 5;

		// x is the department control's right edge plus 5. The right column therefore starts
		// beside the department control, and its first row lines up with the slip number row.
		ctrlCurrency.setLocation(x, ctrlSlipNo.getY());
		pnlSlipHdr.add(ctrlCurrency);

		// 通貨換算レート入力欄
		ctrlRate.setLabelSize(75);
		// The rate, total and evidence rows all use a 75 px label and a 110 px field, which keeps
		// their input boxes aligned in one column.
		ctrlRate.setFieldSize(110);
		ctrlRate.setLocation(x, ctrlCurrency.getY() + ctrlCurrency.getHeight());
		pnlSlipHdr.add(ctrlRate);

		// 伝票合計欄
		ctrlInputAmount.setLangMessageID("C02387");
		ctrlInputAmount.setLabelSize(75);
		ctrlInputAmount.setFieldSize(110);
		ctrlInputAmount.setLocation(x, ctrlRate.getY() + ctrlRate.getHeight());
		pnlSlipHdr.add(ctrlInputAmount);

		// 仕訳合計欄
		ctrlKeyAmount.setLabelSize(75);
		ctrlKeyAmount.setFieldSize(110);
		ctrlKeyAmount.setLocation(x, ctrlInputAmount.getY() + ctrlInputAmount.getHeight());
		pnlSlipHdr.add(ctrlKeyAmount);

		// 証書番号欄
		ctrlEvidenceNo.setLangMessageID("C01178");
		ctrlEvidenceNo.setLabelSize(75);
		// Only the evidence number label is right-aligned here, so its text meets the field edge
		// like the other right-column captions.
		ctrlEvidenceNo.getLabel().setHorizontalAlignment(SwingConstants.RIGHT);
		ctrlEvidenceNo.setFieldSize(110);
		ctrlEvidenceNo.setLocation(x, ctrlKeyAmount.getY() + ctrlKeyAmount.getHeight());
		pnlSlipHdr.add(ctrlEvidenceNo);

		// 添付ボタン
		btnAttach.setLocation(ctrlEvidenceNo.getX() + ctrlEvidenceNo.getWidth() + 2, ctrlEvidenceNo.getY() + 2);
		// The attach button's position was computed from the evidence number's final location and
		// width, 2 px right of the field and 2 px down. The evidence field must be laid out first.
		pnlSlipHdr.add(btnAttach);
	}

	/**
	 * @see jp.co.zaltefen.trans2.common.model.ui.slip.TSlipPanel#setTabIndex()
	 */
	@Override
	public void setTabIndex() {

		// Tab numbers follow the order of the calls below, not the screen layout. With twelve
		// controls, the slip date gets 1 and print-stop gets 12.
		int i = 1;

		ctrlSlipDate.setTabControlNo(i++);// 伝票日付コントロール
		ctrlCloseEntry.setTabControlNo(i++);// 決算入力
		ctrlSlipNo.setTabControlNo(i++);// 伝票番号
		ctrlDepartment.setTabControlNo(i++);// 部門
		ctrlItem.setTabControlNo(i++);// 科目
		ctrlCurrency.setTabControlNo(i++);// 通貨
		ctrlRate.setTabControlNo(i++);// 換算レート
		ctrlInputAmount.setTabControlNo(i++);// 伝票合計
		ctrlKeyAmount.setTabControlNo(i++);// 仕訳合計
		ctrlEvidenceNo.setTabControlNo(i++);// 証書番号コントロール
		ctrlSlipRemark.setTabControlNo(i++);// 摘要
		ctrlPrintStop.setTabControlNo(i++);// 伝票印刷抑止

		// i is now 13, so the superclass continues numbering its own controls from 13 without
		// clashing with the header.
		super.setTabIndex(i);

	}

	/**
	 * @see jp.co.zaltefen.trans2.common.model.ui.slip.TSlipAddPartsPanel#isTFormMode()
	 */
	@Override
	public boolean isTFormMode() {
		String key = "trans.slip.GL0020.t.form";
		// The flag is read from client configuration on every call, so the result follows the
		// current setting of that key.
		return ClientConfig.isFlagOn(key);
	}

	/**
	 * @see jp.co.zaltefen.trans2.common.model.ui.slip.TSlipAddPartsPanel#getTFormDetailCount()
	 */
	@Override
	public int getTFormDetailCount() {
		// In T-form mode this screen always uses exactly one detail row.
		return 1;
	}
}
