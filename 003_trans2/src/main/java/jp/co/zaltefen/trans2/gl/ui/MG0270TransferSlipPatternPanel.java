/*
 * Lays out a single-column, 90-pixel header for this slip pattern. The date and close-entry check
 * share the first row, and the slip number, evidence number and remark are stacked below, each
 * from the previous control's y and height. setTabIndex numbers four header controls and passes
 * the next number on. isTFormMode reads a client configuration flag.
 */
package jp.co.zaltefen.trans2.gl.ui;

import jp.co.zaltefen.trans.common.gui.TGuiUtil;
import jp.co.zaltefen.trans2.common.config.ClientConfig;
import jp.co.zaltefen.trans2.common.model.ui.slip.TSlipPatternPanel;

/**
 * 振替伝票（キャッシュフロー）
 */
public class MG0270TransferSlipPatternPanel extends TSlipPatternPanel {

    /**
     * ヘッダー設定
     */
    public void allocateSlipHeader() {

        // パネルサイズ
        TGuiUtil.setComponentHeight(pnlSlipHdr, 90);

        // 伝票日付
        ctrlSlipDate.setLocation(20, 5);
        pnlSlipHdr.add(ctrlSlipDate);

        // 既決チェック
        ctrlCloseEntry.setLocation(ctrlSlipDate.getX() + ctrlSlipDate.getWidth() + 15, ctrlSlipDate.getY());
        // On the date's row, 15 pixels past its right edge: a date at x 20 with width 180 puts it
        // at x 215.
        pnlSlipHdr.add(ctrlCloseEntry);

        // 伝票No.
        ctrlSlipNo.setLocation(5, ctrlSlipDate.getY() + ctrlSlipDate.getHeight());
        pnlSlipHdr.add(ctrlSlipNo);

        // 証憑番号
        ctrlEvidenceNo.setLangMessageID("C01178");
        ctrlEvidenceNo.setLabelSize(65);
        ctrlEvidenceNo.setLocation(15, ctrlSlipNo.getY() + ctrlSlipNo.getHeight());
        // Placed at x 15 with a 65-pixel label, unlike the x 5 used for the slip number and
        // remark.
        pnlSlipHdr.add(ctrlEvidenceNo);

        // 摘要
        ctrlSlipRemark.setLocation(5, ctrlEvidenceNo.getY() + ctrlEvidenceNo.getHeight());
        pnlSlipHdr.add(ctrlSlipRemark);
    }

    /**
     * タブ順設定
     */
    public void setTabIndex() {
        int i = 1;

        // 既決チェック
        ctrlCloseEntry.setTabControlNo(i++);
        // 伝票No.
        ctrlSlipNo.setTabControlNo(i++);
        // 証憑番号
        ctrlEvidenceNo.setTabControlNo(i++);
        // 摘要
        ctrlSlipRemark.setTabControlNo(i++);

        // Four controls numbered 1 to 4 leave i at 5, where the base class resumes for the detail
        // and footer.
        super.setTabIndex(i); // 明細部、フッター読込
    }

    /**
     * T型伝票モード判定
     * 
     * @return T型伝票ならtrue
     */
    public boolean isTFormMode() {
        String key = "trans.slip.GL0030.t.form";
        return ClientConfig.isFlagOn(key);
    }
}
