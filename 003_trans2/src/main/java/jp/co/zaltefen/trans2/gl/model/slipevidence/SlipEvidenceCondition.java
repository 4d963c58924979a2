/*
 * Carries the filters for the evidence CSV export. It adds to the checklist filters four flags
 * that choose what is exported: slips, attachments, only items changed since the previous output,
 * and whether to record this output. It also holds a previous-output time.
 * SlipEvidenceManagerImpl.getKey reads the flags, fills updateDateFrom itself when it is needed,
 * and passes the whole object to the attachment query.
 */
package jp.co.zaltefen.trans2.gl.model.slipevidence;

import java.util.Date;

import jp.co.zaltefen.trans2.gl.model.journalizing.JournalizingCheckListCondition;

/**
 * 証憑出力 CSV に出力する条件
 */
public class SlipEvidenceCondition extends JournalizingCheckListCondition {

    /** 伝票を出力するか？ */
    protected boolean exportSlip = false;

    /** 添付ファイルを出力するか？ */
    protected boolean exportSlipAttach = false;

    /** 「前回出力時以降のみ」を出力するか？ */
    protected boolean exportSlipOnlyChange = false;

    /** 前回出力情報を更新するか、否か */
    protected boolean updateSlipEvidence = false;

    /** 最終出力時間 */
    protected Date updateDateFrom = null;

    /** 枝番 */
    protected int seq = -1;

    /** 伝票番号 */
    protected String slipNo = null;

    /**
     * @return exportSlip
     */
    public boolean isExportSlip() {
        return exportSlip;
    }

    /**
     * @param exportSlip
     */
    public void setExportSlip(boolean exportSlip) {
        this.exportSlip = exportSlip;
    }

    /**
     * @return exportSlipAttach
     */
    public boolean isExportSlipAttach() {
        return exportSlipAttach;
    }

    /**
     * @param exportSlipAttach
     */
    public void setExportSlipAttach(boolean exportSlipAttach) {
        this.exportSlipAttach = exportSlipAttach;
    }

    /**
     * @return exportSlipOnlyChange
     */
    public boolean isExportSlipOnlyChange() {
        // This flag only takes effect in getKey together with exportSlipAttach. On its own it
        // neither loads the previous output time nor narrows the slip header query.
        return exportSlipOnlyChange;
    }

    /**
     * @param exportSlipOnlyChange
     */
    public void setExportSlipOnlyChange(boolean exportSlipOnlyChange) {
        this.exportSlipOnlyChange = exportSlipOnlyChange;
    }

    /**
     * @return updateSlipEvidence
     */
    public boolean isUpdateSlipEvidence() {
        return updateSlipEvidence;
    }

    /**
     * @param updateSlipEvidence
     */
    public void setUpdateSlipEvidence(boolean updateSlipEvidence) {
        this.updateSlipEvidence = updateSlipEvidence;
    }

    /**
     * @return updateDateFrom
     */
    public Date getUpdateDateFrom() {
        // This stays null until set. getKey overwrites it with the stored previous output time,
        // which may itself be null, whenever attachments are exported with the only-changed flag
        // or the update flag is on. A null value makes the attachment query fall back to the
        // input-date lower bound.
        return updateDateFrom;
    }

    /**
     * @param updateDateFrom
     */
    public void setUpdateDateFrom(Date updateDateFrom) {
        this.updateDateFrom = updateDateFrom;
    }

    /**
     * @return seq
     */
    public int getSeq() {
        return seq;
    }

    /**
     * @param seq
     */
    public void setSeq(int seq) {
        this.seq = seq;
    }

    /**
     * @return slipNo
     */
    public String getSlipNo() {
        return slipNo;
    }

    /**
     * @param slipNo
     */
    public void setSlipNo(String slipNo) {
        this.slipNo = slipNo;
    }

}
