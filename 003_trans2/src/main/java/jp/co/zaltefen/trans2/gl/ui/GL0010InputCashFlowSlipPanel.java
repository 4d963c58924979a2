/*
 * Lays out the header of a cash receipt/payment slip and sets its tab order, using controls
 * inherited from TSlipAddPartsPanel. The left column stacks the date, slip number, department,
 * item and remark, and the right column stacks currency, rate, totals and evidence number. The tab
 * numbering continues into the base class, and a client config flag switches the TFORM mode.
 */
package jp.co.zaltefen.trans2.gl.ui;

import javax.swing.SwingConstants;

import jp.co.zaltefen.trans.common.gui.TGuiUtil;
import jp.co.zaltefen.trans2.common.config.ClientConfig;
import jp.co.zaltefen.trans2.common.model.ui.slip.TSlipAddPartsPanel;

/**
 * 入金／出金伝票入力パネル
 */
public class GL0010InputCashFlowSlipPanel extends TSlipAddPartsPanel {

	/**
	 * Each control's position comes from its neighbour's location and size, so the order of these
	 * steps must be kept.
	 */
	@Override
	public void allocateSlipHeader() {

		// パネルの高さを 150 に設定
		TGuiUtil.setComponentHeight(pnlSlipHdr, 150);

		// 計上日
		ctrlSlipDate.setLocation(20, 5);
		pnlSlipHdr.add(ctrlSlipDate);

		// 月次更新後入力
		ctrlCloseEntry.setLocation(ctrlSlipDate.getX() + ctrlSlipDate.getWidth() + 15, ctrlSlipDate.getY());
		// The close-entry control sits on the date's row, 15 px to its right.
		pnlSlipHdr.add(ctrlCloseEntry);

		// 伝票番号
		ctrlSlipNo.setLocation(20, ctrlSlipDate.getY() + ctrlSlipDate.getHeight());
		pnlSlipHdr.add(ctrlSlipNo);

		// 部門
		ctrlDepartment.setLocation(5, ctrlSlipNo.getY() + ctrlSlipNo.getHeight());
		// The department starts at x 5 rather than 20, directly below the slip number.
		pnlSlipHdr.add(ctrlDepartment);

		// 入金・出金
		ctrlItem.ctrlItemReference.btn.setLangMessageID("C01325");
		// The item reference button's label is replaced so that the item field reads as the
		// receipt/payment selector.
		ctrlItem.setLocation(5, ctrlDepartment.getY() + ctrlDepartment.getHeight());
		pnlSlipHdr.add(ctrlItem);

		// 摘要
		ctrlSlipRemark.setLocation(5, ctrlItem.getY() + 60);
		// The remark's y is the item's top plus a fixed 60 rather than the item's height, so a
		// change in the item's height does not move the remark.
		pnlSlipHdr.add(ctrlSlipRemark);

		// 伝票印刷停止
		ctrlPrintStop.setLocation(ctrlSlipRemark.getX() + ctrlSlipRemark.getWidth() + 5, ctrlSlipRemark.getY());
		pnlSlipHdr.add(ctrlPrintStop);

		// 右列の位置 X
		int x = ctrlDepartment.getX() + ctrlDepartment.getWidth() + 5;

		// 通貨
		ctrlCurrency.setLocation(x, ctrlSlipNo.getY());
		// The right column starts 5 px past the department's right edge, and its first row lines
		// up with the slip number row, below the date.
		pnlSlipHdr.add(ctrlCurrency);

		// レート
		ctrlRate.setLabelSize(75);
		ctrlRate.setFieldSize(110);
		ctrlRate.setLocation(x, ctrlCurrency.getY() + ctrlCurrency.getHeight());
		pnlSlipHdr.add(ctrlRate);

		// 入力値合計
		ctrlInputAmount.setLangMessageID("C00666");
		ctrlInputAmount.setLabelSize(75);
		ctrlInputAmount.setFieldSize(110);
		ctrlInputAmount.setLocation(x, ctrlRate.getY() + ctrlRate.getHeight());
		pnlSlipHdr.add(ctrlInputAmount);

		// 計上値合計
		ctrlKeyAmount.setLabelSize(75);
		ctrlKeyAmount.setFieldSize(110);
		ctrlKeyAmount.setLocation(x, ctrlInputAmount.getY() + ctrlInputAmount.getHeight());
		pnlSlipHdr.add(ctrlKeyAmount);

		// 証憑番号
		ctrlEvidenceNo.setLangMessageID("C01178");
		ctrlEvidenceNo.setLabelSize(75);
		// Right-aligning the label lines the evidence number up with the right-column labels above
		// it, which all use a 75 px label width.
		ctrlEvidenceNo.getLabel().setHorizontalAlignment(SwingConstants.RIGHT);
		ctrlEvidenceNo.setFieldSize(110);
		ctrlEvidenceNo.setLocation(x, ctrlKeyAmount.getY() + ctrlKeyAmount.getHeight());
		pnlSlipHdr.add(ctrlEvidenceNo);

		// 添付
		btnAttach.setLocation(ctrlEvidenceNo.getX() + ctrlEvidenceNo.getWidth() + 2, ctrlEvidenceNo.getY() + 2);
		// The attach button sits 2 px right of the evidence field and is shifted 2 px down.
		pnlSlipHdr.add(btnAttach);
	}

	@Override
	public void setTabIndex() {

		// The left column comes first, then the right column, with the remark and print stop last.
		int i = 1;

		ctrlSlipDate.setTabControlNo(i++);
		ctrlCloseEntry.setTabControlNo(i++);
		ctrlSlipNo.setTabControlNo(i++);
		ctrlDepartment.setTabControlNo(i++);
		ctrlItem.setTabControlNo(i++);
		ctrlCurrency.setTabControlNo(i++);
		ctrlRate.setTabControlNo(i++);
		ctrlInputAmount.setTabControlNo(i++);
		ctrlKeyAmount.setTabControlNo(i++);
		ctrlEvidenceNo.setTabControlNo(i++);
		ctrlSlipRemark.setTabControlNo(i++);
		ctrlPrintStop.setTabControlNo(i++);

		// The twelve numbers here end at 12, so the base class continues the numbering from 13.
		super.setTabIndex(i);
	}

	/**
	 * TFORMコントロールモード化を設定で判定する。
	 * @return true:モード化で、明細行が1件に制限される。
	 */
	public boolean isTFormMode() {
		// The result is read from the client config on every call, so a change to the flag takes
		// effect on the next call.
		String key = "trans.slip.GL0010.t.form";
		return ClientConfig.isFlagOn(key);
	}

	/**
	 * TFORMコントロールモードの場合の、明細行を取得する。
	 * @return 1件固定
	 */
	public int getTFormDetailCount() {
		// The value does not depend on the config flag; it is returned even when TFORM mode is
		// off.
		return 1;
	}

}
