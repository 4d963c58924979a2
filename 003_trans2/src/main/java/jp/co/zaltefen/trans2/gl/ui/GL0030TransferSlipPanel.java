/*
 * Lays out the transfer slip entry header as one column of controls at fixed pixel positions. An
 * attach button sits beside the evidence number. setTabIndex numbers these header controls and
 * hands the next number to the superclass. T-form mode is switched by a client configuration key.
 */
package jp.co.zaltefen.trans2.gl.ui;

import jp.co.zaltefen.trans.common.gui.TGuiUtil;
import jp.co.zaltefen.trans2.common.config.ClientConfig;
import jp.co.zaltefen.trans2.common.model.ui.slip.TSlipPanel;

/**
 * 振替伝票入力画面
 * 
 */
public class GL0030TransferSlipPanel extends TSlipPanel {

	/**
	 * @see jp.co.zaltefen.trans2.common.model.ui.slip.TSlipPanel#allocateSlipHeader()
	 */
	@Override
	public void allocateSlipHeader() {
		// At 90 px, this header is shorter than the 150 px outgoing-payment header because it has
		// no department, item, currency or amount rows.
		TGuiUtil.setComponentHeight(pnlSlipHdr, 90);

		ctrlSlipDate.setLocation(20, 5);
		pnlSlipHdr.add(ctrlSlipDate);

		ctrlCloseEntry.setLocation(ctrlSlipDate.getX() + ctrlSlipDate.getWidth() + 15, ctrlSlipDate.getY());
		pnlSlipHdr.add(ctrlCloseEntry);

		ctrlSlipNo.setLocation(20, ctrlSlipDate.getY() + ctrlSlipDate.getHeight());
		pnlSlipHdr.add(ctrlSlipNo);

		ctrlEvidenceNo.setLangMessageID("C01178");
		ctrlEvidenceNo.setLabelSize(65);
		// The evidence field is placed at x=15, not 20. Its 65 px label, set just above, helps its
		// field line up with the controls above.
		ctrlEvidenceNo.setLocation(15, ctrlSlipNo.getY() + ctrlSlipNo.getHeight());
		pnlSlipHdr.add(ctrlEvidenceNo);

		// 添付ボタン
		btnAttach.setLocation(ctrlEvidenceNo.getX() + ctrlEvidenceNo.getWidth() + 2, ctrlEvidenceNo.getY() + 2);
		pnlSlipHdr.add(btnAttach);

		// The remark row follows directly below the evidence number, and print-stop goes to the
		// right of the remark.
		ctrlSlipRemark.setLocation(5, ctrlEvidenceNo.getY() + ctrlEvidenceNo.getHeight());
		pnlSlipHdr.add(ctrlSlipRemark);

		ctrlPrintStop.setLocation(ctrlSlipRemark.getX() + ctrlSlipRemark.getWidth() + 5, ctrlSlipRemark.getY());
		pnlSlipHdr.add(ctrlPrintStop);
	}

	/**
	 * @see jp.co.zaltefen.trans2.common.model.ui.slip.TSlipPanel#setTabIndex()
	 */
	@Override
	public void setTabIndex() {

		// Six header controls take tab numbers 1 to 6 in the order shown.
		int i = 1;

		ctrlSlipDate.setTabControlNo(i++);// 伝票日付コントロール
		ctrlCloseEntry.setTabControlNo(i++);// 決算入力
		ctrlSlipNo.setTabControlNo(i++);// 伝票番号
		ctrlEvidenceNo.setTabControlNo(i++);// 証憑番号
		ctrlSlipRemark.setTabControlNo(i++);// 摘要
		ctrlPrintStop.setTabControlNo(i++);// 伝票印刷抑止

		// The superclass receives 7, the first number after the header controls.
		super.setTabIndex(i);

	}

	/**
	 * @see jp.co.zaltefen.trans2.common.model.ui.slip.TSlipPanel#isTFormMode()
	 */
	@Override
	public boolean isTFormMode() {
		String key = "trans.slip.GL0030.t.form";
		// The key is read on every call, so the mode follows the current client configuration
		// value.
		return ClientConfig.isFlagOn(key);
	}
}
