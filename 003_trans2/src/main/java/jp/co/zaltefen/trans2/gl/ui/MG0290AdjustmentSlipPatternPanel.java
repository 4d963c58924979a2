/*
 * Lays out the header of the adjustment-slip pattern screen, adding a two-button radio panel that
 * picks the account book to the inherited header controls. Button 0 is the default selection and
 * means the own book; any other selection counts as IFRS, and outside callers read and set it
 * through isSelectedIFRS and setSelectIFRS. The radio panel is created in initComponents and must
 * exist before allocateSlipHeader places it.
 */
package jp.co.zaltefen.trans2.gl.ui;

import jp.co.zaltefen.trans.common.gui.TGuiUtil;
import jp.co.zaltefen.trans2.common.config.ClientConfig;
import jp.co.zaltefen.trans2.common.gui.TRadioPanel;
import jp.co.zaltefen.trans2.common.model.ui.slip.TSlipPatternPanel;

/**
 * GL調整伝票パターン登録パネル
 */
public class MG0290AdjustmentSlipPatternPanel extends TSlipPatternPanel {

    /** 帳簿区分 */
    public TRadioPanel ctrlBookType;

    /*
     * @see jp.co.zaltefen.trans2.common.model.ui.TReferenceView#initComponents()
     */
    @Override
    public void initComponents() {

        super.initComponents();

        // 帳簿区分
        ctrlBookType = new TRadioPanel();
    }

    @Override
    public void allocateSlipHeader() {

        TGuiUtil.setComponentHeight(pnlSlipHdr, 90);

        ctrlSlipDate.setLocation(20, 5); // 伝票日付
        pnlSlipHdr.add(ctrlSlipDate);

        ctrlCloseEntry.setLocation(ctrlSlipDate.getX() + ctrlSlipDate.getWidth() + 15, ctrlSlipDate.getY());
        pnlSlipHdr.add(ctrlCloseEntry);

        ctrlSlipNo.setLocation(5, ctrlSlipDate.getY() + ctrlSlipDate.getHeight()); // 伝票番号
        pnlSlipHdr.add(ctrlSlipNo);

        ctrlEvidenceNo.setLangMessageID("C01178");
        ctrlEvidenceNo.setLabelSize(65);
        ctrlEvidenceNo.setLocation(15, ctrlSlipNo.getY() + ctrlSlipNo.getHeight()); // 証憑番号
        pnlSlipHdr.add(ctrlEvidenceNo);

        // 帳簿区分
        ctrlBookType.setLangMessageID("C10961");
        ctrlBookType.addRadioButton(getShortWord("C10982"), 120);
        ctrlBookType.addRadioButton(getShortWord("C10983"), 120);
        ctrlBookType.setSelectON(0);
        // The book selector sits 40 pixels right of the slip number, at the closed-entry row's y
        // plus 5.
        ctrlBookType.setLocation(ctrlSlipNo.getX() + ctrlSlipNo.getWidth() + 40, ctrlCloseEntry.getY() + 5);
        pnlSlipHdr.add(ctrlBookType);

        ctrlSlipRemark.setLocation(5, ctrlEvidenceNo.getY() + ctrlEvidenceNo.getHeight()); // 伝票摘要
        pnlSlipHdr.add(ctrlSlipRemark);

    }

    @Override
    public void setTabIndex() {
        int idx = 1;

        ctrlCloseEntry.setTabControlNo(idx++); // 締め済み入力
        ctrlSlipNo.setTabControlNo(idx++); // 伝票番号
        ctrlEvidenceNo.setTabControlNo(idx++); // 証憑
        ctrlBookType.setTabControlNo(idx++); // 帳簿区分
        ctrlSlipRemark.setTabControlNo(idx++); // 摘要
        super.setTabIndex(idx);
    }

    /**
     * 帳簿区分
     * @return true：IFRS
     */
    public boolean isSelectedIFRS() {
        // Reads as IFRS whenever button 0 is not selected; after setSelectIFRS(true) button 1 is
        // on, isSelected(0) is false, and this returns true.
        return !ctrlBookType.isSelected(0);
    }

    /**
     * IFRS選択状態
     * @param isSelect true：選択する
     */
    public void setSelectIFRS(boolean isSelect) {
        // true selects button 1, false selects button 0, the same default chosen in
        // allocateSlipHeader.
        ctrlBookType.setSelectON(isSelect ? 1 : 0);
    }

    /**
     * TFormモード
     * @return true:TFormモード
     */
    public boolean isTFormMode() {
        String key = "trans.slip.GL6020.t.form";
        return ClientConfig.isFlagOn(key);
    }
}
