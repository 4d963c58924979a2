/*
 * Positions the header controls of this slip pattern panel in two columns and fixes their tab
 * order. The left column holds date, slip number, department, management item and remark. The
 * right column holds currency, rate, totals and evidence number, each placed from the y and height
 * of the control above it. Moving a step therefore shifts everything after it. setTabIndex numbers
 * the header and passes the next number to the base class for the detail and footer.
 */
package jp.co.zaltefen.trans2.gl.ui;

import javax.swing.SwingConstants;

import jp.co.zaltefen.trans.common.gui.TGuiUtil;
import jp.co.zaltefen.trans2.common.config.ClientConfig;
import jp.co.zaltefen.trans2.common.model.ui.slip.TSlipPatternAddPartsPanel;

/**
 * 出金伝票（キャッシュフロー）のヘッダ部
 */
public class MG0260OutputCashFlowSlipPatternPanel extends TSlipPatternAddPartsPanel {

    /**
     * ヘッダー設定
     */
    public void allocateSlipHeader() {

        // パネルサイズ
        TGuiUtil.setComponentHeight(pnlSlipHdr, 150);

        // 仕訳日付
        ctrlSlipDate.setLocation(20, 5);
        pnlSlipHdr.add(ctrlSlipDate);

        // 既決
        ctrlCloseEntry.setLocation(ctrlSlipDate.getX() + ctrlSlipDate.getWidth() + 15, ctrlSlipDate.getY());
        // Sits on the date's row, 15 pixels past its right edge: a date at x 20 and width 180
        // gives x = 215.
        pnlSlipHdr.add(ctrlCloseEntry);

        // 伝票番号
        ctrlSlipNo.setLocation(5, ctrlSlipDate.getY() + ctrlSlipDate.getHeight());
        pnlSlipHdr.add(ctrlSlipNo);

        // 部門
        ctrlDepartment.setLocation(5, ctrlSlipNo.getY() + ctrlSlipNo.getHeight());
        pnlSlipHdr.add(ctrlDepartment);

        // 管理項目
        ctrlItem.ctrlItemReference.btn.setLangMessageID("C01325");
        ctrlItem.setLocation(5, ctrlDepartment.getY() + ctrlDepartment.getHeight());
        pnlSlipHdr.add(ctrlItem);

        // 摘要
        ctrlSlipRemark.setLocation(5, ctrlItem.getY() + 60);
        // The remark is placed 60 pixels below the item's top, a fixed offset rather than the
        // item's height.
        pnlSlipHdr.add(ctrlSlipRemark);

        // The right column starts 5 pixels past the department field: a department at x 5 and
        // width 280 gives x = 290.
        int x = ctrlDepartment.getX() + ctrlDepartment.getWidth() + 5;

        // 通貨
        ctrlCurrency.setLocation(x, ctrlSlipNo.getY());
        pnlSlipHdr.add(ctrlCurrency);

        // 為替レート
        ctrlRate.setLabelSize(75);
        ctrlRate.setFieldSize(110);
        ctrlRate.setLocation(x, ctrlCurrency.getY() + ctrlCurrency.getHeight());
        pnlSlipHdr.add(ctrlRate);

        // 伝票合計
        ctrlInputAmount.setLangMessageID("C02387");
        // Shares the 75/110 label and field sizes with the rate, key amount and evidence number so
        // the column aligns.
        ctrlInputAmount.setLabelSize(75);
        ctrlInputAmount.setFieldSize(110);
        ctrlInputAmount.setLocation(x, ctrlRate.getY() + ctrlRate.getHeight());
        pnlSlipHdr.add(ctrlInputAmount);

        // キー金額
        ctrlKeyAmount.setLabelSize(75);
        ctrlKeyAmount.setFieldSize(110);
        ctrlKeyAmount.setLocation(x, ctrlInputAmount.getY() + ctrlInputAmount.getHeight());
        pnlSlipHdr.add(ctrlKeyAmount);

        // 証憑番号
        ctrlEvidenceNo.setLangMessageID("C01178");
        ctrlEvidenceNo.setLabelSize(75);
        ctrlEvidenceNo.getLabel().setHorizontalAlignment(SwingConstants.RIGHT);
        ctrlEvidenceNo.setFieldSize(110);
        ctrlEvidenceNo.setLocation(x, ctrlKeyAmount.getY() + ctrlKeyAmount.getHeight());
        pnlSlipHdr.add(ctrlEvidenceNo);
    }

    /**
     * タブ順設定
     */
    public void setTabIndex() {
        // Tab numbering begins at 1; the date field is not numbered here, and the remark is
        // numbered last though it sits in the left column.
        int i = 1;

        // 既決
        ctrlCloseEntry.setTabControlNo(i++);
        // 伝票番号
        ctrlSlipNo.setTabControlNo(i++);
        // 部門
        ctrlDepartment.setTabControlNo(i++);
        // 管理項目
        ctrlItem.setTabControlNo(i++);
        // 通貨
        ctrlCurrency.setTabControlNo(i++);
        // 為替レート
        ctrlRate.setTabControlNo(i++);
        // 伝票合計
        ctrlInputAmount.setTabControlNo(i++);
        // 全伝票共通の場合だけ金額入力
        ctrlKeyAmount.setTabControlNo(i++);
        // 証憑番号
        ctrlEvidenceNo.setTabControlNo(i++);
        // 摘要
        ctrlSlipRemark.setTabControlNo(i++);

        // After ten increments i is 11, the first number the base class gives to the detail and
        // footer.
        super.setTabIndex(i); // 明細部、フッター読込
    }

    /**
     * T型伝票モード判定
     * 
     * @return T型伝票ならtrue
     */
    public boolean isTFormMode() {
        String key = "trans.slip.GL0020.t.form";
        return ClientConfig.isFlagOn(key);
    }

    /**
     * T型伝票モードで入力できる明細の数を取得
     * 
     * @return T型伝票で入力可能な明細の数
     */
    public int getTFormDetailCount() {
        // T-form mode allows a single detail line for this pattern.
        return 1;
    }
}
