/*
 * Lays out the header of the reversing-slip pattern screen, adding a read-only reversal date
 * control to the inherited slip date, closed-period entry, slip number, evidence number and remark
 * controls. initComponents creates the reversal date control and allocateSlipHeader then positions
 * it, so the two must run in that order. setTabIndex numbers the editable header fields from 1 and
 * hands the next free number to the parent.
 */
package jp.co.zaltefen.trans2.gl.ui;

import jp.co.zaltefen.trans.common.gui.TGuiUtil;
import jp.co.zaltefen.trans2.common.config.ClientConfig;
import jp.co.zaltefen.trans2.common.model.ui.TSlipDate;
import jp.co.zaltefen.trans2.common.model.ui.slip.TSlipPatternPanel;

/**
 * GL赤伝パターン登録パネル
 */
public class MG0280ReversingSlipPatternPanel extends TSlipPatternPanel {

    /** 取消日 */
    protected TSlipDate ctrlReverseDate;

    /*
     * (非 Javadoc)
     * @see jp.co.zaltefen.trans2.common.model.ui.TReferenceView#initComponents()
     */
    @Override
    public void initComponents() {

        super.initComponents();

        // 取消日
        ctrlReverseDate = new TSlipDate();
        // The reversal date is display-only here; the controller fills it from the slip and reads
        // it back.
        ctrlReverseDate.setEditable(false);
    }

    /*
     * (非 Javadoc)
     * @see jp.co.zaltefen.trans2.common.model.ui.slip.TSlipPatternPanel#allocateSlipHeader()
     */
    @Override
    public void allocateSlipHeader() {

        // Rows stack downward from y 5: slip date and its neighbours first, then slip number,
        // evidence number and remark, each at the previous control's y plus its height.
        TGuiUtil.setComponentHeight(pnlSlipHdr, 90);

        ctrlSlipDate.setLocation(20, 5); // 伝票日付
        pnlSlipHdr.add(ctrlSlipDate);

        ctrlCloseEntry.setLocation(ctrlSlipDate.getX() + ctrlSlipDate.getWidth() + 15, ctrlSlipDate.getY());
        pnlSlipHdr.add(ctrlCloseEntry);

        // 取消日
        ctrlReverseDate.setLabelSize(80);
        // Width is the calendar size plus the 80 label size set just above plus 5; height is 20.
        ctrlReverseDate.setSize(ctrlReverseDate.getCalendarSize() + ctrlReverseDate.getLabelSize() + 5, 20);
        ctrlReverseDate.setLangMessageID("C01189");
        ctrlReverseDate.setLocation(ctrlCloseEntry.getWidth() + ctrlCloseEntry.getX() + 30, 5);
        pnlSlipHdr.add(ctrlReverseDate);

        ctrlSlipNo.setLocation(5, ctrlSlipDate.getY() + ctrlSlipDate.getHeight()); // 伝票番号
        pnlSlipHdr.add(ctrlSlipNo);

        ctrlEvidenceNo.setLangMessageID("C01178");
        ctrlEvidenceNo.setLabelSize(65);
        ctrlEvidenceNo.setLocation(15, ctrlSlipNo.getY() + ctrlSlipNo.getHeight()); // 証憑番号
        pnlSlipHdr.add(ctrlEvidenceNo);

        ctrlSlipRemark.setLocation(5, ctrlEvidenceNo.getY() + ctrlEvidenceNo.getHeight()); // 伝票摘要
        pnlSlipHdr.add(ctrlSlipRemark);

    }

    /*
     * (非 Javadoc)
     * @see jp.co.zaltefen.trans2.common.model.ui.TCtrlPanel#setTabIndex()
     */
    @Override
    public void setTabIndex() {
        int idx = 1;

        ctrlCloseEntry.setTabControlNo(idx++); // 締め済み入力
        ctrlSlipNo.setTabControlNo(idx++); // 伝票番号
        ctrlEvidenceNo.setTabControlNo(idx++); // 証憑
        ctrlSlipRemark.setTabControlNo(idx++); // 摘要
        // The reversal date gets no tab number; after the four header fields idx is 5, and the
        // parent continues numbering from there.
        super.setTabIndex(idx);
    }

    /**
     * TFormモード
     * @return true:TFormモード
     */
    public boolean isTFormMode() {
        String key = "trans.slip.GL6010.t.form";
        return ClientConfig.isFlagOn(key);
    }
}
